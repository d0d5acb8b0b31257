package com.open.jack.wireless_model.bean.gson

/**
 * @param class List<Any>
 * @param cmd String
 * @param count List<Any>
 * @param fault Int
 * @param total Int
 * @constructor
 */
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
         * Only the "+DEVSUM" marker is checked; the list fields are untyped, so their element
         * types are left to Gson.
         */
        val predicate: String.() -> Boolean = {
            contains("+DEVSUM")
        }
    }
}
