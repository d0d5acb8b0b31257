/*
 * Holds a parsed +GWINFO reply whose netpsn may be null, and CHECK requires both +GWINFO and
 * netpsn.
 */
package com.peltarel.fire.sharesystem.model.response.json.wg103

data class WirelessGwInfo (
    val cmd:String,
    val eeprom:Long,
    val netpsn:String?,
){
    companion object {
        const val TAG = "WirelessGwInfo"
        val CHECK = { atString:String ->
            atString.contains("+GWINFO") && atString.contains("netpsn") }
    }
}
