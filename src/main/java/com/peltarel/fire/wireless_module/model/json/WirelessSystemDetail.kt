/*
 * Holds the device identity reply shown in the sample above, with a check that a raw string looks
 * like such a reply and a helper that formats its date, which is in seconds.
 */
package com.peltarel.fire.wireless_module.model.json

import com.blankj.utilcode.util.TimeUtils

/**
 * ```
 * {
 *  "name":"MY-WCNF01-A",
 *  "info":"MY-WCNF01-A Console APP",
 *  "psn":"SN:12345678",
 *  "date":1560168677,
 *  "cmd":"+CGMI:"
 * }
 * ```
 */
data class WirelessSystemDetail(val cmd: String,
                                val date: Long?,
                                val info: String,
                                val name: String,
                                val psn: String) {
    companion object {
        const val TAG = "WirelessSystemDetail"
        /**
         * True only when both markers appear, so a line with "+CGMI:" but no psn key is rejected.
         */
        val CHECK = fun(atString: String): Boolean {
            return atString.contains("+CGMI") && atString.contains("psn")
        }
    }

    // date is in seconds, the formatter takes milliseconds
    fun dateStr() = if (date != null) TimeUtils.millis2String(date * 1000) else null
}
