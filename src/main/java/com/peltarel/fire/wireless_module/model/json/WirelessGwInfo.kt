/*
 * Holds a +GWINFO reply's command, eeprom value and netpsn.
 */
package com.peltarel.fire.wireless_module.model.json

data class WirelessGwInfo (
    val cmd: String,
    val eeprom: Long,
    val netpsn: String
){
    companion object{
        const val TAG = "WirelessGwInfo"

        /**
         * True only when the string contains both +GWINFO and netpsn, anywhere and
         * case-sensitively.
         */
        val CHECK : (String) -> Boolean = lambda@ { atString ->
            if (atString.contains("+GWINFO") && atString.contains("netpsn"))
            {
                return@lambda true
            }
            return@lambda false
        }
    }
}
