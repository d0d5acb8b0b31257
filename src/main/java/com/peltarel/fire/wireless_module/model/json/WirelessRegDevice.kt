/*
 * Holds a device record from strings containing "+MJOIN" or "+MPART". deviceTypeStr asks
 * WirelessTopoBean for a type name, and staStr asks StaTextParser for text.
 */
package com.peltarel.fire.wireless_module.model.json

import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessTopoBean

import app.sta.text.StaTextParser

data class WirelessRegDevice(
    val bus_addr: String,
    val `class`: Int,
    val cmd: String,
    val data: String,
    val event: Int,
    val level: Int,
    val msg: Int,
    val psn: String,
    val type: String,
    val type_id : Int?,
    ) {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode and copy ignore it. It
     * starts as null.
     */
    var resultStr: String? = null

    fun deviceTypeStr(): String {
        return WirelessTopoBean.getDeviceType(`class`, type_id)
    }

    fun staStr(): String {
        return StaTextParser.parseText(`class`, data, type_id)
    }

    companion object {

        private val TAG = "WirelessRegDevice"
        val CHECK: (atString: String) -> Boolean = { atString ->
            atString.contains("+MJOIN") || atString.contains("+MPART")
        }
    }
}
