package com.peltarel.fire.wireless_module.model.json

import app.sta.text.StaTextParser

/**
 * Property names match the JSON keys; `class` needs backticks because it is a Kotlin keyword.
 */
data class WirelessTopoDeviceMore(
    /**
     * [bus_addr]
     * > 类型：总线地址
     */
    val bus_addr: Int,
    /**
     * [class]
     * > 类型：设备类型
     */
    val `class`: Int,
    /**
     * [cmd]
     */
    val cmd: String,
    /**
     * data for [class]
     */
    val data: String?,
    /**
     * [psn]
     * > 类型：PSN
     */
    val psn: String,
    /**
     * [rssi]
     * > 类型：信号强度
     */
    val rssi: List<Int>,
    /**
     * [snr]
     * > 类型：信噪比
     */
    val snr: List<Int>,
    /**
     * [signal]
     * > 类型：信号强度
     * > 0: 掉线
     * > 1: 差
     * > 2: 中
     * > 3: 良
     * > 4: 优
     */
    val signal: Int?,
    /**
     * [temperature]
     * > 类型：温度
     */
    val temperature: Int,
    /**
     * [type]
     * > 类型：产品
     */
    val type: String,
    /**
     * [voltage]
     * > 类型：电压
     */
    val voltage: Int,
    /**
     * [type_id] 与[class] 一起判断 种类
     */
    val type_id: Int?,
) {
    fun signalString(): String {
        // Null or any value outside 0..4 gives "--".
        return when (signal) {
            4 -> "优"
            3 -> "良"
            2 -> "中"
            1 -> "差"
            0 -> "掉线"
            else -> "--"
        }
    }
    fun staStr(): String {
        // class is passed together with data and type_id, since type_id and class together decide
        // the kind.
        return StaTextParser.parseText(`class`, data, type_id)
    }

    fun temperatureStr(): String {
        return "$temperature"
    }

    fun voltageStr(): String {
        return "$voltage"
    }
    fun rssiStr(): String {
        // Only the first sample is shown; an empty list gives an empty string.
        return if (rssi != null && rssi.size > 0) {
            "${rssi[0]}"
        } else {
            ""
        }
    }
    fun snrStr(): String {
        return if (snr != null && snr.size > 0) {
            "${snr[0]}"
        } else {
            ""
        }
    }
    /**
     * CHECK uses case-sensitive substring tests, so a +DEVLST response without "temperature" is
     * rejected.
     */
    companion object {
        private const val TAG = "WirelessTopoDeviceMore"

        // accepts +DEVLST responses that carry device details
        val CHECK: (String) -> Boolean = {
            it.contains("+DEVLST") && it.contains("temperature")
        }
    }
}
