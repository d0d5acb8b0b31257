/*
 * Pulls a configuration file off a wireless gateway over BLE and saves it locally. A tap on the
 * start button sends a first command, and a completed reply to it starts a three-phase exchange
 * driven by the step field. In that exchange, onResponse parses gateway info to name a temporary
 * file, then feeds incoming data packets into the native receiver's queue. Once the receiver
 * reports the transfer finished, it asks for file info and compares the reported CRC32 with that
 * of the written file. On a match the .tmp suffix is dropped and the user may share the file;
 * replies reach this fragment through the shared manager's listener, registered in initWidget and
 * removed in onDestroyView.
 */
package com.open.jack.wireless_model.home.functions

import android.os.Bundle
import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.common.base.GeneralBackBaseFragment
import com.peltarel.fire.common.widget.loading.WaitingDialogHelper2
import com.open.jack.wireless_model.bean.gson.WirelessFinfo
import com.open.jack.wireless_model.bean.gson.WirelessGwInfo
import com.open.jack.wireless_model.ble.BleNativeUtil
import com.open.jack.wireless_model.ble.WirelessBleManager
import com.open.jack.wireless_model.databinding.WirelessFragmentReadDeviceSettingBinding
import lib.ble.seq.Listener
import lib.ble.seq.SeqManager
import lib.dialog.CommonDialog
import lib.util.FileExistUtils
import lib.util.JsonUtils
import lib.util.MainThreadHelper
import lib.wireless.LayoutIds
import lib.wireless.bytes.ByteSink
import lib.wireless.cmd.WirelessCmds
import lib.wireless.response.Response
import lib.wireless.share.FileShareHelper

/**
 * The constructor argument is returned as the layout id, so the caller chooses the layout, with
 * LayoutIds.CONSTANT_PARAMS as the default.
 */
class WirelessReadDeviceSettingFragment(private val configType: Int = LayoutIds.CONSTANT_PARAMS) :
    GeneralBackBaseFragment<WirelessFragmentReadDeviceSettingBinding>(),
    WirelessBleManager.ResponseListener {

    /**
     * One waiting dialog serves the whole transfer; whether it is showing also decides if a failed
     * response gets an error dialog.
     */
    private val loadingDialog = WaitingDialogHelper2()
    /**
     * Native receiver that takes raw bytes through recvQueue and calls its listener once the file
     * has been received.
     */
    val nativeUtil = BleNativeUtil()
    /**
     * onResponse reads this to know which reply it is handling, so each request method sets it
     * before sending its command.
     */
    private var step: Int = 0 // 0 找文件请求 1.请求文件数据 2.拉取文件信息

    override fun initWidget() {
        super.initWidget()
        // From here on every response from the shared manager reaches onResponse, until
        // onDestroyView removes the listener.
        WirelessBleManager.getInstance3().addResponseListener(this)
    }

    override fun getLayoutId(): Int = configType

    //region 初始化
    override fun initListener() {
        super.initListener()
        getBinding().btnStart.setOnClickListener { view ->
            progress = 0
            WirelessBleManager.getInstance3()
                .sendCommand(0, 0, object : Listener<Response>() {
                    override fun onTimeout() {
                        super.onTimeout()
                    }

                    override fun onResult(backPack: Response) {
                        super.onResult(backPack)
                        // Only a completed reply to this first command starts the read; a timeout
                        // leaves the screen unchanged.
                        if (backPack.isCompleted()) {
                            startReading()
                        }
                    }
                }, 1)
        }
    }
    //endregion

    override fun initData() {
        super.initData()
        setBackEnabled(false)
        // Paired with finishOperateFile in onDestroyView.
        WirelessBleManager.getInstance3().prepareOperateFile()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The directory is created before the native side is pointed at it, because the received
        // file, its CRC check and its rename all use paths under it.
        FileExistUtils.ensureDir(BleNativeUtil.gwSettingDir())
        BleNativeUtil.setDirName(BleNativeUtil.gwSettingDir())
        nativeUtil.listener = object : BleNativeUtil.ZmodemListener {
            // The receiver is stopped first; then hiding the dialog and the follow-up file-info
            // request run on the UI thread.
            override fun onReceiveFinished() {
                nativeUtil.exit()
                MainThreadHelper.runOnUiThread {
                    loadingDialog.hideDialog()
                    requestDeviceInfo()
                }
            }
        }
    }

    //region 销毁
    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the listener stops replies from reaching a fragment whose view is gone, and
        // exit stops the native receiver in case a transfer was still running.
        WirelessBleManager.getInstance3().removeResponseListener(this)
        WirelessBleManager.getInstance3().finishOperateFile()
        nativeUtil.exit()
    }
    //endregion

    //region 接收到数据
    override fun onResponse(response: Response) {
        if (response.isFailed()) {//失败
            // The error dialog appears only while the loading dialog is up, so a failure outside
            // an active transfer is ignored; confirming closes the activity.
            if (loadingDialog.isDialogShowing) {
                loadingDialog.hideDialog()
                CommonDialog(requireContext()).apply {
                    cancelable(false)
                    message(
                        content = "接收配置文件失败，请稍后重试！！！"
                    )
                    positiveButton(
                        content = "确定"
                    ) {
                        requireActivity().finish()
                    }
                    show()
                }
            }
        } else if (response.isSuccess()) {//成功
            when (step) {
                0 -> {
                    val list: List<ByteArray>? = response.dataList()
                    // A missing or empty data list is ignored and step stays 0, waiting for the
                    // next reply.
                    if (list.isNullOrEmpty()) return
                    val bytes = list[0]
                    val predicate = WirelessGwInfo.predicate
                    // 0 解析成功 1 解析异常 2 数据不符合
                    var info: Pair<Int, Any?> = Pair(2, null)
                    // Replies shorter than ten bytes, or whose trimmed text fails the predicate,
                    // keep code 2 and are dropped without a message below.
                    if (bytes.size >= 10) {
                        val json = ByteSink.bytesToString(bytes).trim('\r', '\n')
                        if (predicate(json)) {
                            try {
                                info = Pair(0, JsonUtils.fromJson(json, WirelessGwInfo::class.java))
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
                                // For example netpsn A1 and eeprom 3 give A1-3-eeprom.bin.tmp;
                                // step 2 joins this name to gwSettingDir to check and rename the
                                // file.
                                tempFileName = "${this.netpsn}-${this.eeprom}-eeprom.bin.tmp"
                                // The receiver is prepared and given the file name, and readFile
                                // is called, all before requestFileData asks for data.
                                nativeUtil.prepare()
                                BleNativeUtil.setFileName(tempFileName)
                                BleNativeUtil.readFile()
                                Log.d("ReadDeviceSetting", "realFileName: $tempFileName")
                                // The offset sent is the shared sequence manager's current
                                // sequence number.
                                requestFileData(SeqManager.SharedHolder.getInstance().currentSeq())
                            }
                        }
                        1 -> {
                            // A parse error hides the loading dialog and ends the read with no
                            // message, and step stays 0.
                            loadingDialog.hideDialog()
                        }
                        else -> {
                        }
                    }
                }
                1 -> {
                    // Only packets with status 1 are fed to the receiver; other statuses are
                    // ignored.
                    when (response.pack()?.status()) {
                        1 -> {
                            response.dataList()?.forEach { pack ->
                                MainThreadHelper.runOnUiThread {
                                    progress++
                                    val pLong: Int = ((progress - 1) / 2f).toInt()
                                    loadingDialog.updateTip("${if (pLong > 100) 100 else pLong}%")
                                    // Bytes are queued on the UI thread in arrival order, and the
                                    // native receiver consumes them from recvQueue.
                                    nativeUtil.recvQueue.addAll(pack.toList())
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
                2 -> {
                    val list: List<ByteArray>? = response.dataList()
                    if (list.isNullOrEmpty()) return
                    val bytes = list[0]
                    val predicate = WirelessFinfo.predicate
                    // 0 解析成功 1 解析异常 2 数据不符合
                    var info: Pair<Int, Any?> = Pair(2, null)
                    // Same parse rules as step 0, applied to the file-info reply; parse errors and
                    // data that does not match are both ignored here.
                    if (bytes.size >= 10) {
                        val json = ByteSink.bytesToString(bytes).trim('\r', '\n')
                        if (predicate(json)) {
                            try {
                                info = Pair(0, JsonUtils.fromJson(json, WirelessFinfo::class.java))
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
                            // Path of the temporary file, whose CRC32 must equal the crc32 the
                            // device reports in its file info.
                            val fileName = BleNativeUtil.gwSettingDir() + '/' + tempFileName
                            val crc32 = BleNativeUtil.crcFile(fileName)
                            Log.d("ReadDeviceSetting", "onReceiveNewPack: $crc32 ${(info.second as WirelessFinfo?)?.crc32}")
                            if ((info.second as WirelessFinfo?)?.crc32 == crc32) {
                                tempFileName?.apply {
                                    // On a match the file is renamed without .tmp, for example to
                                    // A1-3-eeprom.bin, and both dialog buttons close the activity,
                                    // with the share button sharing the file first.
                                    val newName = this.removeSuffix(".tmp")
                                    FileExistUtils.moveFile(fileName, BleNativeUtil.gwSettingDir() + '/' + newName)
                                    CommonDialog(requireContext()).apply {
                                        cancelable(false)
                                        message(content = "接收配置文件成功")
                                        positiveButton(content = "分享") {
                                            FileShareHelper.shareFile(BleNativeUtil.gwSettingDir() + '/' + newName)
                                            requireActivity().finish()
                                        }
                                        negativeButton(content = "取消") {
                                            requireActivity().finish()
                                        }
                                        show()
                                    }
                                }
                            } else {
                                // On a mismatch only a toast is shown; the .tmp file stays and the
                                // screen remains open.
                                ToastUtils.x("crc校验失败，接收接配置失败，请重试")
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        } else if (response.isCompleted()) {

        }
    }
    //endregion

    var progress: Int = 0
    /**
     * Set when gateway info is parsed in step 0, and read in step 2 to find and rename the
     * received file.
     */
    var tempFileName: String? = null

    /**
     * Called from the receiver's finish callback; it switches onResponse to file-info handling
     * before sending the device-info command.
     */
    private fun requestDeviceInfo() {
        step = 2
        WirelessBleManager.getInstance3().sendStringCommand(
            4,
            WirelessCmds.deviceInfoCmd(),
            object : Listener<Response>() {
                override fun onResult(backPack: Response) {
                    // The actual reply is handled in onResponse through the registered listener.
                    backPack.isCompleted()
                }
            }
        )
    }

    /**
     * Shows the loading dialog for the whole transfer and puts onResponse in gateway-info mode
     * before asking the device to start.
     */
    private fun startReading() {
        loadingDialog.showDialog(requireContext())
        step = 0
        WirelessBleManager.getInstance3().sendStringCommand(
            4,
            WirelessCmds.startReadCmd(),
            object : Listener<Response>() {
                override fun onResult(backPack: Response) {
                    backPack.isCompleted()
                }
            }
        )
    }

    /**
     * Asks for file data from offset and puts onResponse in packet mode; a timeout or a -1 return
     * offers a retry with the same offset, or closes the activity.
     */
    private fun requestFileData(offset: Int) {
        step = 1
        val returnInfo = WirelessBleManager.getInstance3().sendIntCommand(
            4,
            WirelessCmds.fileDataCmd(), offset,
            object : Listener<Response>() {
                override fun onResult(backPack: Response) {
                    super.onResult(backPack)
                    backPack.isCompleted()
                }

                override fun onTimeout() {
                    super.onTimeout()
                    loadingDialog.hideDialog()
                    // The timeout can fire after the fragment is detached, when requireContext
                    // would throw, so no dialog is shown then.
                    if (!isAdded) return
                    CommonDialog(requireContext()).apply {
                        message(content = "请求超时")
                        positiveButton(content = "重新请求") {
                            requestFileData(offset)
                        }
                        negativeButton(content = "取消") {
                            requireActivity().finish()
                        }
                        show()
                    }
                }
            }
        )
        // A -1 return from sendIntCommand gets the same retry dialog at once, without hiding the
        // loading dialog.
        if (returnInfo == -1) {
            CommonDialog(requireContext()).apply {
                message(content = "请求失败")
                positiveButton(content = "重新请求") {
                    requestFileData(offset)
                }
                negativeButton(content = "取消") {
                    requireActivity().finish()
                }
                show()
            }
        }
    }
}
