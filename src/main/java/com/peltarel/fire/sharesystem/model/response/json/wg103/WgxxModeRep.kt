/*
 * Carries a +MSWITCH reply with command, code and message.
 */
package com.peltarel.fire.sharesystem.model.response.json.wg103

data class WgxxModeRep(
    val cmd: String,
    val code: Int,
    val msg: String
) {
    companion object {
        private const val TAG = "WgxxModeRep"
        /**
         * Needs both +MSWITCH and code, so +MSWITCH text lacking code fails.
         */
        val CHECK: (atString: String) -> Boolean = { atString: String ->
            atString.contains("+MSWITCH")
                && atString.contains("code")
        }
    }
}
