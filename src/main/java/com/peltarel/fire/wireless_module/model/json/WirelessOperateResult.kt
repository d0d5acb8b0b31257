/*
 * Holds a command's result code and message. CHECK accepts any string containing "code" anywhere.
 */
package com.peltarel.fire.wireless_module.model.json

data class WirelessOperateResult(
    val cmd: String,
    val code: Int,
    val msg: String
) {
    companion object {
        private val TAG = "WirelessOperateResult"
        val CHECK: (atString: String) -> Boolean = { atString ->
            atString.contains("code")
        }
    }
}
