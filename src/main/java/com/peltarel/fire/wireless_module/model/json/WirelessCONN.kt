/*
 * Holds a parsed +NTCONN reply with an integer res; CHECK matches any string containing +NTCONN.
 */
package com.peltarel.fire.wireless_module.model.json

data class WirelessCONN(
    val cmd: String,
    val res: Int
) {

    companion object {
        const val TAG = "WirelessCONN"

        val CHECK = { atString: String ->
            atString.contains("+NTCONN")
        }
    }

}
