/*
 * Describes a device identity reply (cmd, info, name, psn, optional date), with a predicate that
 * recognises raw text carrying it.
 */
package com.open.jack.wireless_model.bean.gson

data class WirelessDeviceDetail(
    val cmd: String,
    val date: Long?,
    val info: String,
    val name: String,
    val psn: String
) : BaseBleJsonBean() {
    companion object {
        const val TAG = "WirelessDeviceDetail"
        /**
         * Both substrings must appear somewhere in the text, but their order and position are not
         * checked.
         */
        val predicate: (String) -> Boolean = { atString ->
            atString.contains("+CGMI") && atString.contains("psn")
        }
    }
}
