/*
 * Lets the user pick a file of a chosen type and send it to the connected device through a
 * FileSender, with progress shown in a dialog. Choosing a type opens a file list screen filtered
 * by MIME type and keyword, and its result fills fileInfo; an outside caller can instead hand in a
 * file through showFileInfo, which marks it for a format check. The action button checks the
 * connection, file and type, parses type 2 and 4 files, then calls startWrite. Transfer results
 * arrive as EventBus MessageEvents that drive restarts, block checks, resends and the dialog text;
 * registration in onCreate is undone in onDestroy.
 */
package com.peltarel.fire.jbf5009.transferfile.download

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.common.LogUtil
import com.peltarel.fire.common.file.model.FileListModel
import com.peltarel.fire.common.filetype.FileTypeItem
import com.peltarel.fire.common.launcher.PermissionRequester
import com.peltarel.fire.jbf5009.Connection
import com.peltarel.fire.jbf5009.DeviceController
import com.peltarel.fire.jbf5009.SimpleJbf5009Activity
import com.peltarel.fire.jbf5009.TestMode
import com.peltarel.fire.jbf5009.event.MessageEvent
import com.peltarel.fire.jbf5009.file.FileParseUtils
import com.peltarel.fire.jbf5009.note.NoteItem
import com.peltarel.fire.jbf5009.note.NoteManager
import com.peltarel.fire.jbf5009.transfer.sender.FileSender
import com.peltarel.fire.jbf5009.transferfile.BaseFileTypeFragment2
import com.peltarel.fire.jbf5009.transferfile.fragment.FileListFragment
import com.peltarel.fire.wifi.socket.ExtraMsg
import com.peltarel.fire.wifi.socket.protocol.file.block.FileBlock
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements FileSender.Callback so the sender created below can report progress back through
 * onProgressUpdate.
 */
class DownloadFileTypeFragment2 : BaseFileTypeFragment2(),FileSender.Callback {
    var fileInfo: FileListModel? = null
    var fileType = 0

    /**
     * Set to false when a file comes from the file list screen and to true by showFileInfo; only
     * the true case runs isValidFile before writing.
     */
    var isFileSelected: Boolean = false//是否为外部传入的文件，写入前需校验格式

    /**
     * One sender, created with this fragment as its callback, serves every write; startWrite,
     * restart, resend and stop all act on this instance.
     */
    val sender: FileSender = FileSender(this)

    override fun initView() {
        super.initView()
        // Keeps the display from sleeping while this fragment's window is shown, so a long
        // transfer can run unattended.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        getBinding().btnAction.setOnClickListener { v ->
            if (!Connection.isConnected()) {
                ToastUtils.x("通信连接未建立")
                return@setOnClickListener
            }
            // Fallback dialog text for when filePath ends up null; types 2 and 4 replace it with
            // the parser's errorString.
            var error = "无效文件"

            var filePath = fileInfo?.path
            if (filePath == null) {
                ToastUtils.x("请选择写入的文件")
                return@setOnClickListener
            }
            if (selectedView == null) {
                ToastUtils.x("请先选择写入文件类型")
                return@setOnClickListener
            } else {
                val item = selectedItem
                // Only types 2 and 4 go through FileParseUtils.parseFile: a non-empty errorString
                // clears filePath so the dialog branch runs, otherwise the parsed path is used for
                // the validity check. Other types keep the chosen path. startWrite sends
                // fileInfo's own path either way.
                when (item?.type) {
                    2 -> {
                        val result = FileParseUtils.parseFile(filePath)
                        if (result.errorString.isNotEmpty()) {
                            filePath = null
                            error = result.errorString
                        }else {
                            filePath = result.path
                        }
                    }
                    4->{
                        val result = FileParseUtils.parseFile(filePath)
                        if (result.errorString.isNotEmpty()) {
                            filePath = null
                            error = result.errorString
                        }else {
                            filePath = result.path
                        }
                    }
                }
                if (filePath != null) {
                    // Files handed in from outside must pass isValidFile first; files picked from
                    // the list go straight to startWrite.
                    if(isFileSelected){
                        if (isValidFile(filePath)) {
                            startWrite()
                        } else {
                            ToastUtils.x("文件格式错误，解析失败")
                        }
                        return@setOnClickListener
                    }else{
                        startWrite()
                    }

                } else {
                    MaterialDialog(requireContext())
                        .title(text = "提示：")
                        .message(text = error)
                        .show()
                }
            }

        }
    }

    /**
     * Returns false only when the selected type's check fails. Types 1, 2 and 4 need a normalized
     * path that NoteItem.parse (type 1) or NoteManager.parse (types 2 and 4) accepts; type 200
     * needs an extension starting with "bin", so "fw.bin" passes and "fw.txt" fails. Any other
     * type, or no selected item, returns true.
     */
    fun isValidFile(fileFullPath: String): Boolean {
        val type = selectedItem?.type
        when (type) {
            1, 2, 4 ->{
                val path = FileParseUtils.normalizePath(fileFullPath) ?: return false
                when (type) {
                    1 -> {
                        val noteItem = NoteItem.parse(0, path)
                        if (noteItem == null) return false
                    }
                    2, 4 -> {
                        val noteItem = NoteManager.parse(0, path)
                        if (noteItem == null) return false
                    }
                }
            }
            200 -> {
                val extension = FileUtils.getFileExtension(fileFullPath)
                if (!extension.toLowerCase().startsWith("bin")) return false
            }
        }
        return true
    }

    /**
     * The sender's progress is offset by one before display, so a reported 0 is passed on as 1.
     */
    override fun onProgressUpdate(progress: Int) {
        updateProgress(progress + 1)
    }

    /**
     * Maps the chosen type to the filter for the file list. 200 asks for application/octet-stream
     * with an empty keyword, 2 and 4 ask for text/plain with "logic", and 1, 3 and any other type
     * ask for text/plain with "note".
     */
    override fun onFileTypeChosen(context: Context, item: FileTypeItem) {
        fileType = item.type
        val mime: String
        val keyword: String
        when (item.type) {
            200 -> {
                mime = "application/octet-stream"
                keyword = ""
            }
            1 -> {
                mime = "text/plain"
                keyword = "note"
            }
            2 -> {
                mime = "text/plain"
                keyword = "logic"
            }
            3 -> {
                mime = "text/plain"
                keyword = "note"
            }
            4 -> {
                mime = "text/plain"
                keyword = "logic"
            }
            else -> {
                mime = "text/plain"
                keyword = "note"
            }
        }
        // The bundle carries the filter and the type to the file list screen, which is opened in
        // OP_FILE_LIST mode.
        val data = Bundle()
        data.putString("SELECT_MIME", mime)
        data.putString("SELECT_KEYWORD", keyword)
        data.putInt("SELECT_TYPE", fileType)
        PermissionRequester.launch(
            this,
                SimpleJbf5009Activity.createIntent(context, TestMode.OP_FILE_LIST, data),
            null
        ) { result ->
            isFileSelected = false
            // A file picked here came from the list, so the outside-file check was switched off
            // just above; a null result leaves fileInfo and the shown name null.
            fileInfo = FileListFragment.parseIntent(result)
            getBinding().tvFileName.text = fileInfo?.name
        }
    }

    /**
     * Unless this side is the host, the device controller is kept in mode 1 for the fragment's
     * lifetime and set back to 0 in onDestroy. Registering here is what lets onMessageEvent
     * receive events.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!Connection.isHost()) {
            DeviceController.setMode(1)
        }
        EventBus.getDefault().register(this)
    }

    public override fun onDestroy() {
        super.onDestroy()
        if (!Connection.isHost()) {
            DeviceController.setMode(0)
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * Resets the resend counter, then sends fileInfo's path with the type last set in
     * onFileTypeChosen. The progress dialog opens only if the sender reports it is still sending
     * after send returns.
     */
    fun startWrite(){
        retryCount = 0
        val filePath = fileInfo?.path
        var hasFilePath = false
        if (filePath != null) {
            selectedItem?.type
            // When the FileUtils.o check fails, the user sees 无效文件 and nothing is sent.
            if (FileUtils.o(filePath)) {
                ToastUtils.x("写入...")
                sender.send(filePath, fileType)
                if (sender.isSending) {
                    showProgressDialog(true)
                }
            } else {
                ToastUtils.x("无效文件")
            }
            // Records only that a path existed, so the later "select a file" toast appears only
            // when fileInfo or its path is null.
            hasFilePath = true
        }
        if (!hasFilePath) {
            ToastUtils.x("请选择写入的文件")
        }
    }

    /**
     * Entry point for a file handed in from outside. Setting isFileSelected makes the action
     * button run isValidFile before writing; the shown name is taken as given, not from fileInfo.
     */
    fun showFileInfo(name: String, fileInfo: FileListModel) {
        this.fileInfo = fileInfo
        getBinding().tvFileName.text = name
        isFileSelected = true
    }

    override fun onManualRetry() {
        LogUtil.info("手动重发...")
        DeviceController.retry()
    }

    /**
     * selectedIndex is used as the total: when progress equals it the dialog says 写入完成, otherwise
     * it shows the count, for example 3/10.
     */
    override fun updateProgress(progress: Int, message: String?) {
        super.updateProgress(progress, message)
        val dialog = progressDialog
        if (dialog != null) {
            if (progress == selectedIndex) {
                dialog.updateMessage(message = "写入完成")
            } else {
                dialog.updateMessage(message = "写入...：$progress/$selectedIndex")
            }
        }
    }

    /**
     * Counts consecutive resends after failed block checks; it is reset in startWrite and after
     * the resend limit is reached.
     */
    private var retryCount = 0

    /**
     * Bound to the looper of the thread that constructs the fragment; it is used only to delay
     * sender.restart.
     */
    private val handler = Handler()

    /**
     * Runs on the main thread because it touches the dialog. Code 1 restarts the sender after 50
     * ms, and 2 reports the send result. Code 3 resets progress to 0, then restarts the sender on
     * the host or stops it otherwise. Code 13 checks a returned FileBlock, and other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Only an ExtraMsg payload yields a body; code 13 does nothing beyond hiding the loading
        // view unless that body is a FileBlock.
        val extraMsg = if (event.data is ExtraMsg) {
            event.data as ExtraMsg
        } else {
            null
        }
        val code = event.code
        if (code == 1) {//延时重新发送
            hideLoading()
            handler.postDelayed({ sender.restart() }, 50)
        } else if (code == 2) {//文件发送结果
            hideLoading()
            val files = event.data
            // The raw data is compared with 0, so any other value, including null, is shown as a
            // failure.
            if (files == 0) {
                updateProgress(sender.progress())
                progressDialog?.updateMessage(message = "文件发送成功")
            } else {
                progressDialog?.updateMessage(message = "文件发送失败，请稍后重试")
            }
        } else if (code == 3) {
            hideLoading()
            updateProgress(0)
            if (Connection.isHost()) {
                sender.restart()
            } else sender.stop()
        } else if (code == 13) { //块数据完整性检测结果
            hideLoading()
            val data = extraMsg?.body
            if (data is FileBlock) {
                // A block check happens only when the sender has at least one block. A passing
                // check moves to the next block, and a failing one resends while retryCount is
                // below 10: failures 1 to 10 resend, while the 11th resets the counter and shows
                // the failure text.
                val count = sender.blockCount()
                if (count > 0) {
                    val checkOk = sender.checkBlock(data, count, false)
                    if (checkOk) {
                        LogUtil.info("没有丢失文件块")
                        sender.nextBlock()
                    }
                    else {
                        //块数据有丢失，重发块数据
                        if (retryCount < 10) {
                            sender.resend()
                            retryCount++
                        } else {
                            retryCount = 0
                            progressDialog?.updateMessage(message = "文件发送失败，请稍后重试")
                        }
                    }
                }
            }
        }
    }
}
