package com.peltarel.fire.sharesystem.model.response.json.wg103

import com.blankj.utilcode.util.TimeUtils

// sample AT+CCLK
/*
{
"cmd":"+CCLK",
"date":1572361591,
"psn":"0000000000000000000000000123A535"
}
*/
data class WirelessCCLK(
    val cmd: String,
    val date: Long,
    val psn: String
) {
    // date is in seconds, the formatter takes milliseconds
    fun dateStr() = TimeUtils.millis2String(date * 1000)

    companion object {
        private const val TAG = "WirelessCCLK"
        // Needs "date" as well as "+CCLK", so only a reply carrying the timestamp matches.
        val CHECK: (atString: String) -> Boolean = { atString ->
            atString.contains("+CCLK") && atString.contains("date")
        }
    }
}
