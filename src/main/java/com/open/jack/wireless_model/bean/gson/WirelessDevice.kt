package com.open.jack.wireless_model.bean.gson

/**
 * @param psn String   编号
 * @param rssi Int      直连信号强度
 * @param snr Int       模块接收信号强度
 * @param type String   设备类型
 * @param signal Int?   设备接收信号强度
 * @constructor
 */
data class WirelessDevice(
    val psn: String,
    val rssi: Int,
    val snr: Int,
    val type: String,
    val signal: Int?
) : BaseBleJsonBean() {
    companion object {
        const val TAG = "WirelessDevice"
        /**
         * Any text containing "psn" matches, including payloads that also carry other markers.
         */
        val predicate: String.() -> Boolean = {
            contains("psn")
        }
    }
}
