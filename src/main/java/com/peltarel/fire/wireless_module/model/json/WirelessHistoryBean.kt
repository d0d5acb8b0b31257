/*
 * Holds one +PMSG history record and renders its time, its msg code in hex and a StaTextParser
 * text for display.
 */
package com.peltarel.fire.wireless_module.model.json

import app.sta.text.StaTextParser
import com.blankj.utilcode.util.TimeUtils

data class WirelessHistoryBean(
    val bus_addr: Int,
    val `class`: Int,
    val cmd: String,
    val data: String?,
    val fcnt: Int,
    val level: Int,
    val msg: Int,
    val psn: String,
    val rssi: Int?,
    val snr: Int?,
    val time: Long,
    val type: String,
    val dr: Int?,
    val power: Int?,
    val type_id: Int?
){
    companion object{
        private const val TAG = "WirelessHistoryBean"

        /**
         * Any string containing +PMSG passes; no other field is checked.
         */
        val CHECK : (String) -> Boolean = lambda@ { atString ->
            if (atString.contains("+PMSG"))
            {
                return@lambda true
            }
            return@lambda false
        }
    }

    // time is in seconds
    val timeStr : String
        get() {
            // Seconds are scaled to milliseconds before millis2String, e.g. 1700 becomes 1700000.
            return TimeUtils.millis2String(time*1000)
        }

    fun msgHexStr() : String
    {
        // Lowercase hex with no prefix or padding, e.g. msg 255 gives ff.
        return Integer.toHexString(msg)
    }



    fun staStr(): String{
        // Passes class, data and type_id; data and type_id may be null.
        return StaTextParser.parseText(`class`,data,type_id)
    }

}
