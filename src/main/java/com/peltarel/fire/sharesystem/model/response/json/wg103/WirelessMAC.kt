/*
 * Holds a reply's cmd and MAC, both nullable; CHECK accepts raw text containing NETMAC, matched
 * case-sensitively.
 */
package com.peltarel.fire.sharesystem.model.response.json.wg103

data class WirelessMAC(
    val cmd: String?,
    val MAC: String?
) {
    companion object {
        private val TAG = WirelessMAC::class.java.simpleName

        val CHECK = { atString: String ->
            if (atString.contains("NETMAC")) {
                true
            } else {
                false
            }
        }
    }
}
