/*
 * Holds a device record parsed from a reply. CHECK accepts text that contains either of two
 * markers. The two helpers build display strings by passing class and type_id, plus data for
 * staStr, to WirelessTopoBean and StaTextParser.
 */
package com.peltarel.fire.sharesystem.model.response.json.wg103

import app.sta.text.StaTextParser

data class WirelessRegDevice(
    val bus_addr: String,
    val `class`: Int,
    val cmd: String,
    val data: String,
    val event: Int,
    val level: Int,
    val `msg`: Int,
    val psn: String,
    val type: String,
    val type_id: Int?
) {
    companion object {
        private val TAG = WirelessRegDevice::class.java.simpleName

        val CHECK = { atString: String ->
            if (atString.contains("+MJOIN") || atString.contains("+MPART")) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; it stays null
     * until a caller sets it.
     */
    var resultStr: String? = null

    fun deviceTypeStr():String{
        return WirelessTopoBean.getDeviceType(`class`, type_id)
    }

    /**
     * type_id may be null and is passed on unchanged.
     */
    fun staStr(): String{
        return StaTextParser.parseText(`class`,data, type_id)
    }
}
