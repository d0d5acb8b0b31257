/*
 * Carries the +DSNDHCP reply; all fields are nullable.
 */
package com.peltarel.fire.sharesystem.model.response.json.wg103

// sample AT+DSNDHCP?
/*
{
"cmd":"+DSNDHCP",
"dhcp_enable":1,
"ip0":"192.168.169.15",
"ip1":"192.168.169.254",
"ip2":"192.168.169.254",
"mask":"255.255.248.0",
"route":"192.168.169.1"
}
*/
data class WirelessDSNDHCP(
    val cmd: String?,
    val dhcp_enable: Int?,
    val ip0: String?,
    val ip1: String?
) {
    /**
     * Only exactly 1 gives 打开; null or any other value gives 关闭.
     */
    fun enableStr() = if (dhcp_enable == 1) "打开" else "关闭"
    companion object {
        private const val TAG = "WirelessDSNDHCP"
        /**
         * Matches on field names, not the command name.
         */
        val CHECK: (atString: String) -> Boolean = { atString ->
            atString.contains("dhcp_enable") && atString.contains("ip1")
        }
    }
}
