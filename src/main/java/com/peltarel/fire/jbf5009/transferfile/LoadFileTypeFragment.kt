/*
 * Lets the user pick a file type and enter a name, asks the device for that file, and writes the
 * incoming frames to a local file while showing progress. A list click opens a name dialog, which
 * sets fileFullPath and mSelFileType and then calls readFile to send the request. Replies arrive
 * as CodedResult events on the "Event_FILE" bus, and parse dispatches them by code: 10 is the
 * header, 11 a body piece, 12 the end and 14 a piece-state query. mFileSize, mCurSize and
 * mPieceFile carry the transfer across these events, so a header must arrive before body or state
 * events are acted on.
 */
package com.peltarel.fire.jbf5009.transferfile

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import app.alarm.model.CodedResult
import app.base.BaseSampleActivity
import app.core.CommandSender
import app.core.Logger
import app.core.PieceFile
import app.core.R
import app.device.protocol.parse.FileFrame
import app.device.protocol.parse.FileInfoFrame
import app.export.ShareFiles
import app.export.ShareFiles.Companion as ShareFilesHelper
import com.blankj.utilcode.util.FileUtils
import app.livedata.share.ObservableBus
import app.net.session.ConnectionManager
import app.net.session.TypedPayload
import app.params.ActivityParams
import app.util2.CommonExtKt
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.jbf5009.model.SimpleText
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity

class LoadFileTypeFragment : BaseFileTypeFragment() {

    /**
     * Total byte count taken from the header. Zero means no transfer is active, and while it is
     * zero, codes 11 and 14 are ignored.
     */
    var mFileSize: Int = 0
    /**
     * Running sum of body frame sizes, compared against mFileSize to tell whether the read has
     * finished.
     */
    var mCurSize: Int = 0
    /**
     * Destination of the current transfer. It is created on the header, and closed and cleared on
     * the end event or in resetData.
     */
    var mPieceFile: PieceFile? = null


    /**
     * Type value of the chosen list item, sent as the request payload by readFile.
     */
    var mSelFileType: Int = 0
    /**
     * Local target path built from the name the user entered.
     */
    var fileFullPath = ""

    /**
     * The numeric values here are what getTypeLabel maps and what readFile sends to the device.
     */
    override fun getFileTypes(): MutableList<SimpleText> {
        return mutableListOf<SimpleText>().apply {
            add(SimpleText("注释文件", 1))
            add(SimpleText("联动模式一文件", 2))
        }
    }

    /**
     * Only 1 yields "note", and every other value, including 2, yields "logic". The label is used
     * when building the target path.
     */
    private fun getTypeLabel(type: Int): String {
        return if (type == 1) {
            "note"
        } else {
            "logic"
        }
    }

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        binding.btnAction.text = "读取"
    }

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        binding.btnAction.visibility = View.GONE
        binding.tvFileName.visibility = View.GONE
    }

    /**
     * The Chinese hint prompts for a file name. Both the file path and the chosen type are set
     * only after a non-blank name is entered.
     */
    @SuppressLint("CheckResult")
    override fun onItemClick(item: SimpleText, position: Int) {
        super.onItemClick(item, position)
        MaterialDialog(requireContext()).apply {
            input(hint = "请输入文件名") { _, text ->
                val fName = CommonExtKt.trimOrEmpty(text.toString())
                // A name that is blank after trimming shows a toast and returns without changing
                // fileFullPath or sending a request.
                if (fName.isEmpty()) {
                    ToastUtils.showLong("文件名不能为空")
                    return@input
                }
                fileFullPath =
                    ShareFilesHelper.buildFilePath(getTypeLabel(item.type), fName, ".txt", true)
                // This must be assigned before readFile, because readFile sends it.
                mSelFileType = item.type
                readFile()
            }
            positiveButton(R.string.confirm)
            negativeButton(R.string.cancel)
            show()
        }
    }

    private fun readFile() {
        // A PieceFile left over from an earlier read is closed first, so the new transfer cannot
        // write into it.
        resetData()
        waitingDlg.show()
        CommandSender.INSTANCE.sendPayload(mSelFileType)
    }

    private fun resetData() {
        mPieceFile?.close2()
        mPieceFile = null
        mFileSize = 0
        mCurSize = 0
    }

    /**
     * Example: with mFileSize 1000 and position 400, the message shows 400/1000. At position 1000,
     * it shows the completion text with fileFullPath.
     */
    private fun updateProgress(position: Int, message: String? = null) {
        waitingDlg.apply {
            if (position == mFileSize) {
                setMessage("读取完成:$fileFullPath")
            } else {
                setMessage("已读取：$position/$mFileSize")
            }
        }
    }


    private fun parse(event: CodedResult) {
        val typedPayload = event.payload as? TypedPayload
        // Codes not listed here are ignored.
        when (event.getCode()) {
            // file header received
            10 -> {
                waitingDlg.dismissDialog()
                val payLoad = typedPayload?.payload
                if (payLoad is FileInfoFrame) {
                    // The header resets the progress count and prepares the PieceFile in order:
                    // open at offset 0, set its size, then initState, all before any piece
                    // arrives.
                    mFileSize = payLoad.fileSize
                    Log.d(TAG, "EventFile.RECV_HEADER mFileSize ==${mFileSize}")
                    mCurSize = 0
                    updateProgress(mCurSize)
                    val fullPath = fileFullPath
                    val name = FileUtils.getFileName(fullPath)
                    mPieceFile = PieceFile(fullPath, PieceFile.companion.getFilePath(name))
                    mPieceFile?.open(0)
                    mPieceFile?.fileSize = mFileSize
                    mPieceFile?.initState()
                }
            }
            // file body piece received
            11 -> {
                // A body piece that arrives before a header, or after a zero-size header, is
                // dropped with a toast.
                if (mFileSize == 0) {
                    ToastUtils.showShort("文件不存在：大小为0")
                    Log.d(TAG, "EventFile.RECV_BODY mFileSize == 0")
                    return
                }
                val payLoad = typedPayload?.payload
                if (payLoad is FileFrame) {
                    // Example: with a 1000-byte header and 256-byte frames, mCurSize is 768 after
                    // the third frame.
                    mCurSize += payLoad.getSize()
                    updateProgress(mCurSize)
                    // UDP pieces go through receivePiece. Otherwise a copy of the frame's payload
                    // array is written with writePiece.
                    if (ConnectionManager.getInstance().isUdp == true) {
                        mPieceFile?.receivePiece(payLoad)
                    } else {
                        mPieceFile?.writePiece(payLoad.payload.copyOf()) // 将接收到的数据写入文件
                    }
                }
            }
            // file transfer finished
            12 -> {
                Log.d(TAG, "EventFile.RECV_END")
                // path and label are copied out before close2 and the null assignment, so the
                // dialog can still show them. Without a PieceFile, both stay empty.
                var path = ""
                var label = ""
                mPieceFile?.apply {
                    path = this.path
                    label = this.label ?: ""
                    close2()
                }
                mPieceFile = null
                updateProgress(mFileSize, label)
                MaterialDialog(requireContext()).apply {
                    cancelable(false)
                    message(text = "文件接收完成：$path")
                    positiveButton(text = "分享") {
                        ShareFiles.Companion.shareFile(path, requireContext())
                    }
                    negativeButton(text = "取消")
                    show()
                }
                // Zeroing these makes later body and state events be ignored until the next
                // header.
                mFileSize = 0
                mCurSize = 0
            }

            // receive state of the body pieces requested
            14 -> {
                if (mFileSize == 0) {
                    Log.d(TAG, "EventFile.UP_RECV_BODY_STATE mFileSize == 0")
                    return
                }
                val payLoad = typedPayload?.payload
                if (payLoad is Int) {
                    // If collectMissing returns a value, sendBlockRetry is sent; if it returns
                    // null, sendBlock is sent. Both pass stateBits and the Int from the event.
                    with(mPieceFile?.collectMissing()) {
                        if (this != null) {
                            CommandSender.INSTANCE.sendBlockRetry(mPieceFile?.stateBits!!, payLoad)
                            Logger.INSTANCE.debug("文件部分收到")
                        } else {
                            CommandSender.INSTANCE.sendBlock(mPieceFile?.stateBits!!, payLoad)
                            Logger.INSTANCE.debug("文件全部收到")
                        }
                    }
                }
            }
        }

    }


    companion object {
        private const val TAG = "LoadFileTypeFragment"
        /**
         * Opens this fragment inside IotSimpleActivity, with its title passed through
         * ActivityParams.
         */
        fun startReadActivity(cxt: Context) {
            val params =
                ActivityParams(LoadFileTypeFragment::class.java, null, "文件读取", null, true)
            cxt.startActivity(
                BaseSampleActivity.Companion.createIntent(
                    cxt, IotSimpleActivity::class.java,
                    params, null
                )
            )
        }
    }


    override fun initListener() {
        super.initListener()
        // Every CodedResult posted under "Event_FILE" is routed to parse, and the observer is tied
        // to this fragment.
        ObservableBus.getInstance()
            .getObservable("Event_FILE", CodedResult::class.java)
            .observe(this) { event ->
                parse(event)
            }

    }
}
