/*
 * Holds a parsed device-count reply; CHECK accepts any raw reply string that contains the
 * "+DEVSUM" marker.
 */
package com.peltarel.fire.wireless_module.model.json

/**
 * 数量
 */
data class WirelessDevSumBean(
val `class`: List<Any>,
val cmd: String,
val count: List<Any>,
val fault: Int,
val total: Int
){

    companion object{
        private const val TAG = "WirelessDevSumBean"
        val CHECK = { atString:String ->
            atString.contains("+DEVSUM")
        }
    }

}
