/*
 * Carries a +DEVDEL reply as command name, numeric code and message.
 */
package com.peltarel.fire.sharesystem.model.response.json.wg103

data class WgDelDev(
    val cmd: String,
    val code: Int,
    val msg: String
) {
    companion object {
        const val TAG = "WgDelDev"
        /**
         * Substring test, so any text containing +DEVDEL matches.
         */
        val CHECK: (atString: String) -> Boolean = { atString: String ->
            atString.contains("+DEVDEL")
        }
    }
}
