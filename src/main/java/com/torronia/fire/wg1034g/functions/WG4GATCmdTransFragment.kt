/*
 * A screen that sends a typed AT command to the gateway and shows the reply. senCMD builds one
 * packet from the text or from hex, attaches a callback that shows incoming bytes as text or hex
 * depending on decoderMode, and hands the packet to the sender. Replies are shown only while
 * startRecving is true.
 */
package com.torronia.fire.wg1034g.functions

import android.content.Context

import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.sharesystem.wgxx.BaseATCmdTransFragment

import d.j.a.constants.StringRes
import theme.ChartStyles
import app.device.command.GatewayCommands
import app.wg.protocol.packet.Packet
import app.params.ActivityParams
import app.base.BaseSampleActivity
import app.params.MenuConfig
import app.ui.binding.HexCodec
import app.ble.util.BytesUtil
import app.gateway.PacketFactory
import app.gateway.PacketSender

class WG4GATCmdTransFragment : BaseATCmdTransFragment() {

    override fun senCMD(cmd: String) {
        super.senCMD(cmd)
        val packet: Packet

        // In text mode the command is wrapped by GatewayCommands, with atConfig.sendCRCL passed
        // straight through as the second argument. In hex mode cmd is parsed into raw bytes
        // instead.
        if (!atConfig.hexSend) {

            packet = if (!atConfig.sendCRCL) {
                PacketFactory.INSTANCE.createFromString(GatewayCommands.instance.wrapData(cmd, false), 0)
            } else {
                PacketFactory.INSTANCE.createFromString(GatewayCommands.instance.wrapData(cmd, true), 0)
            }
        } else {
            packet = PacketFactory.INSTANCE.createFromBytes(HexCodec.INSTANCE.hexToBytes(cmd), 0, 3)
        }

        packet.responded = true
        packet.callback = { byteBuffer, size, hexStr ->
            if (startRecving)
                if (byteBuffer.size == size) {
                    updateDisplay(if (decoderMode) BytesUtil.toText(byteBuffer, Charsets.UTF_8).trim('\r', '\n') else hexStr)
                } else if (byteBuffer.size > size) {
                    updateDisplay(if (decoderMode) BytesUtil.toText(byteBuffer.take(size).toByteArray(), Charsets.UTF_8).trim('\r', '\n') else hexStr)
                } else {
                    updateDisplay(hexStr)
                }
        }
        packet.isValid = false
        PacketSender.INSTANCE.sendPacket(packet, null, null)
    }



    companion object {
        private const val TAG = "WG4GATCmdTransFragment"

        fun launch(cxt: Context) {

            cxt.startActivity(BaseSampleActivity.Companion.createIntent(
                    cxt, IotSimpleActivity::class.java,
                    ActivityParams(WG4GATCmdTransFragment::class.java, StringRes.atCmdTransTitle, null, MenuConfig(ChartStyles.instance.titleStyle), true),
                    null))
        }
    }
}
