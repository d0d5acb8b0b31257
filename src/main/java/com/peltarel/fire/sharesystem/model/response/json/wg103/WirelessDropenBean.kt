package com.peltarel.fire.sharesystem.model.response.json.wg103

//{"cmd":"+DROPEN","drop_enable":0}
data class WirelessDropenBean(
    val cmd: String,
    val drop_enable: Int
) {
    companion object {
        private const val TAG = "WirelessDropenBean"
        /**
         * Tells whether an AT response string holds this record.
         */
        val CHECK: (atString: String) -> Boolean = { atString: String ->
            atString.contains("+DROPEN")
        }
    }
}
