/*
 * Holds a command result made of cmd, a numeric code and msg.
 */
package com.peltarel.fire.sharesystem.model.response.json.wg103

data class WirelessOperateResult(
    val cmd: String,
    val code: Int,
    val msg: String
) {
    companion object {
        private val TAG = WirelessOperateResult::class.java.simpleName

        /**
         * Accepts any text that contains the substring code, wherever it appears.
         */
        val CHECK = { atString:String ->
            if (atString.contains("code"))
            {
                true
            }else{
                false
            }
        }
    }
}
