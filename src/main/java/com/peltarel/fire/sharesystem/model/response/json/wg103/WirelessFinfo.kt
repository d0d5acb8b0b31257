/*
 * Holds a parsed +FINFO reply, and CHECK accepts only text holding both +FINFO and crc32.
 */
package com.peltarel.fire.sharesystem.model.response.json.wg103

data class WirelessFinfo (
    val cmd:String,
    val crc32:Long,
){
    companion object {
        private const val TAG = "WirelessFinfo"
        val CHECK = { atString:String ->
            atString.contains("+FINFO") && atString.contains("crc32") }
    }
}
