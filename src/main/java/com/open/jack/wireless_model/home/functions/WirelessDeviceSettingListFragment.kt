/*
 * Lists the config files found in two setting directories and, once one is picked and confirmed,
 * runs the device through a write sequence over the shared WirelessBleManager. The field
 * operationState chooses what onResponse does with each completed response. The write command's
 * success leads to a status query, and the next completed response starts the file transfer.
 * Transfer packets are appended to nativeUtil.recvQueue, and when the ZmodemListener reports the
 * send finished, a config query follows. Its JSON reply is checked by CRC against the local file.
 * Each command's own result arrives through a Listener, while the other replies come through
 * onResponse, which is registered in initData and removed in onDestroyView.
 */
package com.open.jack.wireless_model.home.functions

import android.content.Context
import android.util.Log
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.common.base.GeneralRecyclerFragment
import com.peltarel.fire.common.ble.callback.base.Listener
import com.peltarel.fire.common.recycler.holder.BaseViewHolder
import com.peltarel.fire.common.recycler.holder.BindingViewHolder
import com.peltarel.fire.common.widget.loading.WaitingDialogHelper2
import com.open.jack.common.ByteSink
import com.open.jack.wireless_model.LayoutIds
import com.open.jack.wireless_model.bean.gson.WirelessFinfo
import com.open.jack.wireless_model.ble.BleNativeUtil
import com.open.jack.wireless_model.ble.WirelessBleManager
import com.open.jack.wireless_model.command.WirelessCmds
import com.open.jack.wireless_model.data.setting.ConfigFile
import com.open.jack.wireless_model.databinding.WirelessRecyclerItemSettingBinding
import com.open.jack.wireless_model.files.FileSearch
import com.open.jack.wireless_model.files.PathProvider
import com.open.jack.wireless_model.protocol.pack.Response
import d.d.a.d.d0
import d.d.a.d.j
import d.d.a.d.k

class WirelessDeviceSettingListFragment :
    GeneralRecyclerFragment<ConfigFile>(), WirelessBleManager.ResponseListener {
    /**
     * Set by prepareWrite and read in onResponse states 2 and 3. If it is read before prepareWrite
     * runs, Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var currentFilePath: String
    private var operationState = 0//0正在写配置，1正在写文件，2正在校验, 3正在查询状态
    /**
     * Counts the transfer packets queued since the last confirmed write. onItemClick resets it to
     * 0, and enqueuePacket turns it into the percentage tip.
     */
    var progress = 0

    /**
     * Shown by prepareWrite, its tip is updated by enqueuePacket, and it is hidden by the
     * ZmodemListener's onSendFinished.
     */
    private val loadingDialog = WaitingDialogHelper2()
    /**
     * One instance shared by the fragment and every item holder. Its recvQueue receives the
     * transfer packets, and its listener is replaced on each bind.
     */
    val nativeUtil = BleNativeUtil()

    override fun initData() {
        super.initData()
        val filePaths = mutableListOf<String>()
        filePaths.add(BleNativeUtil.gwSettingDir())
        filePaths.add(PathProvider.settingDir())
        // Both directories are scanned together. Each file found becomes a ConfigFile keyed by its
        // absolute path and is added to the adapter.
        FileSearch.scan(filePaths, FileSearch.fileFilter()) { files ->
            val configs = mutableListOf<ConfigFile>()
            files.forEach { file -> configs.add(ConfigFile(file.absolutePath)) }
            getAdapter()?.addItems(configs)
        }
        // Registers this fragment so that onResponse receives the replies that drive states 1 to
        // 3.
        WirelessBleManager.instance.addResponseListener(this)
    }

    override fun createItemHolder(
        cxt: Context,
        listener: BaseViewHolder.ItemCallback<ConfigFile>
    ): BaseViewHolder<ConfigFile> {
        return ConfigItemHolder(cxt)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the addResponseListener call made in initData.
        WirelessBleManager.instance.removeResponseListener(this)
    }

    /**
     * 发送写指令给设备，设备会返回结果
     * @param netPsn String 设备序列号
     * @param eeprom String
     * @param path String 配置文件路径
     */
    fun prepareWrite(netPsn: String, eeprom: String, path: String) {
        // Puts the sequence in state 0 and records the path that later steps and the CRC check
        // read from currentFilePath.
        loadingDialog.showDialog(requireContext())
        operationState = 0
        currentFilePath = path
        WirelessBleManager.instance.sendStringCommand(
            type = 4,
            command = WirelessCmds.buildWriteCommand(netPsn, eeprom),
            listener = object : Listener<Response>() {
                override fun onResult(response: Response) {
                    // Only a successful write reply moves on, to the status query. On failure
                    // nothing further is sent.
                    if (response.isSuccess) {
                        queryStatus(path)
                    }
                }
            }
        )
    }

    /**
     * 发送写文件指令到设备
     * @param filePath String
     */
    fun writeLocalFile(filePath: String) {
        operationState = 1
        BleNativeUtil.writeFile(filePath)
    }

    /**
     * 查询配置
     */
    private fun queryConfig() {
        operationState = 2
        WirelessBleManager.instance.sendStringCommand(
            type = 4,
            command = WirelessCmds.buildQueryConfigCommand(),
            listener = object : Listener<Response>() {
                override fun onResult(response: Response) {
                    if (response.isSuccess) {
                    }
                }
            }
        )
    }

    fun queryStatus(path: String) {
        operationState = 3
        WirelessBleManager.instance.sendStringCommand(
            type = 4,
            command = WirelessCmds.buildQueryStatusCommand(),
            listener = object : Listener<Response>() {
                override fun onResult(response: Response) {
                    if (response.isSuccess) {
                    }
                }
            }
        )
    }


    /**
     * Responses that are not completed are ignored. A completed response is handled according to
     * the step named by operationState.
     */
    override fun onResponse(res: Response) {
        if (!res.isCompleted) {
            return
        }
        when (operationState) {
            0 -> {}
            1 -> {
                // In the transfer state, only packs of type 1 are used. Each byte array in their
                // data is queued through enqueuePacket.
                if (res.pack?.type == 1) {
                    res.data?.forEach {
                        d0.m {
                            enqueuePacket(it)
                        }
                    }
                }
            }
            2 -> {
                val bytes = res.data
                if (!bytes.isNullOrEmpty()) {
                    // Only the first byte array is inspected. The pair code stays 2 when the array
                    // is shorter than 10 bytes or the text fails the predicate, becomes 1 when
                    // parsing throws, and becomes 0 with the parsed bean on success.
                    val array = bytes[0]
                    val predicate = WirelessFinfo.predicate
                    var pair: Pair<Int, WirelessFinfo?> = Pair(2, null)
                    if (array.size >= 10) {
                        // CR and LF are trimmed from both ends before the predicate test, so a
                        // trailing line break does not stop the parse.
                        val json = ByteSink.toText(array).trim('\r', '\n')
                        if (predicate(json)) {
                            pair = try {
                                Pair(0, k.c(json, WirelessFinfo::class.java))
                            } catch (e: Exception) {
                                Log.d("BleManager", "BEAN_INCOMPLETE getJsonBean: $json----end")
                                Log.d("BleManager", "getJsonBean ex: ${e.localizedMessage}")
                                e.printStackTrace()
                                Pair(1, null)
                            }
                        }
                    }
                    // Only code 0 goes on to the CRC check. Codes 1 and 2 end the handling with no
                    // message.
                    if (pair.first == 0) {
                        val crcFile = BleNativeUtil.crcFile(currentFilePath)
                        val crcSetting = "onReceiveNewPack: $crcFile ${pair.second?.crc32}"
                        Log.d("WirelessDeviceSetting", crcSetting)
                        // The crc32 field from the device's JSON must equal BleNativeUtil.crcFile
                        // of the same local path. If they match, finishWrite sends the result
                        // command. If not, operationState stays 2.
                        if (pair.second?.crc32 == crcFile) {
                            ToastUtils.x("校验成功")
                            finishWrite()
                        } else {
                            ToastUtils.x("crc校验失败，请重试")

                        }
                    }
                }
            }
            3 -> {
                // Once the status reply completes, the raw write command is sent for the path that
                // prepareWrite stored.
                sendWriteCommand(currentFilePath)
            }
        }
    }

    fun finishWrite() {
        WirelessBleManager.instance.sendStringCommand(
            type = 4,
            command = WirelessCmds.buildWriteResultCommand(),
            listener = object : Listener<Response>() {
                override fun onResult(response: Response) {
                    if (response.isSuccess) {
                        ToastUtils.x("操作已成功")

                    }
                }
            }
        )
    }

    /**
     * On success, writeLocalFile switches operationState to 1 before the native file write starts,
     * so the following packets are routed to the queue.
     */
    fun sendWriteCommand(path: String) {
        WirelessBleManager.instance.sendCommand(
            0,
            0,
            object : Listener<Response>() {
                override fun onTimeout() {
                    super.onTimeout()
                }

                override fun onResult(response: Response) {
                    super.onResult(response)
                    if (response.isSuccess) {
                        writeLocalFile(path)
                    }
                }
            },
            1
        )
    }

    private fun enqueuePacket(data: ByteArray) {
        Log.d("BleManager", "----------->add recvQueue: ${ByteSink.toHex(data)}")
        // the percentage is taken from the count before this packet
        val count = progress
        progress++
        val percent = (count / 2f).toInt()
        val text = if (percent > 100) {
            "100%"
        } else {
            "${percent}%"
        }
        loadingDialog.updateTip(text)
        // The packet's bytes are appended in order to nativeUtil.recvQueue as boxed Byte values.
        nativeUtil.recvQueue.addAll(data.toList())
    }

    /**
     * Inner, so that it can use the fragment's nativeUtil, loadingDialog, progress and write
     * methods.
     */
    inner class ConfigItemHolder constructor(context: Context) :
        BindingViewHolder<WirelessRecyclerItemSettingBinding, ConfigFile>(context) {
        override fun bindData(position: Int, data: ConfigFile) {
            super.bindData(position, data)
            dataBinding.btnShare.setOnClickListener { v: View ->
                onShareClick(
                    data,
                    v
                )
            }
            // Reassigned on every bind, so the most recently bound holder's object is the one
            // nativeUtil holds. Each assigned object does the same thing.
            nativeUtil.listener = object : BleNativeUtil.ZmodemListener {
                override fun onPrepareReceived() {}
                override fun onSendFinished() {
                    // Inside d0.m, the dialog is hidden and queryConfig moves operationState to 2
                    // for the CRC check.
                    d0.m {
                        loadingDialog.hideDialog()
                        queryConfig()
                    }

                }
            }
        }

        private fun onShareClick(data: ConfigFile, v: View) {
            FileSearch.shareFile(data.path, requireActivity())
        }

        override fun onItemClick(view: View?, vm: ConfigFile) {
            super.onItemClick(view, vm)
            val fileName = j.k(vm.path)
            MaterialDialog(requireContext()
            ).show {
                message(text = "开始写入配置文件[$fileName]?")
                positiveButton(text = "确定") {
                    val filePath = vm.path
                    // Native and manager file state are reset, and progress is zeroed, before a
                    // new write, so the tip starts again from 0%.
                    nativeUtil.prepare()
                    WirelessBleManager.instance.prepareOperateFile()
                    progress = 0
                    val fileName = j.k(filePath)
                    val splitName = fileName.split("-")
                    // Example: "P1-E2-x" gives psn "P1" and eeprom "E2", and the third part is
                    // unused. Any other part count ends the click with nothing sent.
                    if (splitName.size == 3) {
                        val psn = splitName[0]
                        val eeprom = splitName[1]
                        prepareWrite(psn, eeprom, filePath)
                    }

                }
                negativeButton(text = "取消")
            }
        }

        override fun setDataToView(data: ConfigFile) {
            dataBinding.tvName.text = j.k(data.path)
        }

        override fun getViewLayoutId(): Int = LayoutIds.settingItemLayout
    }
}
