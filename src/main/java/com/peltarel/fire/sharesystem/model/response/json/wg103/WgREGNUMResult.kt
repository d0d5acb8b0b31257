/*
 * Carries a +REGNUM reply: command, code, message and a count that may be absent.
 */
package com.peltarel.fire.sharesystem.model.response.json.wg103

data class WgREGNUMResult(
    val cmd: String,
    val code: Int,
    val msg: String,
    val num: Int?
) {
    companion object {
        const val TAG = "WgREGNUMResult"
        /**
         * Matches on substring alone.
         */
        val CHECK: (atString: String) -> Boolean = { atString: String ->
            atString.contains("+REGNUM")
        }
    }
}
