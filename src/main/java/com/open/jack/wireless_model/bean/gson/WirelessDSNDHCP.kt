/*
 * Holds a Gson-parsed DHCP reply with two IP strings, and every field is nullable, so absent JSON
 * keys stay null.
 */
package com.open.jack.wireless_model.bean.gson

data class WirelessDSNDHCP(
    val cmd: String?,
    val dhcp_enable: Int?,
    val ip0: String?,
    val ip1: String?
) {
    companion object {
        private const val TAG = "WirelessDSNDHCP"

        val predicate: String.() -> Boolean = {
            contains("dhcp_enable") && contains("ip1")
        }
    }
}
