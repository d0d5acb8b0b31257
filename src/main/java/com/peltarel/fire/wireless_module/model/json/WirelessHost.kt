/*
 * Holds a host name reply; both fields may be null.
 */
package com.peltarel.fire.wireless_module.model.json

data class WirelessHost(
    val cmd: String?,
    val host_name: String?
){
    companion object{
        private const val TAG = "WirelessHost"

        /**
         * Matches on host_name alone, with no command prefix, so any string holding that key
         * passes.
         */
        val CHECK : (String) -> Boolean = lambda@ { atString ->
            if (atString.contains("host_name"))
            {
                return@lambda true
            }
            return@lambda false
        }
    }
}
