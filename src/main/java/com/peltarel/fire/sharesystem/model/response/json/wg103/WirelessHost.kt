/*
 * Holds a host name reply, with both fields nullable, and CHECK matches any text containing
 * host_name.
 */
package com.peltarel.fire.sharesystem.model.response.json.wg103

data class WirelessHost (
    val cmd:String?,
    val host_name:String?,
){
    companion object {
        private const val TAG = "WirelessHost"
        val CHECK = { atString:String ->
            atString.contains("host_name") }
    }
}
