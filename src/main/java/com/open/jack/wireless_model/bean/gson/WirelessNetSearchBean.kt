/*
 * Holds a network search command and its timeout, both mutable.
 */
package com.open.jack.wireless_model.bean.gson

class WirelessNetSearchBean(var cmd: String, var timeout: Int) : BaseBleJsonBean() {

    companion object {

        const val TAG = "WirelessNetSearchBean"

        /**
         * A string matches on the timeout key alone.
         */
        val predicate: (String) -> Boolean =
            { atString -> atString.contains("timeout") }

    }

}
