/*
 * Lets the user pick a file category, choose a file on a separate list screen, optionally convert
 * it, and then write it through FileSender while a waiting dialog shows progress. Clicking a
 * category stores its type number and opens the list screen. The chosen path comes back through
 * LiveDataBus. The write button checks the connection, converts types 2 and 4, and calls
 * onDownLoad, which prepares the sender and sends the MD5. Coded results on the "Event_FILE" bus
 * then go to parse, which sends further blocks, reports completion or resends lost blocks.
 */
package com.peltarel.fire.jbf5009.transferfile

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import app.alarm.model.CodedResult
import app.codec.ExpressionFileUtils
import app.core.CommandSender
import app.core.Logger
import app.core.MessageHandler
import app.core.StringRes
import app.device.protocol.parse.RawFrame
import app.livedata.LiveDataBus
import app.livedata.FunctionObserver2
import app.livedata.share.ChangeListener
import app.livedata.share.ObservableBus
import app.transfer.sender.FileSender
import app.base.BaseSampleActivity
import app.codec.ConvertResult
import com.afollestad.materialdialogs.MaterialDialog
import app.params.ActivityParams
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.jbf5009.databinding.JbfFragmentFileTypeBinding
import com.peltarel.fire.jbf5009.model.SimpleText
import app.net.session.TypedPayload
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity

/**
 * Implements FileSender.SentCallback so the sender created below can report each sent packet
 * through onSent.
 */
class DownloadFileTypeFragment  : BaseFileTypeFragment(), FileSender.SentCallback {

    companion object {
        private const val TAG = "DownloadFileTypeFragment"

        /**
         * Opens IotSimpleActivity hosting this fragment, passing the title text and flag through
         * ActivityParams.
         */
        fun launch(cxt: Context) {
            cxt.startActivity(
                BaseSampleActivity.Companion.createIntent(
                    cxt, IotSimpleActivity::class.java,
                    ActivityParams(
                        DownloadFileTypeFragment::class.java,
                        null,
                        "文件写入",
                        null,
                        true
                    ),
                    null
                )
            )
        }
    }

    /**
     * Passing this as the callback means every packet the sender reports updates the waiting
     * dialog.
     */
    val fileSendManager : FileSender = FileSender(this)
    /**
     * Type number of the last clicked category (1, 2 or 200 from getFileTypes), 0 before any
     * click; it chooses conversion and is handed to prepare.
     */
    var mSelFileType = 0
    /**
     * Set only by the LiveDataBus observer in initListener; null until a file has been chosen.
     */
    private var selectFilePath: String? = null
    /**
     * Each entry's number is the type passed to prepare and to the file list screen.
     */
    override fun getFileTypes(): MutableList<SimpleText> =
        mutableListOf(
            SimpleText("注释文件", 1),
            SimpleText("联动模式一文件", 2),
            SimpleText("控制器软件文件", 200)
        )

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        binding.btnAction.setText("写入")
    }

    override fun initListener() {
        super.initListener()
        binding.btnAction.setOnClickListener { v: View ->
            if (!MessageHandler.isReported()) {
                ToastUtils.showShort("通信连接未建立")
                return@setOnClickListener
            }
            var filePath: String? = null
            var errMsg: String = "无效文件"
            if (selectFilePath != null) {
                filePath = selectFilePath
                // Types 2 and 4 need converting before they can be sent
                if (mSelFileType == 2 || mSelFileType == 4) {
                    val result: ConvertResult? = ExpressionFileUtils.convertFile(filePath)
                    // A null result leaves the originally selected path in use; a non-empty error
                    // clears the path, so the dialog below shows that error instead of the default
                    // text.
                    if (result != null)
                        if (result.error.isNotEmpty()) {
                            filePath = null
                            errMsg = result.error
                        }
                        else
                            filePath = result.path
                }
                if (filePath != null) {
                    onDownLoad(filePath)
                } else {
                    val dialog = MaterialDialog(requireContext())
                        .title(text = "提示：")
                        .message(text = errMsg)

                    dialog.show()
                }
            } else {
                ToastUtils.showShort("请选择写入的文件")
            }
        }
        // Uses the activity as lifecycle owner; the list screen publishes the chosen path under
        // this key.
        LiveDataBus.getInstance().getOrCreate("JBFFileListFragment", String::class.java)
            .observe(requireActivity(), FunctionObserver2 { path: String ->
                selectFilePath = path
                binding.tvFileName.setText(path)
            })
        // Every coded file event is handed to parse, which acts on codes 1, 2, 3 and 13 and
        // ignores the rest.
        ObservableBus.getInstance().getObservable("Event_FILE", CodedResult::class.java)
            .observe(this, ChangeListener<CodedResult> { code ->
                parse(code)
            })
    }

    override fun onItemClick(item: SimpleText, position: Int) {
        super.onItemClick(item, position)
        mSelFileType = item.type
        // Type 1 gives "note" with .txt, 2 gives "logic" with .txt, 200 gives no type with .bin,
        // and anything else gives neither.
        var ext: String? = ".txt"
        var type: String? = null
        when (item.type) {
            1 -> type = "note"
            2 -> type = "logic"
            200 -> ext = ".bin"
            else -> ext = null
        }
        JBFFileListFragment.Companion.launch(requireContext(), type, ext, item.type)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with sendSelect(0) in onDestroy, both skipped when file request mode is enabled.
        if (!MessageHandler.isFileRequestEnabled()) CommandSender.INSTANCE.sendSelect(1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops delayed block sends still pending from parse, so none run after the fragment is
        // gone.
        handler.removeCallbacksAndMessages(null)
        if (!MessageHandler.isFileRequestEnabled()) CommandSender.INSTANCE.sendSelect(0)
    }

    override fun onSent(packetCount: Int) {
        // Converts the zero-based count to a one-based display, so packet 0 shows as 1/N.
        updateProgress(packetCount + 1)
    }

    fun updateProgress(n: Int) {
        waitingDlg.setMessage("写入...：" + n + "/" + fileSendManager.getBlockCount())
    }

    private fun onDownLoad(path: String) {
        // Each new transfer starts with a fresh budget of lost-block resends.
        mSendLostTimes = 0
        // The path the click handler chose: the converted file for types 2 and 4.
        var filePath: String? = path
        if (filePath != null) {
            if (FileUtils.isFile(filePath)) {
                fileSendManager.prepare(filePath, mSelFileType)
                // The dialog opens only if the MD5 step reports success; otherwise just a toast
                // appears.
                if (fileSendManager.sendMd5()) {
                    waitingDlg.show()
                    Log.d(TAG, "sendHeader: ")
                } else {
                    ToastUtils.showShort("请确认文件是否有效")
                }
            } else {
                ToastUtils.showShort("无效文件")
            }
        } else {
            ToastUtils.showShort("请选择写入的文件")
        }
    }

    /**
     * Resends made in the current transfer for lost blocks; capped at 10 in parse.
     */
    var mSendLostTimes = 0

    /**
     * Used only for the delayed send in parse; cleared in onDestroy.
     */
    val handler = Handler()
    private fun parse(codedResult: CodedResult) {

        // Null when the payload is not a TypedPayload, so code 13 then does nothing.
        val typedPayload = codedResult.payload as? TypedPayload
        when (codedResult.code) {
            1 -> {
                // Code 1 sends the next block 50 ms later instead of at once.
                handler.postDelayed(Runnable {
                    fileSendManager.sendNextBlockWithAck()

                }, 50)
            }
            2 -> {
                // Payload 0 counts as success: the dialog closes and the progress is set to the
                // full count, for example 20/20.
                if (codedResult.payload == 0) {
                    waitingDlg.dismissDialog()
                    updateProgress(fileSendManager.getBlockCount())
                    Log.d(TAG, "文件发送成功")
                    MaterialDialog(requireContext())
                        .title(text = "提示：")
                        .message(text = "文件发送成功")
                        .positiveButton(StringRes.confirm).show()
                } else {
                    waitingDlg.setMessage("文件发送失败，请稍后重试")
                    Log.d(TAG, "文件发送失败，请稍后重试2")
                }
            }
            3 -> {
                updateProgress(0)
                // Code 3 resets progress to 0, then sends a block at once in file request mode, or
                // schedules ticks otherwise.
                if (MessageHandler.isFileRequestEnabled())
                    fileSendManager.sendNextBlockWithAck()
                else
                    fileSendManager.scheduleSendTick()
            }
            13 -> {
                val frame = typedPayload?.payload as? RawFrame
                if (frame != null) {
                    // Checks for lost blocks only when the sender reports a positive bitmap
                    // length; true from detectLostBlocks means none were lost.
                    val length: Int = fileSendManager.getBitmapLength()
                    if (length > 0) {
                        if (fileSendManager.detectLostBlocks(frame, length, false)) {
                            Logger.INSTANCE.debug("没有丢失文件块")
                            fileSendManager.resetForVerify()
                        } else {
                            // Resend lost blocks at most 10 times before giving up
                            if (mSendLostTimes < 10) {
                                fileSendManager.scheduleResend()
                                mSendLostTimes++
                            } else {
                                // On the eleventh failed check the counter resets and the dialog
                                // shows the failure text but stays open.
                                mSendLostTimes = 0
                                waitingDlg.setMessage("文件发送失败，请稍后重试")
                                Log.d(TAG, "文件发送失败，请稍后重试")
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
