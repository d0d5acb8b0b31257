/*
 * Holds a parsed DNS/DHCP query reply and turns its DHCP flag into display text; CHECK accepts a
 * raw reply string only if it contains both "dhcp_enable" and "ip1".
 */
package com.peltarel.fire.wireless_module.model.json

/**
 * 查询dns和dhcp
 */
data class WirelessDSNDHCP(
    val cmd: String?,
    val dhcp_enable: Int?,
    val ip0: String?,
    val ip1: String?
) {

    /**
     * Only a flag of exactly 1 gives "打开"; null or any other value gives "关闭".
     */
    fun enableStr():String{
        return if(dhcp_enable!=null && 1 == dhcp_enable) "打开" else "关闭"
    }

    companion object{
        private const val TAG = "WirelessDSNDHCP"
        val CHECK = { atString:String ->
            atString.contains("dhcp_enable") && atString.contains("ip1")
        }
    }
}
