/*
 * Holds the fields of an event message as a data class. It also turns fields into display text:
 * event codes become labels, time becomes a string through g0.k, msg becomes hex text, and class,
 * data and type_id go through a.b to give a status string.
 */
package com.peltarel.fire.wireless_module.model.json

import d.d.a.c.g0
import d.j.a.e.b0.k.f.a

/**
 * 主要用于 无线协议  的响应拿到的订阅事件的json
 */
data class WirelessEventBean(
    val bus_addr: String?,
    val `class`: Int,
    val cmd: String,
    val data: String,
    val fcnt: Int,
    val level: Int,
    val msg: Int,
    val psn: String,
    val rssi: Int?,
    val snr: Int?,
    val time: Long?,
    val event: Int?,
    val type: String?,
    val dr: Int?,
    val power: Int?,
    val type_id: Int?
) {
    companion object {

        private const val TAG = "WirelessHistoryBean"


        /**
         * This is a substring test, so any text containing "event" anywhere passes, not only a
         * JSON key.
         */
        val CHECK: (msg: String) -> Boolean = { msg ->
            msg.contains("event")
        }
    }

    fun eventString(): String {
        // Codes that are not listed fall to else, which embeds the raw value: 99 gives
        // "暂未解析事件：99", and a null event gives "暂未解析事件：null".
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

    /**
     * A null time gives an empty string; otherwise time is multiplied by 1000 before the call.
     */
    fun getTimeStr(): String = if (null == time) "" else g0.k(time * 1000)

    // 16进制字符串
    fun msgHexStr(): String {
        // The result is lowercase with no padding: 10 gives "a", and a negative value -1 gives
        // "ffffffff".
        return Integer.toHexString(msg)

    }

    // 是否  没有数据  心跳
    fun noAlarm(): Boolean {
        // This is an exact match, so "0" or "000" return false.
        return data == "00"
    }

    // 状态转换
    fun staStr(): String {
        return a.b(`class`, data, type_id)
    }

}
