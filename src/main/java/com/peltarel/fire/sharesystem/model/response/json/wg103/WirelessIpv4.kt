/*
 * Holds a reply's cmd, gateway, ipv4 and mask strings; callers can run CHECK on raw text before
 * mapping it to this type.
 */
package com.peltarel.fire.sharesystem.model.response.json.wg103

data class WirelessIpv4(
    val cmd: String,
    val gateway: String,
    val ipv4: String,
    val `mask`: String
) {
    companion object {
        private val TAG = WirelessIpv4::class.java.simpleName

        /**
         * Both substrings must be present, and matching is case-sensitive.
         */
        val CHECK = { atString:String ->
            if (atString.contains("ipv4") && atString.contains("gateway"))
            {
                true
            }else{
                false
            }
        }
    }
}
