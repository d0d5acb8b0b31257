/*
 * Models a host name reply; both fields may be null, and a string matches on the host_name key
 * alone.
 */
package com.open.jack.wireless_model.bean.gson

data class WirelessHost(val cmd: String?, val host_name: String?) {

    companion object {

        private const val TAG = "WirelessHost"

        val predicate: (String) -> Boolean = { atString -> atString.contains("host_name") }

    }

}
