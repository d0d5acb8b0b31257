/*
 * Holds one wireless device event record whose field names mirror JSON keys, and turns its raw
 * values into display text. The event code becomes a label, `class`/data/type_id go to
 * StaTextParser, the seconds timestamp becomes a time string, and msg becomes hex. CHECK screens
 * raw text before it is treated as an event record.
 */
package com.peltarel.fire.sharesystem.model.response.json.wg103

import app.sta.text.StaTextParser
import com.blankj.utilcode.util.TimeUtils

data class WirelessEventBean(
        val bus_addr: String?,
        val `class`: Int,
        val cmd: String,
        val data: String,
        val fcnt: Int,
        val level: Int,
        val msg: Int,
        val psn: String,
        val rssi: Int?, // 接收信号强度
        val snr: Int?,
        val time: Long?,      // 时间
        val event: Int?,
        val type: String?,
        val dr: Int?,
        val power: Int?,
        val type_id: Int?,
) {

    companion object {
        private const val TAG = "WirelessHistoryBean"
        /**
         * Plain substring test, so any text containing "event" anywhere, even inside another key
         * or value, passes.
         */
        val CHECK: (String) -> Boolean = { atString -> atString.contains("event") }
    }

    /**
     * A null event or any code not listed falls to the else branch, which embeds the raw value, so
     * null shows as "null". Some labels appear under two codes, such as 87 and 92.
     */
    fun eventString() = when (event) {
        0 -> "心跳"
        1 -> "正常/上线"
        2 -> "首次火警"
        3 -> "火警"
        4 -> "电气火灾报警"
        5 -> "可燃气体低限报警"
        6 -> "可燃气体高限报警"
        7 -> "可燃气体超量程报警"
        8 -> "电气火灾预警"
        20 -> "启动"
        26 -> "反馈"
        28 -> "反馈撤销"
        29 -> "停止"
        30 -> "现场急停"
        31 -> "驱动信号输出"
        40 -> "电池低温警告 高于-20 ℃"
        41 -> "电池低温预警 低于0 ℃"
        42 -> "电池高温预警 高于55℃"
        43 -> "电池高温警告 高于85℃"
        44 -> "电池高温报警 高于100℃"
        45 -> "电池温度正常 （0~55℃）"
        57 -> "警报撤销"
        58 -> "现场设备消音"
        60 -> "现场设备消音解除"
        61 -> "手报报警（火警）"
        62 -> "手报开关报警"
        63 -> "主电工作"
        64 -> "备电工作"
        65 -> "关闭备电"
        75 -> "输入类故障"
        76 -> "输出类故障"
        79 -> "回路通讯断开"
        80 -> "故障"
        81 -> "通讯故障"
        82 -> "主电故障"
        83 -> "备电故障"
        84 -> "充电故障"
        85 -> "电池欠压故障"
        86 -> "烟感迷宫污染故障"
        87 -> "设备离线故障"
        88 -> "设备分离故障"
        89 -> "无线模块欠压故障"
        90 -> "静态点故障"
        91 -> "电池供电故障"
        92 -> "设备离线故障"
        93 -> "设备分离故障"
        94 -> "传感器接口状态异常故障"
        99 -> "回路通讯连接"
        100 -> "故障恢复"
        101 -> "通讯故障恢复"
        102 -> "主电故障恢复"
        103 -> "备电故障恢复"
        104 -> "充电故障恢复"
        105 -> "电池欠压故障恢复"
        106 -> "烟感迷宫污染故障恢复"
        107 -> "设备离线故障撤销"
        108 -> "设备分离故障撤销"
        109 -> "无线模块欠压故障撤销"
        110 -> "静态点故障恢复"
        111 -> "电池供电故障恢复"
        112 -> "设备离线故障撤销"
        113 -> "设备分离故障撤销"
        114 -> "传感器接口状态故障恢复"
        117 -> "通讯模组开机"
        118 -> "通讯模组自主复位"
        119 -> "设备开机"
        120 -> "通讯模组开机"
        121 -> "设备复位"
        122 -> "通讯模组强制复位"
        123 -> "自检"
        124 -> "通讯模组软重连接"
        125 -> "自检撤销"
        126 -> "FOTA成功"
        127 -> "FOTA失败"
        128 -> "设备关机"
        else -> "暂未解析事件：$event"
    }

    fun staStr(): String = StaTextParser.parseText(`class`, data, type_id)

    /**
     * time holds seconds and is scaled to milliseconds (1700000000 becomes 1700000000000); a null
     * time gives an empty string.
     */
    fun getTimeStr(): String = time?.run { TimeUtils.millis2String(this * 1000) } ?: ""

    /**
     * Lowercase hex with no padding: 10 gives "a", and a negative msg gives eight hex digits
     * (two's complement).
     */
    fun msgHexStr() = Integer.toHexString(msg)

    /**
     * True only for exactly "00"; "0" or "000" return false.
     */
    fun noAlarm() = "00" == data

}
