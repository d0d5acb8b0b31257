/*
 * Sends the AT command typed on this screen over BLE and shows the device's reply. senCMD turns
 * the command into a packet: hex text is parsed into raw bytes, and plain text is wrapped by
 * GatewayCommands. It then attaches a reply callback that trims the reply to its reported length
 * and passes it to updateDisplay, and queues the packet on PackRequestQueue. The companion's
 * launch opens this fragment inside IotSimpleActivity.
 */
package com.peltarel.fire.wireless_module.home.functions

import android.content.Context
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.wireless_module.R
import app.base.BaseSampleActivity
import app.params.ActivityParams
import app.params.MenuConfig
import app.ui.binding.HexCodec
import app.ble.util.BytesUtil
import d.j.a.ble.send.PackFactory
import d.j.a.ble.send.PackRequestQueue
import theme.ChartStyles
import app.wg.protocol.packet.Packet
import app.device.command.GatewayCommands

class ATCmdTransFragment : com.peltarel.fire.sharesystem.wgxx.BaseATCmdTransFragment() {

    companion object {
        private val TAG = "ATCmdTransFragment"
        /**
         * Builds the activity parameters (this fragment class, the title string, the menu config
         * and the true flag) and starts IotSimpleActivity with them.
         */
        fun launch(cxt: Context) {
            val menuConfig = MenuConfig(ChartStyles.bodyStyle)
            val params = ActivityParams(
                ATCmdTransFragment::class.java,
                R.string.at_cmd_trans,
                null,
                menuConfig,
                true
            )
            cxt.startActivity(
                BaseSampleActivity.Companion.createIntent(
                    cxt,
                    IotSimpleActivity::class.java,
                    params,
                    null
                )
            )
        }
    }

    override fun senCMD(cmd: String) {
        super.senCMD(cmd)
        // With hexSend on, cmd must be hex text and is sent as raw bytes; otherwise the text is
        // wrapped, and sendCRCL picks the boolean passed to wrapData.
        val pack: Packet? = if (atConfig.hexSend) {
            PackFactory.createBinaryPack(
                HexCodec.INSTANCE.hexToBytes(cmd)
            )
        } else {
            if (!atConfig.sendCRCL) {
                PackFactory.createPack(
                    GatewayCommands.instance.wrapData(cmd, false)
                )
            } else {
                PackFactory.createPack(
                    GatewayCommands.instance.wrapData(cmd, true)
                )
            }
        }
        // If no packet was built, nothing is queued.
        pack?.apply {
            responded = true
            callback = fun(
                data: ByteArray, len: Int, txt: String
            ) {
                // Replies that arrive while startRecving is false are dropped.
                if (!startRecving) {
                    return
                }
                // Only the first len bytes of the buffer hold the response
                val bytes = when {
                    data.size == len -> {
                        data
                    }
                    // For example, a 64-byte buffer with len 10 yields its first 10 bytes.
                    data.size > len -> {
                        data.take(len).toByteArray()
                    }
                    else -> {
                        // A buffer shorter than len cannot be trusted, so the callback's txt is
                        // shown instead.
                        null
                    }
                }
                if (bytes != null) {
                    updateDisplay(
                        if (decoderMode) {
                            // In decoder mode the bytes are decoded as UTF-8 and leading and
                            // trailing '\r'/'\n' are stripped; otherwise txt is shown.
                            BytesUtil.toText(bytes, Charsets.UTF_8).trim('\r', '\n')
                        } else {
                            txt
                        }
                    )
                } else {
                    updateDisplay(txt)
                }
            }
            valid = false
            PackRequestQueue.INSTANCE.send(this, null)
        }

    }

}
