/*
 * Holds a "+FINFO" reply carrying a CRC32 value, with a predicate that recognises such raw text.
 */
package com.open.jack.wireless_model.bean.gson

data class WirelessFinfo(
    val cmd: String,
    val crc32: Long
) {
    companion object {
        private const val TAG = "WirelessFinfo"
        /**
         * Both substrings must be present, but the crc32 value itself is not checked.
         */
        val predicate: (String) -> Boolean = { atString ->
            atString.contains("+FINFO") && atString.contains("crc32")
        }
    }
}
