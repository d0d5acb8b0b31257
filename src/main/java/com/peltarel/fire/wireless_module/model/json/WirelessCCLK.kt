/*
 * Holds a parsed +CCLK reply for a psn, and dateStr formats its date with TimeUtils after
 * multiplying by 1000.
 */
package com.peltarel.fire.wireless_module.model.json

import com.blankj.utilcode.util.TimeUtils

data class WirelessCCLK(
    val cmd: String,
    val date: Long,
    val psn: String,
) {
    companion object {
        private const val TAG = "WirelessCCLK"

        /**
         * Both substrings are required, so a +CCLK string without date does not match.
         */
        val CHECK = { atString: String ->
            atString.contains("+CCLK") && atString.contains("date")
        }
    }

    // date is in seconds
    fun dateStr() = TimeUtils.millis2String(date * 1000)
}
