/*
 * Models an IPv4 settings reply carrying address, mask and gateway.
 */
package com.open.jack.wireless_model.bean.gson

data class WirelessIpv4(val cmd: String, val gateway: String, val ipv4: String, val mask: String) {

    companion object {

        private const val TAG = "WirelessIpv4"

        /**
         * Both the ipv4 and gateway keys are needed, so a string with only one of them does not
         * match.
         */
        val predicate: (String) -> Boolean = { atString -> atString.contains("ipv4") && atString.contains("gateway") }

    }

}
