/*
 * Sends a chosen file to the device. The user picks a type, then picks a file on a list screen,
 * and the fragment starts a block transfer through TransferManager while progress shows in the
 * inherited dialog. The lifecycle hooks set the device state and register with EventBus.
 * onMessageEvent handles AppEvent codes on the main thread: it advances blocks, resends lost ones,
 * or reports the final result. onSelectFileClick checks the connection and the path, and parses
 * files of type 2 or 4, before startWriteFile hands the path and fileType to
 * transferManager.prepare.
 */
package com.peltarel.fire.jbf5009.transferfile.download

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.common.LogUtil
import com.peltarel.fire.common.bean.FileTypeItem
import com.peltarel.fire.common.file.FileListModel
import com.peltarel.fire.common.permission.PermissionRequester
import com.peltarel.fire.jbf5009.DeviceController
import com.peltarel.fire.jbf5009.NetworkState
import com.peltarel.fire.jbf5009.SimpleJbf5009Activity
import com.peltarel.fire.jbf5009.TestMode
import com.peltarel.fire.jbf5009.event.AppEvent
import com.peltarel.fire.jbf5009.transfer.core.TransferManager
import com.peltarel.fire.jbf5009.transferfile.BaseFileTypeFragment
import com.peltarel.fire.jbf5009.transferfile.fragment.FileListFragment
import com.peltarel.fire.jbf5009.util.FileUtils
import com.peltarel.fire.wifi.socket.ExtraMsg
import com.peltarel.fire.wifi.socket.protocol.transfer.block.TransferBlock
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 文件下载类型选择页面
 */
class DownloadFileTypeFragment : BaseFileTypeFragment(), TransferManager.Callback {
    /**
     * Passing this makes the fragment the manager's Callback, so onProgress and onRetry are called
     * from it.
     */
    val transferManager = TransferManager(this)
    /**
     * Created with the current thread's looper, so posted work such as startTransferDelayed runs
     * on that thread.
     */
    private val handler = Handler()
    var selectedFile: FileListModel? = null
    /**
     * Counts automatic resends in the current block check; it is capped at 10 and reset to 0 by a
     * new write or after a final failure.
     */
    private var retryCount = 0
    /**
     * Type code of the last chosen FileTypeItem; it selects the list filter and decides whether
     * the file is parsed before writing.
     */
    var fileType = 0
        private set


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置设备工作状态
        if (!NetworkState.isDeviceReady) {
            DeviceController.setState(1)
        }
        // Registered here and unregistered in onDestroy, so events are received only between the
        // two calls.
        EventBus.getDefault().register(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        if (!NetworkState.isDeviceReady) {
            DeviceController.setState(0)
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * 处理应用事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AppEvent) {
        // Holds the payload's content when the payload is an ExtraMsg and is null otherwise; only
        // case 13 reads it.
        var extra = (event.payload as? ExtraMsg)?.content
        when (event.type) {
            // Only acts while blocks are pending: if checkBlock reports nothing lost, move on to
            // the next blocks; otherwise resend up to 10 times, then reset the counter and report
            // failure.
            13 -> {// 检查块的丢包情况
                hideProgress()
                // A payload that is not a TransferBlock ends the handling here, after the progress
                // has already been hidden.
                extra = extra as? TransferBlock ?:return
                // With no pending blocks the check is skipped. Example: with retryCount at 9, a
                // failed check resends and raises it to 10, and the next failure resets it to 0
                // and shows the failure text.
                val count = transferManager.pendingCount
                if (count > 0) {
                    if (transferManager.checkBlock(extra, count, false)) {
                        LogUtil.log("没有丢失文件块")
                        transferManager.next()
                    } else if (retryCount < 10) {
                        transferManager.resend()
                        retryCount++
                    } else {
                        retryCount = 0
                        progressDialog?.updateMessage(message = "文件发送失败，请稍后重试")
                    }
                }
            }
            2 -> {
                hideProgress()
                // Only an integer 0 payload counts as success; any other value, including a
                // non-integer one, is treated as failure.
                val isOk = event.payload == 0
                if (isOk) {
                    updateProgress(transferManager.sentCount)
                    progressDialog?.updateMessage(message = "文件发送成功")
                } else {
                    progressDialog?.updateMessage(message = "文件发送失败，请稍后重试")
                }
            }
            3 -> {
                hideProgress()
                // The progress shown is reset to 0 before the transfer is started or paused
                // according to device readiness.
                updateProgress(0)
                if (NetworkState.isDeviceReady) {
                    transferManager.start()
                } else {
                    transferManager.pause()
                }
            }
            1 -> {
                hideProgress()
                //延时50ms开始传输
                handler.postDelayed(this::startTransferDelayed, 50)
            }
        }
    }

    private fun startTransferDelayed() {
        transferManager.start()
    }

    /**
     * 选择点击
     */
    private fun onSelectFileClick(view: View) {
        // Checks run in order: connection, then a selected path, then parsing for types 2 and 4,
        // and the first failure stops the click.
        if (!NetworkState.isConnected) {
            ToastUtils.x("通信连接未建立")
        } else {
            var path: String? = selectedFile?.path

            //---------路径判空---------
            if (path != null) {
                var tipMessage = "无效文件"
                // 联动模式文件需先解析校验
                if (fileType == 2 || fileType == 4) {
                    // For types 2 and 4, the parsed value replaces path; a non-empty errorString
                    // becomes the dialog message and blocks the write.
                    val result = FileUtils.parse(path)
                    if (result.errorString.isNotEmpty()) {
                        tipMessage = result.errorString
                        path = null
                    } else {
                        path = result.value
                    }
                }

                if (path != null) {
                    startWriteFile()
                } else {
                    MaterialDialog(requireContext()).apply {
                        title(text = "提示：")
                        message(text = tipMessage)
                    }.show()
                }
            } else {
                ToastUtils.x("请选择写入的文件")
            }
        }
    }


    /**
     * 开始写入文件
     */
    fun startWriteFile() {
        // Every new write starts with a full retry budget.
        retryCount = 0
        selectedFile?.path?.let {
            // Only a path for which d.d.a.d.j.o returns true is prepared with the current
            // fileType; any other path produces the invalid-file message.
            if (d.d.a.d.j.o(it)) {
                ToastUtils.x("写入...")
                transferManager.prepare(it, fileType)

                // Loading is shown only if prepare left the manager running.
                if (transferManager.isRunning) {
                    setLoading(true)
                }
            } else {
                ToastUtils.x("无效文件")
            }
        } ?: kotlin.run {
            ToastUtils.x("请选择写入的文件")
        }
    }

    //控制子进度
    override fun onProgress(i: Int) {
        // The index from the manager is shifted by one for display, so i 0 shows as 1.
        updateProgress(i + 1)
    }
    //控制写入进度
    override fun updateProgress(i: Int, content: String?) {
        // super makes sure the dialog exists; the message then reads i/sentCount, for example 3/10
        // when i is 3 and sentCount is 10, and content is not used.
        super.updateProgress(i, content)
        progressDialog?.updateMessage(message = "写入...：$i/${transferManager.sentCount}")
    }

    // 手动重发
    override fun onRetry() {
        LogUtil.log("手动重发...")
        // Goes through DeviceController.sendCommand rather than transferManager.resend, and leaves
        // retryCount unchanged.
        DeviceController.sendCommand()
    }

    override fun onFileTypeChosen(cxt: Context, c: FileTypeItem) {
        fileType = c.type

        // Codes 2 and 4 share the logic keyword, 200 filters on a binary mime type with an empty
        // keyword, and any unlisted code falls back to the same note filter as 1.
        val extKeyword = when (c.type) {
            1 -> {
                Pair("text/plain", "note")
            }
            2 -> {
                Pair("text/plain", "logic")
            }
            200 -> {
                Pair("application/octet-stream", "")//binary
            }
            4 -> {
                Pair("text/plain", "logic")
            }
            else -> {
                Pair("text/plain", "note")
            }
        }

        // The mime filter, keyword and type code travel as extras to the TestMode.OP_FILE_LIST
        // screen.
        val intent = SimpleJbf5009Activity.launcher.createIntent(cxt, TestMode.OP_FILE_LIST, Bundle().apply {
            putString("SELECT_MIME", extKeyword.first)
            putString("SELECT_KEYWORD", extKeyword.second)
            putInt("SELECT_TYPE", fileType)
        })
        // 打开文件列表，返回时更新所选文件
        PermissionRequester.startForResult(this, intent, null) {
            selectedFile = FileListFragment.getFile(it)
            // The name field follows the selection and is set to null text when selectedFile is
            // null.
            binding.tvFileName.text = selectedFile?.name
        }
    }

    override fun initView() {
        super.initView()
        // Keeps the host window's screen on while the transfer runs.
        activity?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        binding.tvFileName.hint = ""
        // A click on the action button runs the connection and file checks in onSelectFileClick.
        binding.btnAction.setOnClickListener(this::onSelectFileClick)
    }

}
