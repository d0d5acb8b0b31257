/*
 * Same delegation as FinfoAckCallback but built with PacketListener(3); ffInfo2 in
 * WirelessWriteFileFragment sends it with the eeprom2.bin file-info query.
 */
package com.peltarel.fire.wireless_module.home.functions.setting_file

import ble.listener.PacketListener
import app.ble.packet.DataPacket

class FinfoTwoAckCallback : PacketListener<DataPacket>(3) {
    override fun finish() {
        super.finish()
    }

    override fun onResult(response: DataPacket) {
        super.onResult(response)
        if (response.isAck) {

        }
    }
}
