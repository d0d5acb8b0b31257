/*
 * Holds a +FINFO reply's command and crc32 value.
 */
package com.peltarel.fire.wireless_module.model.json

data class WirelessFinfo(
    val cmd: String,
    val crc32: Long,
){
    companion object{
        private const val TAG = "WirelessFinfo"

        /**
         * Both substrings must appear, in any position and any order; matching is case-sensitive.
         */
        val CHECK : (String) -> Boolean = lambda@ { atString ->
            if (atString.contains("+FINFO") && atString.contains("crc32"))
            {
                return@lambda true
            }
            return@lambda false
        }
    }
}
