package com.peltarel.fire.sharesystem.model.response.json.wg103

// {"cmd":"+DEVSUM","total":0,"fault":0,"class":[],"count":[]}
data class WirelessDevSumBean(
    val `class`: List<Any>,
    val cmd: String,
    val count: List<Any>,
    val fault: Int,
    val total: Int
) {
    companion object {
        private const val TAG = "WirelessDevSumBean"
        /**
         * Substring test, as the BLE twin's: the reply is JSON whose cmd is "+DEVSUM".
         */
        val CHECK: (atString: String) -> Boolean = { atString: String ->
            atString.contains("+DEVSUM")
        }
    }
}
