/*
 * Carries bin1, bin2 and eeprom values plus an optional netPSN.
 */
package com.peltarel.fire.sharesystem.model.response.json.wg103

data class WgBinSize(
    val bin1: Long,
    val bin2: Long?,
    var eeprom: Long,
    var netPSN: String?
)
