/*
 * Holds a device join or leave report, matched by lines starting with "+MJOIN" or "+MPART".
 */
package com.open.jack.wireless_model.bean.gson

data class WirelessRegDevice(
        val bus_addr: String,
        val `class`: Int,
        val cmd: String,
        val data: String,
        val event: Int,
        val level: Int,
        val msg: Int,
        val psn: String,
        val type: String
) {
    companion object {
        private const val TAG = "WirelessRegDevice"

        val predicate: (String) -> Boolean = {
            it.startsWith("+MJOIN") || it.startsWith("+MPART")
        }

    }

    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var resultStr: String? = null

    fun deviceTypeStr(): String {
        return WirelessTopoBean.getDeviceType(`class`)
    }
}
