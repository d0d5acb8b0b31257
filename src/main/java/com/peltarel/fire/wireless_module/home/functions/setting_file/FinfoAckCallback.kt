/*
 * Packet listener for file-info query replies; both overrides only delegate to PacketListener, so
 * all behaviour is the base class's.
 */
package com.peltarel.fire.wireless_module.home.functions.setting_file

import ble.listener.PacketListener
import app.ble.packet.DataPacket

class FinfoAckCallback : PacketListener<DataPacket>() {
    override fun finish() {
        super.finish()
    }

    override fun onResult(response: DataPacket) {
        super.onResult(response)
        if (response.isAck) {

        }
    }
}
