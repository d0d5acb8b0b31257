/*
 * Holds one wireless event record and turns its numeric fields into display text: an event label,
 * a time string, a hex message code and an alarm check.
 */
package com.open.jack.wireless_model.bean.gson

import d.d.a.d.f0

data class WirelessEventBean(
    val bus_addr: String?,
    val `class`: Int,
    val cmd: String,
    val data: String,
    val fcnt: Int,
    val level: Int,
    val msg: Int,
    val psn: String,
    val rssi: Int,
    val snr: Int,
    val time: Long?,
    val event: Int?,
    val type: String?
) {
    companion object {
        private const val TAG = "WirelessHistoryBean"
        /**
         * Any text containing "event" matches, whether the word appears in a key or in a value.
         */
        val predicate: (String) -> Boolean = { atString ->
            atString.contains("event")
        }
    }

    fun eventString(): String {
        // A code outside the table, or a null event, falls to the else branch, e.g. null gives
        // "暂未解析事件：null".
        return when (event) {
            0 -> "心跳"
            1 -> "正常/上线"
            2 -> "首次火警"
            3 -> "火警"
            4 -> "电气火灾报警"
            5 -> "可燃气体低限报警"
            6 -> "可燃气体高限报警"
            7 -> "可燃气体超量程报警"
            8 -> "电气火灾预警"
            26 -> "反馈"
            28 -> "反馈撤销"
            123 -> "自检"
            61 -> "手报报警"
            62 -> "手报开关报警"
            80 -> "故障"
            100 -> "故障恢复"
            81 -> "通讯故障"
            101 -> "通讯故障恢复"
            82 -> "主电故障"
            102 -> "主电故障恢复"
            83 -> "备电故障"
            103 -> "备电故障恢复"
            88 -> "设备分离故障"
            108 -> "设备分离故障撤销"
            else -> "暂未解析事件：$event"
        }
    }

    fun getTimeStr(): String {
        return if (time == null) {
            ""
        } else {
            // A null time gives an empty string; otherwise time is multiplied by 1000 first.
            f0.m(time * 1000)
        }
    }

    fun msgHexStr(): String {
        // Gives lowercase hex with no padding, e.g. 10 gives "a", and a negative msg gives eight
        // digits.
        return Integer.toHexString(msg)
    }

    /**
     * True only for exactly "00", so "0" or "000" give false.
     */
    fun noAlarm() = ("00" == data)
}
