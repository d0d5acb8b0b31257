/*
 * Models a gateway info reply and recognises one in a raw string.
 */
package com.open.jack.wireless_model.bean.gson

data class WirelessGwInfo(val cmd: String, val eeprom: Long, val netpsn: String) :
    BaseBleJsonBean() {

    companion object {

        const val TAG = "WirelessGwInfo"

        /**
         * Both markers must appear in the string; a string with only one of them is rejected.
         */
        val predicate: (String) -> Boolean =
            { atString -> atString.contains("+GWINFO") && atString.contains("netpsn") }

    }

}
