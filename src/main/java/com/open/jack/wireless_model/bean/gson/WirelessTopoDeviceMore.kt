/*
 * Holds one device-detail record and turns its raw fields into display strings. The companion
 * predicate accepts only lines that contain both "+DEVLST" and "temperature". statString decodes
 * the hex data field into status labels for a fixed set of type codes and otherwise falls back to
 * the raw data. rssiStr and snrStr show only the first list element. signalString maps levels 0 to
 * 4 to labels and shows anything else, including null, as "--".
 */
package com.open.jack.wireless_model.bean.gson

data class WirelessTopoDeviceMore(
    val bus_addr: Int,
    val `class`: Int,
    val cmd: String,
    val data: String,
    val psn: String,
    val rssi: List<Int>,
    val snr: List<Int>,
    val signal: Int?,
    val temperature: Int,
    val type: String,
    val voltage: Int
) {
    companion object {
        private const val TAG = "WirelessTopoDeviceMore"
        val predicate: (String) -> Boolean = { atString: String ->
            atString.contains("+DEVLST") && atString.contains(
                "temperature"
            )
        }
    }

    fun rssiStr(): String {
        // An empty list yields an empty string rather than throwing.
        if (rssi.isNotEmpty()) {
            return rssi[0].toString()
        }
        return ""
    }

    fun signalString(): String {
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
        if (snr.isNotEmpty()) {
            return snr[0].toString()
        }
        return ""
    }

    fun statString(): String {
        try {
            // data is parsed as hexadecimal and only the low 8 bits are kept, so "1FF" gives 0xFF
            // and "0" returns the normal label at once.
            val stat = data.toInt(16) and 0XFF
            if (stat == 0) {
                return "正常"
            }
            val sb = StringBuilder()
            // type is upper-cased before matching; any type not listed adds no labels and ends up
            // returning data.
            when (type.uppercase()) {
                "W1100V", "VS10NV", "VH76N", "VH76R", "W1100", "VS10N" -> {
                    // Each set bit appends its label plus a space. For data "31" (0x31), bits
                    // 0x01, 0x10 and 0x20 give three labels and a trailing space.
                    if (stat and 0x01 != 0) {//电池欠压故障
                        sb.append("电池欠压故障").append(" ")
                    }

                    if (stat and 0x02 != 0) {//污染故障
                        sb.append("污染故障").append(" ")
                    }

                    if (stat and 0x04 != 0) {//分离故障
                        sb.append("分离故障").append(" ")
                    }

                    if (stat and 0x08 != 0) {//设备内部通讯故障
                        sb.append("设备内部通讯故障").append(" ")
                    }

                    if (stat and 0x10 != 0) {//火警
                        sb.append("火警").append(" ")
                    }

                    if (stat and 0x20 != 0) {//设备离线
                        sb.append("设备离线").append(" ")
                    }

                    if (stat and 0x40 != 0) {//供电欠压报警
                        sb.append("供电欠压报警").append(" ")
                    }
                }
            }
            // The builder stays empty when only bit 0x80 is set or the type is unlisted.
            if (sb.isNotEmpty()) {
                return sb.toString()
            }
        } catch (e: Exception) {
            // Non-hex data lands here, and the raw data string is returned below.
            e.printStackTrace()
        }
        return data
    }

    fun temperatureStr(): String {
        return temperature.toString()
    }

    fun voltageStr(): String {
        return voltage.toString()
    }


}
