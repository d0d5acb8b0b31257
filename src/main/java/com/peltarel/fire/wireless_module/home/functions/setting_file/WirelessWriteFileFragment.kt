/*
 * Lists .bin settings files and writes a chosen one to the gateway over BLE, then checks it by
 * CRC32. A write runs as a chain of requests on PackRequestQueue, each started from the previous
 * step's ACK or data reply: setGatInfo, frz, join and writeSetting, whose native send pushes
 * buffers through the ByteWriter installed in initListener. After that come ffInfo and the CRC
 * compare, then optionally the same steps for eeprom2.bin, and finally fsync. receiveType decides
 * how onReceiveNewPack treats incoming data packs, and currentFileIndex decides which file-info
 * query follows the end of a send. The list also supports renaming one file and deleting all of
 * them.
 */
package com.peltarel.fire.wireless_module.home.functions.setting_file

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.nativelibrary.DebugNativeLib
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.sharesystem.base.BaseFileListFragment
import com.peltarel.fire.wireless_module.ble.WirelessBleManager
import com.peltarel.fire.wireless_module.model.json.WirelessFinfo
import ble.listener.PacketListener
import app.ble.util.BytesUtil
import app.base.BaseSampleActivity
import app.params.ActivityParams
import app.params.MenuConfig
import app.params.ViewStyle
import app.share.progress.DialogHelper
import app.debug.DebugLibHooks
import app.debug.io.ByteWriter
import app.eeprom.EepromFileUtils
import app.eeprom.WgVersionUtil
import files.FileItem
import app.device.command.GatewayCommands
import app.ble.packet.DataPacket
import app.export.ShareFiles
import d.j.a.ble.ColorIds
import d.j.a.ble.StringIds
import d.j.a.ble.log.WgBleLog
import d.j.a.ble.send.PackFactory
import d.j.a.ble.send.PackRequestQueue
import com.afollestad.materialdialogs.MaterialDialog as ConfirmDialog
import com.afollestad.materialdialogs.input.input
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import java.io.File
import java.io.FileFilter

class WirelessWriteFileFragment : BaseFileListFragment(), WirelessBleManager.PackListener {

    override fun enableEdit(): Boolean = true

    /**
     * Only names ending in ".bin" pass, through the shared companion settingFilter.
     */
    override val fileFilter: FileFilter
        get() = settingFilter

    /**
     * netPsn and the two paths are set by prepareWriteFile from the matched file; the start
     * methods return silently while they are null.
     */
    private var netPsn: String? = null
    private var file1Path: String? = null
    private var file2Path: String? = null
    /**
     * These hold the CRC32 the gateway reported in its file-info reply, not the value computed
     * locally.
     */
    private var file1Crc32: Long? = null
    private var file2Crc32: Long? = null

    /**
     * 0 while eeprom.bin is sent and 1 for eeprom2.bin; onSendFinished reads it to choose ffInfo
     * or ffInfo2.
     */
    var currentFileIndex = 0

    /**
     * Set by setGatInfo and frz2, and read later by the FRZ branch and by frz2's ACK handler to
     * know what to join. Reading it before either has run throws.
     */
    lateinit var currentFilePath: String
    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        // Registers onReceiveNewPack with the manager; onDestroyView removes it again.
        WirelessBleManager.instance.addPackListener(this)
    }


    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        FileUtils.createOrExistsDir(ShareFiles.Companion.getChildDebugFileDir("tmp"))
    }

    /**
     * Counts port-1 data packs during a send and drives the first 95% of updateProgress; only
     * startWriteFile1 resets it, so the second file's progress carries on from the first.
     */
    var tipCnt = 0
    /**
     * Holds one of the companion constants. Its starting value -1 matches no branch in
     * onReceiveNewPack, so data packs are ignored until a command sets it.
     */
    var receiveType = -1

    /**
     * A single native helper per fragment. prepare() is called before each file, and its listeners
     * are installed in initListener.
     */
    val bleNativeUtil = DebugNativeLib()

    private fun prepareWriteFile(filePath: String, eeprom: String, localNetPsn: String?) {
        // Denominator lives in the companion object, so this value holds for later instances in
        // the same process. Each write sets it to 2 or back to 16.
        if (!WgVersionUtil.INSTANCE.isWg103){
            Denominator = 2.0f
        } else {
            Denominator = 16.0f
        }
        // When no match comes back, or the match has no first file, the method ends with no
        // message and nothing is sent.
        val matchBinFile = EepromFileUtils.instance.readEepromFile(filePath, eeprom, localNetPsn)
        if (matchBinFile != null && matchBinFile.file1Path != null) {
            netPsn = matchBinFile.netPsn
            file1Path = matchBinFile.file1Path

            // file2Path is the match's own: null when the file has no second part.
            file2Path = matchBinFile.file2Path
            startWriteFile1(matchBinFile.eeprom)
        }
    }



    private fun startWriteFile1(eeprom: String) {
        // The local copies shadow the fields, so the null checks also give non-null values for the
        // calls below.
        val file1Path = file1Path?: return
        WgBleLog.Companion.d("startWriteFile1")
        val netPsn = netPsn?: return
        currentFileIndex = 0
        bleNativeUtil.prepare()

        // Counters are reset here so that a new write starts its progress at 0%.
        prepareOperateFile()
        tipCnt = 0
        fractionalProcessMode = false
        setGatInfo(netPsn, eeprom, file1Path)

    }

    private fun startWriteFile2() {
        // Only WG103 gateways take a second file; any other model goes straight to fsync.
        if (!WgVersionUtil.INSTANCE.isWg103){
            fsync()
            return
        }
        WgBleLog.Companion.d("startWriteFile2")
        // A WG103 file with no second part also ends with fsync. The dialog is dismissed here
        // because onSendFinished keeps it open for WG103.
        if (file2Path == null) {
            waitingDlg.dismissDialog()
            fsync()
            return
        }
        val file2Path = file2Path ?: return

        // With the index at 1, onSendFinished will follow with ffInfo2 and not ffInfo.
        currentFileIndex = 1
        val netPsn = netPsn?: return

        bleNativeUtil.prepare()

        prepareOperateFile()
        frz2(file2Path)
    }

    fun setGatInfo(netPsn: String, eeprom: String, path: String) {
        // The path is kept in currentFilePath because frz sends no path, and the FRZ data reply
        // later reads it back.
        waitingDlg.show()
        currentFilePath = path
        val sendPack = PackFactory.createPack(GatewayCommands.instance.setGatewayInfo(netPsn, eeprom))
        PackRequestQueue.INSTANCE.send(sendPack, object : PacketListener<DataPacket>(3) {
            override fun finish() {
                super.finish()
            }

            override fun onResult(response: DataPacket) {
                super.onResult(response)
                // Only an ACK moves on; any other result leaves the chain stopped with the dialog
                // still showing.
                if (response.isAck) {
                    frz(path)
                }
            }
        })
    }

    fun frz(path:String) {
        // receiveType must be set before sending: the first file's join is started from the FRZ
        // data pack in onReceiveNewPack, not from this listener's ACK.
        receiveType = FRZ
        val sendPack = PackFactory.createPack(GatewayCommands.instance.freezeFile("\"eeprom.bin\""))
        PackRequestQueue.INSTANCE.send(sendPack, FrzAckCallback())
    }

    fun frz2(path: String) {
        currentFilePath = path
        receiveType = FRZ2
        // For the second file, join is started from this ACK.
        val sendPack = PackFactory.createPack(GatewayCommands.instance.freezeFile("\"eeprom2.bin\""))
        PackRequestQueue.INSTANCE.send(sendPack, object : PacketListener<DataPacket>(3) {
            override fun finish() {
                super.finish()
            }

            override fun onResult(response: DataPacket) {
                super.onResult(response)
                if (response.isAck) {
                    join(currentFilePath, "eeprom2.bin")
                }
            }
        })
    }

    fun join(path:String, binName:String = "eeprom.bin") {
        // The pack is built by type, not from a GatewayCommands payload. Its ACK starts the actual
        // data write for binName.
        val sendPack = PackFactory.Companion.createPackByType(1)
        PackRequestQueue.INSTANCE.send(sendPack, object : PacketListener<DataPacket>(3) {
            override fun finish() {
                super.finish()
            }

            override fun onResult(response: DataPacket) {
                super.onResult(response)
                if (response.isAck) {
                    WgBleLog.Companion.d("join成功 ")
                    writeSetting(path, binName)
                }
            }
        })
    }

    private fun ffInfo() {
        // FINFO makes onReceiveNewPack parse the reply as WirelessFinfo JSON and compare its crc32
        // with the local file.
        receiveType = FINFO
        val sendPack = PackFactory.createPack(GatewayCommands.instance.queryFileInfo("\"eeprom.bin\""))

        PackRequestQueue.INSTANCE.send(sendPack, FinfoAckCallback())
    }

    private fun ffInfo2() {
        // FINFO2 routes the reply to the second-file CRC check, which ends in fsync.
        receiveType = FINFO2
        val sendPack = PackFactory.createPack(GatewayCommands.instance.queryFileInfo("\"eeprom2.bin\""))

        PackRequestQueue.INSTANCE.send(sendPack, FinfoTwoAckCallback())
    }

    fun writeSetting(filePath:String, binName: String = "eeprom.bin") {
        // GWINFO_SETTINGS equals 1, which matches the `1 ->` branch of onReceiveNewPack, so port-1
        // data packs feed bleNativeUtil.recvQueue during the write.
        receiveType = GWINFO_SETTINGS
        // The file length is read here, at send time. The buffers the native code produces go out
        // through the mFileOpListener set in initListener.
        DebugNativeLib.writeFile(filePath, binName, FileUtils.getLength(filePath), 140)
    }


    fun fsync(){
        // Last step of every successful path. The success dialog shows only on ACK, and nothing is
        // shown otherwise.
        val cmdBytes= GatewayCommands.instance.syncFile()
        val sendPack = PackFactory.createPack(cmdBytes)
        PackRequestQueue.INSTANCE.send(sendPack, object : PacketListener<DataPacket>(3) {
            override fun finish() {
                super.finish()
            }

            override fun onResult(response: DataPacket) {
                super.onResult(response)
                if (response.isAck){
                    ConfirmDialog(requireContext()).apply {
                        message(text = "配置文件写入成功")
                        positiveButton(text = "确定")
                    }.show()
                }
            }
        })
    }



    /**
     * Counts the steps after progress reaches 95%; it is reset when fractional mode starts.
     */
    var fractionalCnt = 0
    /**
     * 是否准备开始处理小数
     */
    var fractionalProcessMode = false


    private fun updateProgress() {
        // Once 95% is reached, each call adds 0.01: fractionalCnt 0 shows 95.0 and 250 shows 97.5,
        // and the value is held at 99.9 from cnt 490 on.
        if (fractionalProcessMode) {
            var current = 95 + fractionalCnt++ / 100.0
            if (current > 99.9) current = 99.9
            waitingDlg.updateMessage("$current%")
        } else {
            // Post-increment uses the old count. With Denominator 16, count 1520 gives 95 and
            // switches to fractional mode; with 2, count 190 does the same.
            var current = tipCnt++ / Denominator
            if (current >= 95) {
                fractionalProcessMode = true
                fractionalCnt = 0
                current = 95f
            }
            waitingDlg.updateMessage("$current%")
        }
    }

    private fun prepareOperateFile() {
        // Called before each file's gateway commands so the manager is ready for sendFileData.
        WirelessBleManager.instance.prepareFileOperation()
    }



    override fun initListener() {
        super.initListener()
        bleNativeUtil.apply {
            // The native code calls this for each outgoing buffer. A failed send only shows a
            // retry message on the UI thread and does not stop the native send.
            mFileOpListener = ByteWriter { buffer ->
                WgBleLog.Companion.d("ble write")
                if (!WirelessBleManager.instance.sendFileData(buffer )) {
                    ThreadUtils.runOnUiThread { DialogHelper.INSTANCE.showMessage(requireContext(), "文件发生失败，请重试", null) }
                }
            }
            listener = object : DebugNativeLib.Listener {
                override fun onPrepareReceived() {
                }

                // Work moves to the UI thread because this touches dialogs and starts the next
                // request.
                override fun onSendFinished() {
                    ThreadUtils.runOnUiThread {
                        WirelessBleManager.instance.removeSendTimeout()
                        WgBleLog.Companion.d("finishedSend")

                        // For a non-WG103 gateway the dialog closes here, since its chain ends
                        // after the first CRC check.
                        if (!WgVersionUtil.INSTANCE.isWg103){
                            waitingDlg.dismissDialog()
                        }

                        if (currentFileIndex == 0){
                            ffInfo()
                        }else if (currentFileIndex == 1){
                            waitingDlg.dismissDialog()
                            ffInfo2()
                        }
                    }
                }

                override fun onReceiveFinished() {
                    DebugLibHooks.attach(this)
                }
            }
        }

    }

    override fun onRightMenuClick() {
        super.onRightMenuClick()
        ConfirmDialog(requireContext()).apply {
            title(text = "提示：")
            message(text = "是否删除所有配置文件？")
            positiveButton(text = "确定") {
                // Deletion carries on after a failure. clearAll runs only if every entry was
                // deleted, so a partial failure leaves the list as it was.
                var isOk = true
                listDirs().forEach {
                    if (!FileUtils.delete(it)) isOk = false
                }
                if (isOk) {
                    clearAll()
                    ToastUtils.showShort("清空文件成功")
                } else {
                    ToastUtils.showShort("清空文件失败")
                }
            }
            negativeButton(StringIds.cancel)
            show()
        }
    }

    override fun onTest() {
        super.onTest()
        // Sends the request now in the queue again without rebuilding it.
        PackRequestQueue.INSTANCE.resendCurrent()
    }

    override fun onItemClick(filePath: String, baseName: String) {
        // Writing needs the gateway version, because prepareWriteFile and startWriteFile2 branch
        // on the model.
        if (WgVersionUtil.INSTANCE.getNetVersion() == null){
            ToastUtils.showShort("网关型号、版本信息获取失败，文件功能暂不可用")
            return
        }
        val intro = EepromFileUtils.instance.readBinSize(filePath)
        val localNetPsn = intro?.netPSN
        // With a PSN in the file header, that PSN is passed on. Without one, only standard or
        // split eeprom names are accepted, and a null PSN is passed.
        if (localNetPsn != null) {
            Log.d(TAG, "onItemClick: $intro")
            ConfirmDialog(requireContext()).apply {
                message(text = "开始写入配置文件[$baseName]?")
                positiveButton(text = "确定") {
                    prepareWriteFile(filePath, baseName, localNetPsn)
                }
                negativeButton(text = "取消")
                show()
            }
        }else{

            // This shadows the baseName parameter with the name read from the path.
            val baseName = FileUtils.getFileName(filePath)

            if (EepromFileUtils.instance.isStandardEepromName(baseName)||EepromFileUtils.instance.isSplitEepromName(baseName)) {
                ConfirmDialog(requireContext()).apply {
                    message(text = "开始写入配置文件[$baseName]?")
                    positiveButton(text = "确定") {
                        prepareWriteFile(filePath, baseName, null)
                    }
                    negativeButton(text = "取消")
                    show()
                }
            } else {
                ToastUtils.showShort("文件格式错误，请选择名称为‘[型号]-[PSN]-[日期]-eeprom.bin’样式的文件")
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onEdit(currentPath: String, pos: Int) {
        val baseName = FileUtils.getFileName(currentPath)
        ConfirmDialog(requireContext()).apply {
            input(hint = "请输入新文件名", prefill = baseName) { _, text ->
                val input = text.toString().trim()
                // An empty name keeps the dialog's input unapplied and shows a toast. A file that
                // no longer exists is passed over without a message.
                if (input.isEmpty()) {
                    ToastUtils.showLong("文件名不能为空")
                    return@input
                }
                if (FileUtils.isFileExists(currentPath)) {
                    if (FileUtils.rename(currentPath, input)) {
                        // The new path is rebuilt from the old parent and the typed name, so the
                        // adapter item points at the renamed file.
                        val newPath = File(currentPath).parent + File.separator + input
                        val fileItem = getAdapterItemAt(pos) as FileItem
                        fileItem.setFilePath(newPath)
                        notifyAdapterItemChanged(pos)
                        ToastUtils.showLong("文件名修改成功")
                    } else {
                        ToastUtils.showLong("文件名修改失败")
                    }
                }
            }
            positiveButton(res = StringIds.confirm)
            negativeButton(res = StringIds.cancel)
            show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the addPackListener in initDataAfterWidget, so packs stop arriving once the
        // view is gone.
        WirelessBleManager.instance.removePackListener(this)
    }

    override fun onReceiveNewPack(parseResult: DataPacket) {
        // EOF ends the whole screen: the dialog cannot be cancelled, and confirming it finishes
        // the activity.
        if (parseResult.isEof) {
            waitingDlg.dismissDialog()
            ConfirmDialog(requireContext()).apply {
                cancelable(false)
                message(text = "本次传输失败，请稍后重试！！！")
                positiveButton(text = "确定") {
                    requireActivity().finish()
                }
                show()
            }
            return
        }
        if (parseResult.isData) {
            // FRZ2 and GWINFO_RES have no branch, so data packs that arrive under them are
            // ignored.
            when (receiveType) {
                FINFO -> {
                    val check = WirelessFinfo.CHECK
                    var fInfo: WirelessFinfo? = null
                    if (parseResult.payload != null) {
                        val bytes = parseResult.payload!!
                        // A payload under 10 bytes, text that fails WirelessFinfo.CHECK, or a Gson
                        // error all leave fInfo null. In that case nothing follows and the waiting
                        // dialog stays open.
                        if (bytes.size >= 10) {
                            val json = BytesUtil.toText(bytes, Charsets.UTF_8).trim('\r', '\n')
                            if (check.invoke(json)) {
                                try {
                                    fInfo = GsonUtils.fromJson(json, WirelessFinfo::class.java)
                                } catch (e: Exception) {
                                    Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: $json----end")
                                    Log.d("IotJsonUtil", "getJsonBean ex: ${e.localizedMessage}")
                                    e.printStackTrace()
                                }
                            } else {
                                Log.e("IotJsonUtil", " predicate fail: $json")
                            }
                        }
                    }
                    if (fInfo != null) {
                        // crcFile is the locally computed CRC of the file just sent, and also
                        // stores the gateway's value in file1Crc32. Equal values go on to the
                        // second file; a mismatch stops with an error.
                        val crcFile = DebugNativeLib.crcFile(file1Path).also {
                            file1Crc32 = fInfo.crc32
                        }
                        WgBleLog.Companion.d("onReceiveNewPack: $crcFile ${fInfo.crc32}")
                        if (fInfo.crc32 == crcFile) {
                            startWriteFile2()
                        } else {
                            waitingDlg.dismissDialog()
                            DialogHelper.INSTANCE.showMessage(requireContext(), "crc校验失败，请重试", null)
                        }
                    }
                }
                FINFO2 -> {
                    val check = WirelessFinfo.CHECK
                    var fInfo: WirelessFinfo? = null
                    if (parseResult.payload != null) {
                        val bytes = parseResult.payload!!
                        if (bytes.size >= 10) {
                            val json = BytesUtil.toText(bytes, Charsets.UTF_8).trim('\r', '\n')
                            if (check.invoke(json)) {
                                try {
                                    fInfo = GsonUtils.fromJson(json, WirelessFinfo::class.java)
                                } catch (e: Exception) {
                                    Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: $json----end")
                                    Log.d("IotJsonUtil", "getJsonBean ex: ${e.localizedMessage}")
                                    e.printStackTrace()
                                }
                            } else {
                                Log.e("IotJsonUtil", " predicate fail: $json")
                            }
                        }
                    }
                    if (fInfo != null) {
                        // Same check for eeprom2.bin. A match goes straight to fsync, which ends
                        // the write.
                        val crcFile = DebugNativeLib.crcFile(file2Path).also {
                            file2Crc32 = fInfo.crc32
                        }
                        WgBleLog.Companion.d("onReceiveNewPack2: $crcFile ${fInfo.crc32}")
                        if (fInfo.crc32 == crcFile) {
                            ToastUtils.showShort("校验成功")
                            fsync()
                        } else {
                            waitingDlg.dismissDialog()
                            DialogHelper.INSTANCE.showMessage(requireContext(), "crc校验失败，请重试", null)
                        }
                    }
                }
                FRZ -> {
                    // The data reply to frz starts the join for the first file, with the path set
                    // in setGatInfo.
                    join(currentFilePath)
                }
                1 -> {
                    // Only port-1 payloads count. Each one advances the progress once and adds its
                    // bytes to the native receive queue on the UI thread.
                    if (parseResult.port == 1) {
                        parseResult.payload?.let { run ->
                            ThreadUtils.runOnUiThread {
                                WgBleLog.Companion.d("----------->add recvQueue: ${BytesUtil.toHexLimited(run)}")
                                updateProgress()
                                bleNativeUtil.recvQueue.addAll(run.asList())
                            }
                        }
                    }
                }
            }
        }
    }


    companion object {

        /**
         * Shared by all instances. Progress percent is tipCnt divided by this, so a smaller value
         * reaches 95% in fewer packs.
         */
        private var Denominator = 16.0f

        /**
         * Values for receiveType. GWINFO_SETTINGS is matched by the literal 1 in onReceiveNewPack.
         */
        const val GWINFO_RES = 0
        const val GWINFO_SETTINGS = 1
        const val FINFO = 2
        const val FINFO2 = 3
        const val FRZ = 4
        const val FRZ2 = 5

        var settingFilter = FileFilter { pathname -> pathname.name.endsWith(".bin") }
        private const val TAG = "WirelessSettingFie"

        /**
         * Opens IotSimpleActivity with this fragment as its content, with the title and
         * primary-colour title bar from StringIds and ColorIds.
         */
        fun open(cxt: Context) {
            cxt.startActivity(
                BaseSampleActivity.Companion.createIntent(
                    cxt, IotSimpleActivity::class.java, ActivityParams(
                        WirelessWriteFileFragment::class.java,
                        StringIds.titleRes,
                        null,
                        MenuConfig(ViewStyle(titleTextRes = StringIds.titleTextRes, titleBarBackgroundRes = ColorIds.primaryColor)),
                        true
                    ), null
                )
            )
        }

    }


}
