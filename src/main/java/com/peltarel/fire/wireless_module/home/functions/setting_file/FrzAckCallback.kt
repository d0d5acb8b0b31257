/*
 * Listener that frz sends with the eeprom.bin freeze command; it is built with argument 3 and only
 * delegates to PacketListener.
 */
package com.peltarel.fire.wireless_module.home.functions.setting_file

import ble.listener.PacketListener
import app.ble.packet.DataPacket

class FrzAckCallback : PacketListener<DataPacket>(3) {
    override fun finish() {
        super.finish()
    }

    override fun onResult(response: DataPacket) {
        super.onResult(response)
        if (response.isAck) {

        }
    }
}
