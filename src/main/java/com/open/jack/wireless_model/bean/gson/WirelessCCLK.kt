package com.open.jack.wireless_model.bean.gson

import d.d.a.d.f0

/**
 * @param cmd String
 * @param date Long
 * @param psn String
 * @constructor
 */
data class WirelessCCLK(
    val cmd: String,
    val date: Long,
    val psn: String
) {
    /**
     * 时间字符串（date 为秒）
     * @return String
     */
    fun timeStr(): String {
        // date is in seconds, so 1,600,000,000 becomes 1,600,000,000,000 ms.
        val milliseconds = date * 1000
        return f0.m(milliseconds)
    }

    companion object {
        private const val TAG = "WirelessCCLK"
        /**
         * Both markers must be present.
         */
        val predicate: String.() -> Boolean = {
            contains("+CCLK") && contains("date")
        }
    }
}
