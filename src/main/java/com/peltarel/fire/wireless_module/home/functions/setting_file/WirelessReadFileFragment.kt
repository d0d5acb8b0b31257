/*
 * Runs a configuration-file read from the repeater as a chain of steps, where each step's reply
 * sets off the next. The start button's join ack leads to startReading. The gateway-info reply
 * prepares the native receiver and leads to requestFileData. Port-1 data packets are fed to the
 * receiver until its onReceiveFinished leads to requestDeviceInfo, whose file-info reply is
 * checked against the received file. The steps share step, tempFileName, progress and
 * loadingDialog. WirelessBleManager must be prepared and have this listener registered before any
 * reply arrives, and both are undone in onDestroyView.
 */
package com.peltarel.fire.wireless_module.home.functions.setting_file

import android.content.Context
import android.os.Bundle
import android.util.Log
import app.base.BaseSampleActivity
import app.ble.packet.DataPacket
import app.ble.util.BytesUtil
import app.debug.io.ByteWriter
import app.device.command.GatewayCommands
import app.export.ShareFiles
import app.login.StringIds
import app.params.ActivityParams
import ble.listener.PacketListener
import com.afollestad.materialdialogs.MaterialDialog as CommonDialog
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.fragment.BaseFragment
import com.peltarel.fire.nativelibrary.DebugNativeLib
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.wireless_module.ble.WirelessBleManager
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentReadSettingFileBinding
import com.peltarel.fire.wireless_module.model.json.WirelessFinfo
import com.peltarel.fire.wireless_module.model.json.WirelessGwInfo
import d.j.a.e.h0.sharedialog.ShareDialogManager
import d.j.a.ble.send.PackFactory
import d.j.a.ble.send.PackRequestQueue

/**
 * Reads the repeater's configuration file (function list item 6), for the repeater whose psn it
 * is given: join on port 1, gateway info, the file over ZModem into gwSetting, then the file-info
 * CRC check.
 */
class WirelessReadFileFragment : BaseFragment<WirelessFragmentReadSettingFileBinding, CommonViewModel>(),
    WirelessBleManager.PackListener {
    var psn: String? = null

    /**
     * Built lazily, so the first use creates it: normally startReading's show(), but an early
     * EOF's isShowing check would create it too.
     */
    private val loadingDialog by lazy { ShareDialogManager.INSTANCE.showDialog(requireContext(), StringIds.waiting_message) }
    /**
     * One native receiver per fragment. onCreate wires its output and finish listener once,
     * prepare() is called before each file, and exit() runs when the file is finished or the view
     * goes away during a transfer.
     */
    val nativeUtil = DebugNativeLib()
    /**
     * All replies arrive through the single onReceiveNewPack callback, so this field decides how
     * the next reply is parsed. It moves 0 → 1 in onReceiveNewPack, and 1 → 2 once the native
     * receiver reports the file finished.
     */
    private var step: Int = 0 // 0 找文件请求 1.请求文件数据 2.拉取文件信息

    override fun initBundle(bundle: Bundle) {
        super.initBundle(bundle)
        // The key matches the one launch() writes.
        psn = bundle.getString("BUNDLE_KEY0")
    }

    override fun initWidget(rootView: android.view.View) {
        super.initWidget(rootView)
        // From here on every incoming pack reaches onReceiveNewPack, whatever its step.
        WirelessBleManager.instance.addPackListener(this)
    }

    //region 初始化
    override fun initListener() {
        super.initListener()
        binding.btnStart.setOnClickListener { view ->
            progress = 0
            // progress is reset first so the percentage of a new attempt starts from zero.
            PackRequestQueue.INSTANCE.send(PackFactory.Companion.createPackByType(1), object : PacketListener<DataPacket>(3) {
                override fun onTimeout() {
                    super.onTimeout()
                }

                override fun onResult(backPack: DataPacket) {
                    super.onResult(backPack)
                    // The read sequence only starts once the join is acked.
                    if (backPack.isAck) {
                        startReading()
                    }
                }
            })
        }
    }
    //endregion

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        // File operations are prepared before the user can start, and finishFileOperation in
        // onDestroyView pairs with this call.
        WirelessBleManager.instance.prepareFileOperation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The folder must exist before the native side is told to write into it. setDirName here
        // and setFileName in step 0 together give the path that readFile fills and crcFile later
        // reads.
        FileUtils.createOrExistsDir(gwSettingDir())
        DebugNativeLib.setDirName(gwSettingDir())
        // What the receiver answers goes out as file data on port 1.
        nativeUtil.mFileOpListener = ByteWriter { WirelessBleManager.instance.sendFileData(it) }
        nativeUtil.listener = object : DebugNativeLib.Listener {
            override fun onPrepareReceived() {
            }

            override fun onSendFinished() {
            }

            // This callback may come off the main thread, so the dialog and the next request are
            // posted to the UI thread.
            override fun onReceiveFinished() {
                nativeUtil.exit()
                ThreadUtils.runOnUiThread {
                    loadingDialog.dismissDialog()
                    // This moves the chain to step 2.
                    requestDeviceInfo()
                }
            }
        }
    }

    //region 销毁
    override fun onDestroyView() {
        // This undoes the listener registration from initWidget and the prepareFileOperation call
        // from initDataAfterWidget.
        super.onDestroyView()
        WirelessBleManager.instance.removePackListener(this)
        WirelessBleManager.instance.finishFileOperation()
        // Only in step 1 is the .tmp file partly written. By step 2 the receiver has already
        // exited, and the file is kept for the CRC check.
        if (step == 1) {
            nativeUtil.exit()
            tempFileName?.let { FileUtils.delete(gwSettingDir() + '/' + it) }
        }
    }
    //endregion

    //region 接收到数据
    override fun onReceiveNewPack(response: DataPacket) {
        // EOF counts as failure in any step, but the dialog appears only while the loading dialog
        // is showing, so an EOF after it was dismissed is ignored.
        if (response.isEof) {//失败
            if (loadingDialog.isShowing) {
                loadingDialog.dismissDialog()
                CommonDialog(requireContext()).apply {
                    cancelable(false)
                    message(text = "接收配置文件失败，请稍后重试！！！")
                    positiveButton(text = "确定") {
                        requireActivity().finish()
                    }
                    show()
                }
            }
        } else if (response.isData) {//成功
            when (step) {
                0 -> {
                    // A pack with no payload is dropped without changing step.
                    val bytes = response.payload ?: return
                    val predicate = WirelessGwInfo.CHECK
                    // 0 解析成功 1 解析异常 2 数据不符合
                    var info: Pair<Int, Any?> = Pair(2, null)
                    // A payload under 10 bytes, or one CHECK rejects, keeps info at (2, null).
                    // That case does nothing, so the loading dialog stays up and step stays 0.
                    if (bytes.size >= 10) {
                        // Trailing CR/LF are removed before the check and Gson parse, because the
                        // reply text can carry them.
                        val json = BytesUtil.toText(bytes, Charsets.UTF_8).trim('\r', '\n')
                        if (predicate(json)) {
                            try {
                                info = Pair(0, GsonUtils.fromJson(json, WirelessGwInfo::class.java))
                            } catch (e: Exception) {
                                Log.d("BleManager", "BEAN_INCOMPLETE getJsonBean: $json----end")
                                Log.d("BleManager", "getJsonBean ex: ${e.localizedMessage}")
                                e.printStackTrace()
                                info = Pair(1, null)
                            }
                        }
                    }
                    when (info.first) {
                        0 -> {
                            (info.second as WirelessGwInfo?)?.apply {
                                // For example, netpsn "A1" and eeprom "3" give
                                // "A1-3-eeprom.bin.tmp". The receiver is prepared and pointed at
                                // this name before requestFileData, so it is ready when the first
                                // data pack arrives.
                                tempFileName = "${this.netpsn}-${this.eeprom}-eeprom.bin.tmp"
                                nativeUtil.prepare()
                                DebugNativeLib.setFileName(tempFileName)
                                DebugNativeLib.readFile()
                                Log.d("ReadDeviceSetting", "realFileName: $tempFileName")
                                requestFileData()
                            }
                        }
                        1 -> {
                            // After a parse error the dialog closes and step stays 0, so the user
                            // must tap start again.
                            loadingDialog.dismissDialog()
                        }
                        else -> {
                        }
                    }
                }
                1 -> {
                    // Only port 1 carries file bytes in this step.
                    when (response.port) {
                        1 -> {
                            response.payload?.let { pack ->
                                ThreadUtils.runOnUiThread {
                                    progress++
                                    val pLong: Int = ((progress - 1) / 2f).toInt()
                                    loadingDialog.updateMessage("${if (pLong > 100) 100 else pLong}%")
                                    nativeUtil.recvQueue.addAll(pack.toList())
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
                2 -> {
                    val bytes = response.payload ?: return
                    val predicate = WirelessFinfo.CHECK
                    // 0 解析成功 1 解析异常 2 数据不符合
                    var info: Pair<Int, Any?> = Pair(2, null)
                    // The file-info reply goes through the same length, CHECK and Gson gates as
                    // the step-0 reply.
                    if (bytes.size >= 10) {
                        val json = BytesUtil.toText(bytes, Charsets.UTF_8).trim('\r', '\n')
                        if (predicate(json)) {
                            try {
                                info = Pair(0, GsonUtils.fromJson(json, WirelessFinfo::class.java))
                            } catch (e: Exception) {
                                Log.d("BleManager", "BEAN_INCOMPLETE getJsonBean: $json----end")
                                Log.d("BleManager", "getJsonBean ex: ${e.localizedMessage}")
                                e.printStackTrace()
                                info = Pair(1, null)
                            }
                        }
                    }
                    when (info.first) {
                        0 -> {
                            val fileName = gwSettingDir() + '/' + tempFileName
                            // The CRC is computed over the temp file the receiver wrote, so it
                            // must match the reported crc32 exactly.
                            val crc32 = DebugNativeLib.crcFile(fileName)
                            Log.d("ReadDeviceSetting", "onReceiveNewPack: $crc32 ${(info.second as WirelessFinfo?)?.crc32}")
                            if ((info.second as WirelessFinfo?)?.crc32 == crc32) {
                                tempFileName?.apply {
                                    // For example, "A1-3-eeprom.bin.tmp" becomes "A1-3-eeprom.bin"
                                    // in the same folder, which is the path the share button uses.
                                    val newName = this.removeSuffix(".tmp")
                                    FileUtils.rename(fileName, newName)
                                    CommonDialog(requireContext()).apply {
                                        cancelable(false)
                                        message(text = "接收配置文件成功")
                                        positiveButton(text = "分享") {
                                            ShareFiles.Companion.shareFile(gwSettingDir() + '/' + newName, requireActivity())
                                            requireActivity().finish()
                                        }
                                        negativeButton(text = "取消") {
                                            requireActivity().finish()
                                        }
                                        show()
                                    }
                                }
                            } else {
                                // On a mismatch the .tmp file stays and step stays 2, so a later
                                // file-info reply is checked again.
                                ToastUtils.showShort("crc校验失败，接收接配置失败，请重试")
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }
    //endregion

    var progress: Int = 0
    /**
     * This is null until the gateway-info reply is parsed. Step 2's CRC path and onDestroyView's
     * cleanup both build the file path from it.
     */
    var tempFileName: String? = null

    private fun requestDeviceInfo() {
        // Step is set before sending so the reply is parsed as file info, not as data.
        step = 2
        PackRequestQueue.INSTANCE.send(
            PackFactory.createPack(GatewayCommands.instance.queryFileInfo("\"eeprom.bin\"")),
            object : PacketListener<DataPacket>(3) {
                override fun onResult(backPack: DataPacket) {
                    backPack.isAck
                }
            }
        )
    }

    private fun startReading() {
        // The dialog is shown before the query so EOF handling and progress updates find it
        // showing.
        loadingDialog.show()
        // Step is reset to 0 so the next data reply is read as gateway info.
        step = 0
        PackRequestQueue.INSTANCE.send(
            PackFactory.createPack(GatewayCommands.instance.queryGwInfo()),
            object : PacketListener<DataPacket>(3) {
                override fun onResult(backPack: DataPacket) {
                    backPack.isAck
                }
            }
        )
    }

    private fun requestFileData() {
        // Step is set before the size query so that port-1 data replies go to the receiver.
        step = 1
        // send returns false when the command could not be queued. That case is handled after the
        // call, separately from the timeout handler.
        val returnInfo = PackRequestQueue.INSTANCE.send(
            PackFactory.createPack(GatewayCommands.instance.queryFileSize("\"eeprom.bin\"")),
            object : PacketListener<DataPacket>(3) {
                override fun onResult(backPack: DataPacket) {
                    super.onResult(backPack)
                    backPack.isAck
                }

                // On timeout, a retry requests the file again.
                override fun onTimeout() {
                    super.onTimeout()
                    loadingDialog.dismissDialog()
                    CommonDialog(requireContext()).apply {
                        message(text = "请求超时")
                        positiveButton(text = "重新请求") {
                            // Retrying sends the size query again and re-sets step 1. The native
                            // receiver is not prepared again.
                            requestFileData()
                        }
                        negativeButton(text = "取消") {
                            requireActivity().finish()
                        }
                        show()
                    }
                }
            }
        )
        // false means the command was not sent. The user can retry or leave.
        if (!returnInfo) {
            CommonDialog(requireContext()).apply {
                message(text = "请求失败")
                positiveButton(text = "重新请求") {
                    requestFileData()
                }
                negativeButton(text = "取消") {
                    requireActivity().finish()
                }
                show()
            }
        }
    }

    companion object {
        /**
         * This is the single source of the folder path, used by onCreate, the CRC path, the share
         * path and the cleanup in onDestroyView.
         */
        fun gwSettingDir(): String = ShareFiles.Companion.getChildDebugFileDir("gwSetting")

        fun launch(cxt: Context, psn: String) {
            // The psn goes under "BUNDLE_KEY0", the key initBundle reads back.
            val bundle = Bundle().apply { putString("BUNDLE_KEY0", psn) }
            val params = ActivityParams(WirelessReadFileFragment::class.java, null, "读取配置文件", null, true)
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity::class.java, params, bundle))
        }
    }
}
