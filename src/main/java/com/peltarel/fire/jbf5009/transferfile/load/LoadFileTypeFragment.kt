/*
 * Receives a file from the device and saves it locally. The user picks a type item and enters a
 * name in a dialog, and confirming calls startReceiving, which resets state, shows progress and
 * asks DeviceController for that file type. Replies arrive as EventBus MessageEvents on the main
 * thread: code 10 opens a FileReceiveTask sized from a FileOpenReply, 11 writes data chunks, 12
 * closes the task and reports the path, and 14 acknowledges packets. fileSize and transferTask
 * carry state across these events, and a fileSize of 0 means no open reply has come yet.
 */
package com.peltarel.fire.jbf5009.transferfile.load

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.jbf5009.transferfile.BaseFileTypeFragment

import com.common.file.util.FileExistUtils
import com.peltarel.fire.common.AppConfig
import com.peltarel.fire.common.LogUtil
import com.peltarel.fire.common.model.FileTypeItem
import com.peltarel.fire.common.widget.dialog.EditDialog
import com.peltarel.fire.common.widget.dialog.input.input
import com.peltarel.fire.device.DeviceController
import com.peltarel.fire.device.R
import com.peltarel.fire.device.event.MessageEvent
import com.peltarel.fire.device.util.FileUtils
import com.peltarel.fire.wifi.FileReceiveTask
import com.peltarel.fire.wifi.socket.ExtraMsg
import com.peltarel.fire.wifi.socket.protocol.file.reply.FileDataReply
import com.peltarel.fire.wifi.socket.protocol.file.reply.FileOpenReply

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoadFileTypeFragment : BaseFileTypeFragment() {

    /**
     * Read once in initWidget; when true, code-11 chunks are handed to writeChunk whole instead of
     * having their content copied into writeBytes.
     */
    private var isNoteMode: Boolean = false

    override fun initWidget() {
        super.initWidget()
        val binding = getBinding()
        binding.btnAction.visibility = View.GONE
        binding.tvFileName.visibility = View.GONE
        isNoteMode = AppConfig.getTransferMode() == 1
    }

    override fun onRefresh() {
        startReceiving()
    }

    // 数据接收相关变量
    private var transferTask: FileReceiveTask? = null
    /**
     * Set only by a code-10 open reply; while it is 0, codes 11 and 14 show a toast and stop.
     */
    var fileSize = 0
    private var receivedBytes = 0

    /**
     * Holds the type of the item confirmed in the dialog and is passed to requestFile.
     */
    var transferType = 0
    var fileName = ""

    private fun startReceiving() {
        resetState()
        showProgress(true)
        DeviceController.requestFile(transferType)
    }

    /**
     * Closes the previous task before dropping the reference, so a new request does not leave an
     * older task open.
     */
    private fun resetState() {
        transferTask?.close()
        transferTask = null
        fileSize = 0
        receivedBytes = 0
    }

    // 注释文件为 "note"，其余为 "logic"
    private fun getKeyword(item: FileTypeItem): String =
        if (item.type == 1) "note" else "logic"

    /**
     * The input callback returns early on blank text without touching fileName, so the confirm
     * click uses whatever fileName last held.
     */
    override fun onItemSelected(cxt: Context, item: FileTypeItem) {
        val dialog = EditDialog(getAttachedContext()!!)
        dialog.cancelable(false)
        .title(text = "提示：")
        .input(
            hint = "请输入文件名",
            prefill = "",
            callback = { _, text ->
                val simpleName = text.toString().trim()

                if (simpleName.isEmpty()) {
                    ToastUtils.u("文件名不能为空")
                    return@input
                }

                fileName = FileUtils.getFullPath(getKeyword(item), simpleName)
            }
        )
        .positiveButton(
            R.string.confirm,
            click = {
                Log.d("BaseFileTypeFragment", "initWidget: $fileName")
                transferType = item.type
                startReceiving()
                dialog.dismiss()
            }
        ).show()
    }


    override fun getLayoutId(): Int {
        return R.layout.jbf_fragment_file_type
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Transfer mode stays 1 for this fragment's lifetime; onDestroy sets it back to 0.
        DeviceController.setTransferMode(1)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        DeviceController.setTransferMode(0)
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {

        // Payloads are read only from ExtraMsg data; for anything else cmd is null and the type
        // checks below return.
        val cmd = if(event.data is ExtraMsg) (event.data as ExtraMsg) else null
        when (event.code) {
            10 -> {
                logic_hideDialog()
                val data = cmd?.data
                if (data !is FileOpenReply) return
                fileSize = data.fileSize
                receivedBytes = 0
                updateProgress(receivedBytes)
                // When storage is not ready no task is created, so later chunks still advance
                // progress but the null-safe writes do nothing.
                if (FileReceiveTask.isStorageReady()){
                    // The task gets the entered fileName as its first argument and a save path
                    // built from the name FileExistUtils returns.
                    val newFileName = FileExistUtils.getNewFileName(fileName)
                    val path = FileReceiveTask.getSavePath(newFileName)
                    transferTask = FileReceiveTask(
                        fileName,
                        path)
                    transferTask?.setOffset(0)
                    transferTask?.setTotalSize(fileSize)
                    transferTask?.start()
                }
            }

            11 -> {
                if (fileSize == 0) {
                    ToastUtils.x("文件大小信息获取失败")
                    return
                }
                val data = cmd?.data
                if (data !is FileDataReply) return
                // Progress counts reply lengths, e.g. three 512-byte chunks of a 1536-byte file
                // reach 1536, which equals fileSize and switches updateProgress to its completion
                // text.
                receivedBytes += data.length
                updateProgress(receivedBytes)
                if (isNoteMode) {
                    transferTask?.writeChunk(data)
                    return
                }
                transferTask?.writeBytes(data.content.copyOf())
            }

            12 -> {
                // Name and path are read before close so the toast and dialog can still show them.
                val log = transferTask?.displayName()?:""
                val path = transferTask?.savedPath()?: ""
                transferTask?.close()

                // Passing fileSize as the count forces the completion branch of updateProgress.
                updateProgress(fileSize, path)
                ToastUtils.x("文件接收完成：$log")
                // 重置状态
                fileSize = 0
                receivedBytes = 0
            }

            14 -> {
                // 数据校验
                if (fileSize == 0) {
                    ToastUtils.x("文件大小信息获取失败")
                    return
                }
                val data = cmd?.data
                // The Int payload is echoed back with the task's transfer id; a non-null
                // lostPackets selects the partial reply, otherwise the all-received reply.
                if (data !is Int) return
                val task = transferTask ?: return

                if(task.lostPackets() !=null){
                    DeviceController.replyPartReceived(task.transferId()!!,data)
                    LogUtil.print("文件部分收到")
                    return
                }
                DeviceController.replyAllReceived(task.transferId()!!,data)
                LogUtil.print("文件全部收到")
            }
        }


    }

    override fun loadTypeItems() {

        getTypeAdapter()?.run {
            // Type 1 maps to the "note" keyword in getKeyword; type 2 falls to "logic".
            addItem(FileTypeItem("注释文件", 1))
            addItem(FileTypeItem("联动模式一文件", 2))
        }
    }

    override fun updateProgress(readCount: Int, s: String?) {
        super.updateProgress(readCount, s)
        getProgressDialog()?.run {
            // A null path argument falls back to the entered fileName in the message.
            if (readCount == fileSize) {
                title(text = "读取完成!")
                message(text = "存储路径：${s ?: fileName}")
            } else {
                message(text = "已读取：$readCount/$fileSize")
            }
        }
    }
}
