/*
 * Pulls the gateway's eeprom.bin through GatewayClient into a debug folder and offers it for
 * sharing once its checksum matches. A tap sends the join packet, and its ack triggers gwInfo().
 * The JSON reply names the local temp file, starts the native receiver on its own thread and asks
 * for the file size. Port-1 packets feed that receiver; when it reports the end, the fragment asks
 * for the file info and compares its crc32 with the native CRC of the temp file. waitAckFrom and
 * waitDataFrom hold which reply is awaited, and packets of any other kind are ignored.
 */
package com.torronia.fire.wg1034g.functions.transferfile

import android.content.Context
import android.os.Bundle
import android.util.Log
import app.base.BaseSampleActivity
import app.ble.packet.DataPacket
import app.ble.util.BytesUtil
import app.debug.io.ByteWriter
import app.device.command.GatewayCommands
import app.export.ShareFiles
import app.gateway.GatewayClient
import app.gateway.PacketFactory
import app.gateway.PacketSender
import app.params.ActivityParams
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.nativelibrary.DebugNativeLib
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.sharesystem.model.response.json.FacilityItemBean
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessFinfo
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessGwInfo
import com.peltarel.fire.wg1034g.databinding.Wg103FragmentDownloadFileBinding
import com.torronia.fire.wg1034g.BaseWg103WirelessFragment

/**
 * Reads the gateway's config file (function list item 6) over the TCP relay, as its twin, the
 * wireless read page, does over BLE: JOIN, GWINFO names the file (<netpsn>-<eeprom>-eeprom.bin),
 * FSZ has the gateway send eeprom.bin over ZModem on port 1 into a ".tmp" file (the native
 * receiver), FINFO's CRC must match before the ".tmp" is dropped and the file offered for sharing.
 */
class Wg103ReadFileFragment : BaseWg103WirelessFragment<Wg103FragmentDownloadFileBinding>() {
    /**
     * One engine serves the whole page: it is prepared before each transfer, exited when the
     * receive finishes, and exited again when the view is destroyed.
     */
    val nativeUtil = DebugNativeLib()
    /**
     * Null until a gateway-info reply arrives, and requestFileInfo returns at once while it is
     * null, so the CRC button does nothing before a transfer is set up. It keeps the .tmp suffix:
     * netpsn 12 and eeprom 3 give 12-3-eeprom.bin.tmp.
     */
    var tempFileName: String? = null
    /**
     * The same folder is given to the native receiver and used for the CRC path, the rename and
     * the share, and initListener creates it before any button can start a transfer.
     */
    private val dir = ShareFiles.Companion.getChildDebugFileDir("gwSetting")

    init {
        autoRequest = false
    }

    override fun initListener() {
        super.initListener()
        FileUtils.createOrExistsDir(dir)
        // Both buttons start from the join, so a second tap reruns the whole exchange and sets up
        // a fresh temp file name.
        binding.btnStart.setOnClickListener { join() }
        binding.btnReadFile.setOnClickListener { join() }
        binding.btnCheckSum.setOnClickListener { requestFileInfo() }
        // Bytes the native engine has to send back during the transfer go straight out through
        // GatewayClient.sendFileData.
        nativeUtil.mFileOpListener = ByteWriter { bytes -> GatewayClient.getInstance().sendFileData(bytes) }
        nativeUtil.listener = object : DebugNativeLib.Listener {
            override fun onPrepareReceived() {}
            override fun onSendFinished() {}
            // The engine is exited before the CRC query, and the query is posted to the UI thread
            // because its reply ends in toasts and dialogs.
            override fun onReceiveFinished() {
                nativeUtil.exit()
                ThreadUtils.runOnUiThread { requestFileInfo() }
            }
        }
    }

    private fun join() {
        waitingDlg.show()
        // The connection is readied for the file exchange, and waitAckFrom is set, before the join
        // goes out, so its ack is always recognised.
        GatewayClient.getInstance().prepareOperateFile()
        waitAckFrom = ACK_FOR_JOIN
        PacketSender.INSTANCE.sendPacket(PacketFactory.INSTANCE.createForType(1), null, null)
    }

    override fun onParseAck(parseResult: DataPacket) {
        // Only the join's ack leads on; the marker is cleared first, so a repeated ack does not
        // send the gateway-info request twice.
        if (waitAckFrom == ACK_FOR_JOIN) {
            waitAckFrom = -1
            gwInfo()
        }
    }

    private fun requestFileInfo() {
        if (tempFileName == null) return
        waitDataFrom = DATA_FOR_FINFO
        // The quotes are part of the command argument, so the gateway receives the file name
        // quoted.
        val cmd = GatewayCommands.instance.queryFileInfo("\"eeprom.bin\"")
        PacketSender.INSTANCE.sendPacket(PacketFactory.INSTANCE.createFromString(cmd, 0), null, null)
    }

    private inline fun <reified T> fromJson(bytes: ByteArray?, check: (String) -> Boolean): T? {
        // Payloads under 10 bytes are taken as not JSON. These, along with payloads rejected by
        // the type's CHECK or that Gson cannot parse, give null; the caller then returns and keeps
        // waiting.
        if (bytes == null || bytes.size < 10) return null
        // Line breaks at either end are stripped before the check, so a reply ending in CR/LF
        // still passes.
        val json = BytesUtil.toText(bytes, Charsets.UTF_8).trim('\r', '\n')
        if (!check(json)) return null
        return try {
            GsonUtils.fromJson(json, T::class.java)
        } catch (e: Exception) {
            Log.d("IotJsonUtil", "getJsonBean ex: ${e.localizedMessage}")
            null
        }
    }

    override fun onParseData(parseResult: DataPacket) {
        super.onParseData(parseResult)
        // Port 1 carries the file content itself: its bytes go to the native receive queue
        // whatever reply is awaited, and never reach the JSON handling below.
        if (parseResult.port == 1) {
            parseResult.payload?.let { nativeUtil.recvQueue.addAll(it.toList()) }
            return
        }
        when (waitDataFrom) {
            DATA_FOR_GW -> {
                // A packet that is not gateway-info JSON leaves waitDataFrom set, so the next
                // packet is tried.
                val info: WirelessGwInfo = fromJson(parseResult.payload, WirelessGwInfo.CHECK) ?: return
                waitDataFrom = -1
                tempFileName = "${info.netpsn}-${info.eeprom}-eeprom.bin.tmp"
                // Folder and name are set before readFile starts, and the size query is sent last,
                // so the receiver is running before the gateway begins sending.
                nativeUtil.prepare()
                DebugNativeLib.setDirName(dir)
                DebugNativeLib.setFileName(tempFileName)
                Thread { DebugNativeLib.readFile() }.start()
                val cmd = GatewayCommands.instance.queryFileSize("\"eeprom.bin\"")
                PacketSender.INSTANCE.sendPacket(PacketFactory.INSTANCE.createFromString(cmd, 0), null, null)
            }
            DATA_FOR_FINFO -> {
                val info: WirelessFinfo = fromJson(parseResult.payload, WirelessFinfo.CHECK) ?: return
                waitDataFrom = -1
                waitingDlg.dismiss()
                val fileName = "$dir/$tempFileName"
                // On a match the file is renamed in place, since FileUtils.rename takes a bare
                // name: 12-3-eeprom.bin.tmp becomes 12-3-eeprom.bin in the same folder.
                if (info.crc32 == DebugNativeLib.crcFile(fileName)) {
                    val newName = tempFileName!!.removeSuffix(".tmp")
                    FileUtils.rename(fileName, newName)
                    MaterialDialog(requireContext()).show {
                        // Back and outside taps cannot close this dialog; both buttons end the
                        // activity, the share button after sharing.
                        cancelable(false)
                        message(text = "接收配置文件成功")
                        positiveButton(text = "分享") {
                            ShareFiles.Companion.shareFile("$dir/$newName", null)
                            requireActivity().finish()
                        }
                        negativeButton(text = "取消") { requireActivity().finish() }
                    }
                } else {
                    // On a mismatch the temp file and tempFileName stay as they are, so the CRC
                    // button can ask again.
                    ToastUtils.showShort("crc校验失败，接收接配置失败，请重试")
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the native engine and ends the gateway's file mode even when the transfer never
        // finished.
        nativeUtil.exit()
        GatewayClient.getInstance().endOperate()
    }

    companion object {
        /**
         * Values for waitDataFrom and waitAckFrom; -1 marks that nothing is awaited.
         */
        const val DATA_FOR_FINFO = 2
        const val ACK_FOR_JOIN = 1

        fun start(cxt: Context, item: FacilityItemBean) {
            // The facility goes in the bundle under BUNDLE_KEY0, and IotSimpleActivity hosts this
            // fragment under the given title.
            val bundle = Bundle().apply { putParcelable("BUNDLE_KEY0", item) }
            val params = ActivityParams(Wg103ReadFileFragment::class.java, null, "读取配置文件", null, true)
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity::class.java, params, bundle))
        }
    }
}
