/*
 * Holds integer left and right fields parsed from a +CGMIEX response.
 */
package com.peltarel.fire.sharesystem.model.response.json.wg103

data class WgCGMIEX(
    val cmd: String,

    val left_dr: Int,

    val left_rx_ch: Int,

    val left_tx_ch: Int,

    val right_dr: Int,

    val right_rx_ch: Int,

    val right_tx_ch: Int
) {
    /**
     * Strings passing this also contain +CGMI, so Wg103NetDetail's CHECK matches them too when psn
     * appears.
     */
    companion object {
        const val TAG = "WirelessSystemDetail"

        /**
         * Tells whether an AT response string holds this record.
         */
        val CHECK: (String) -> Boolean = { atString ->
            atString.contains("+CGMIEX")
        }
    }
}
