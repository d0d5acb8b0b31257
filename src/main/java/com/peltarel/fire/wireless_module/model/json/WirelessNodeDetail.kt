/*
 * Holds one node's details and signal readings. staStr hands class, data and type_id to
 * StaTextParser, and CHECK picks out reply strings that contain "+NODEDEV".
 */
package com.peltarel.fire.wireless_module.model.json

import app.sta.text.StaTextParser

data class WirelessNodeDetail(
    val cmd: String,
    val `class`: Int,
    val psn: String?,
    val rssi: Int?,             //信号强度
    val snr: Int?,              //信噪比
    val signal: Int?,           //信号质量    0-失联     1-差   2-中  3-良    4-优
    val type: String?,          //设备类型
    val data: String?,          //设备数据
    val type_id: Int?,          //设备类型
    val note: String?,          // 设备备注
    ) {

    fun staStr(): String {
        return StaTextParser.parseText(`class`, data, type_id)
    }

    companion object {
        const val TAG = "WirelessNodeDetail"
        val CHECK: (String) -> Boolean = { atString ->
            atString.contains("+NODEDEV")
        }

        /**
         * Maps the signal field's 0–4 scale to a label. Null or any other value, such as 5, gives
         * "--".
         */
        fun getSignalString(integer: Int?): String {
            return when (integer) {
                0 -> "掉线"
                1 -> "差"
                2 -> "中"
                3 -> "良"
                4 -> "优"
                else -> "--"
            }
        }

    }
}
