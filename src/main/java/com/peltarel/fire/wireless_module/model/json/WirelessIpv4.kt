/*
 * Holds the IPv4 address, gateway and mask parsed from a module reply.
 */
package com.peltarel.fire.wireless_module.model.json

data class WirelessIpv4(
    val cmd: String,
    val gateway: String,
    val ipv4: String,
    val mask: String
) {
    companion object {
        private const val TAG = "WirelessIpv4"
        /**
         * Returns true only when the string contains both "ipv4" and "gateway".
         */
        val CHECK : (atString: String) -> Boolean = { atString ->
            atString.contains("ipv4") && atString.contains("gateway")
        }
    }

}
