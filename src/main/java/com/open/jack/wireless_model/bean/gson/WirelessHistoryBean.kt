/*
 * Models one history message record, with helpers to format its time, show its msg code in hex and
 * test for an empty alarm payload.
 */
package com.open.jack.wireless_model.bean.gson

import com.blankj.utilcode.util.TimeUtils.millis2String

data class WirelessHistoryBean(val bus_addr: Int,
                               val `class`: Int,
                               val cmd: String,
                               val data: String,
                               val fcnt: Int, val level: Int,
                               val msg: Int,
                               val psn: String,
                               val rssi: Int, val snr: Int,
                               val time: Long,
                               val type: String) {

    companion object {

        private const val TAG = "WirelessHistoryBean"

        val predicate: (String) -> Boolean =
            { atString -> atString.contains("+PMSG") }

    }

    /**
     * time is in seconds, so it is multiplied by 1000 to give the milliseconds millis2String
     * takes; 5 becomes 5000.
     */
    val timeStr: String
        get() = millis2String(time*1000)

    fun msgHexStr(): String {
        // Gives lowercase hex with no leading zeros, so msg 10 gives "a".
        return Integer.toHexString(msg)
    }

    fun noAlarm(): Boolean {
        // Only the exact string "00" counts; a null data returns false because the literal is the
        // receiver.
        return "00".equals(data)
    }

}
