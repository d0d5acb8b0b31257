/*
 * Holds a parsed version reply; date is in seconds, so it is scaled to milliseconds before
 * formatting, and verStr adds the day part after the version.
 */
package com.peltarel.fire.wireless_module.model.json

import com.blankj.utilcode.util.TimeUtils

/**
 * 版本
 * */
data class WirelessDeviceVersion(
    val name: String?,
    val cmd: String,
    val date: Long?,
    val psn: String,
    val version: String
) {
    fun dateStr(): String? {
        return date?.let { TimeUtils.millis2String(it * 1000) }
    }

    /**
     * Keeps the text before the first space of the formatted date; with no date the result is just
     * the version.
     */
    fun verStr():String =
        "$version${dateStr()?.split(" ")?.get(0)?.let { " $it" } ?: ""}"


    companion object {
        const val TAG = "WirelessDeviceVersion"
        val CHECK = { atString: String ->
            atString.contains("+CGMR") && atString.contains("version")
        }
    }
}
