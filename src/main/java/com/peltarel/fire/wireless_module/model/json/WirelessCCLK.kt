package com.peltarel.fire.wireless_module.model.json

import d.d.a.c.i0

data class WirelessCCLK(
    val cmd: String,
    val date: Long,
    val psn: String,
) {
    companion object {
        private const val TAG = "WirelessCCLK"

        /**
         * Both substrings are required, so a "+CCLK" line without "date" is not matched.
         */
        val CHECK = { atString: String ->
            atString.contains("+CCLK") && atString.contains("date")
        }
    }

    // date is in seconds
    fun dateStr() = i0.m(date * 1000)
}
