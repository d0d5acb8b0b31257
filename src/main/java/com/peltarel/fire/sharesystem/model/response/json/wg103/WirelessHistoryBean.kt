/*
 * Holds one +PMSG history record and turns its raw fields into display text: time as a date
 * string, msg as hex, and a status line from class, data and type_id.
 */
package com.peltarel.fire.sharesystem.model.response.json.wg103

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
    val type_id: Int?,
    ) {
    companion object {
        private const val TAG = "WirelessHistoryBean"
        val CHECK = { atString:String ->
            atString.contains("+PMSG") }
    }
    /**
     * Scales to milliseconds for TimeUtils, so time 60 formats as one minute after the epoch.
     */
    fun getTimeStr():String {
        // time is in seconds
        val dateStr = TimeUtils.millis2String(time * 1000)

        return dateStr
    }
    /**
     * Unpadded lowercase hex, so msg 255 gives ff and negatives show as 32-bit two's complement.
     */
    fun msgHexStr() = Integer.toHexString(msg)

    fun staStr(): String {
        return StaTextParser.parseText(`class`, data, type_id)
    }

}
