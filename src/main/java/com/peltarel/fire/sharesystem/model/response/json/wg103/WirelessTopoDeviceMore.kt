/*
 * Models one device entry from a wg103 +DEVLST reply, with the JSON key "class" read into class_,
 * and turns its fields into display text. CHECK decides whether a raw AT reply holds this
 * temperature-bearing list. The numeric formatters give an empty string for null or empty values,
 * while signalString falls back to "--".
 */
package com.peltarel.fire.sharesystem.model.response.json.wg103

import app.sta.text.StaTextParser
import com.google.gson.annotations.SerializedName

/*
	成员列表
wg103	+DEVLST
 */
data class WirelessTopoDeviceMore(
    var bus_addr: Int?,
    @SerializedName("class") val class_: Int,
    val cmd: String,
    val data: String?,
    val psn: String?,
    val rssi: List<Int>,
    val snr: List<Int>,
    val signal: Int?,//0:掉线	1:差	2:中	3:良	4:优
    val temperature: Int?,
    val type: String,
    val voltage: Int?,

    val type_id: Int?,
    val note: String?,
    var mpsn: String?,
    var sta: Int?,
    var vdev: Int?,
    var vmod: Int?
) {
    /**
     * CHECK needs both "+DEVLST" and "temperature" in the reply, so a device list without
     * temperature fields is rejected.
     */
    companion object {
        private val TAG = "WirelessTopoDeviceMore"

        // 判断AT应答是否为带温度的设备列表
        val CHECK: (String) -> Boolean =
            { atString -> atString.contains("+DEVLST") && atString.contains("temperature") }
    }

    /**
     * Declared in the body, so these are left out of the data class's equals, hashCode, copy and
     * toString.
     */
    var parentPSN: String? = null
    var hasFire = false//有无火灾
    var hasFault = false//有无故障

    /**
     * A null psn prints as "null", e.g. "(null-3)".
     */
    fun getDisplayName(): String {
        return WirelessTopoBean.getDeviceType(class_, type_id) + "(${psn}-${bus_addr})"
    }

    /**
     * Only the first reading is shown, so [-70, -75] gives "-70".
     */
    fun rssiStr(): String {
        if (rssi != null && rssi.size > 0) return rssi[0].toString()
        return ""
    }

    fun signalString(): String {
        // A null signal or any value outside 0..4 gives "--".
        return when (signal) {
            0 -> "掉线"
            1 -> "差"
            2 -> "中"
            3 -> "良"
            4 -> "优"
            else -> "--"
        }
    }

    fun snrStr(): String {
        if (snr != null && snr.size > 0) return snr[0].toString()
        return ""
    }

    /**
     * The status text depends on class_, data and type_id together.
     */
    fun staStr() = StaTextParser.parseText(class_, data, type_id)

    fun temperatureStr(): String {
        return temperature?.toString() ?: ""
    }

    fun typeIdStr() = type_id?.toString() ?: ""
    fun vdevStr() = vdev?.toString() ?: ""
    fun vmodStr() = vmod?.toString() ?: ""

    fun voltageStr(): String {
        return voltage?.toString() ?: ""
    }
}
