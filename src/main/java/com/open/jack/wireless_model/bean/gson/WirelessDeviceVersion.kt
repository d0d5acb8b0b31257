/*
 * Describes a firmware version reply keyed by psn, with a predicate that picks out raw "+CGMR"
 * text containing a version field.
 */
package com.open.jack.wireless_model.bean.gson

data class WirelessDeviceVersion(
    val cmd: String,
    val date: Long?,
    val psn: String,
    val version: String
) : BaseBleJsonBean() {
    companion object {
        const val TAG = "WirelessDeviceVersion"
        /**
         * Matches by substring only, so any text holding both markers passes, even if the rest is
         * malformed.
         */
        val predicate: (String) -> Boolean = { atString ->
            atString.contains("+CGMR") && atString.contains("version")
        }
    }
}
