/*
 * Holds one parsed device-detail record and formats its date and version.
 */
package com.peltarel.fire.sharesystem.model.response.json.wg103

import com.blankj.utilcode.util.TimeUtils

data class Wg103NetDetail(
    val cmd: String,
    /**
     * Unix time in seconds
     */
    val date: Long?,
    val info: String,
    val name: String?,
    val psn: String,
    var version: String?,
    var profile_ver: Int?
) {
    companion object {
        const val TAG = "WirelessSystemDetail"

        /**
         * Tells whether an AT response string holds this record.
         */
        val CHECK: (String) -> Boolean = { atString ->
            atString.contains("+CGMI") && atString.contains("psn")
        }
    }

    /**
     * Scales seconds to milliseconds before formatting; a null date gives null.
     */
    fun dateStr(): String? {
        return date?.run {
            TimeUtils.millis2String(date * 1000L)
        }
    }

    /**
     * Maps 1 and 0 to two fixed labels, anything else to empty.
     */
    fun profile_verStr(): String {
        return if (profile_ver == 1) {
            "新"
        } else if (profile_ver == 0) {
            "旧"
        } else {
            ""
        }
    }

    /**
     * Appends the part of the formatted date before its first space; without a date only the
     * version shows.
     */
    fun verStr(): String {
        val dateStr = dateStr()?.let {
            it.split(" ")[0]
        }
        return "$version${dateStr?.let { " $it" } ?: ""}"
    }
}
