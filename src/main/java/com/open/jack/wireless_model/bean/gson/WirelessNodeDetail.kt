/*
 * Holds one parsed node-detail reply and turns its signal level and hex status byte into display
 * text. The companion predicate selects raw lines starting with "+NODEDEV". statString reads the
 * low byte of the data field and, for the listed device types, lists a label for each set fault
 * bit.
 */
package com.open.jack.wireless_model.bean.gson

import java.util.Locale

data class WirelessNodeDetail(
        val cmd: String,
        val `class`: Int,
        val psn: String?,
        val rssi: Int?,
        val snr: Int?,
        val signal: Int?,
        val type: String?,
        val data: String?
) : BaseBleJsonBean() {
    companion object {
        const val TAG = "WirelessNodeDetail"
        /**
         * Used to pick which incoming text lines belong to this bean before they are parsed.
         */
        val predicate: (String) -> Boolean = { it.startsWith("+NODEDEV") }

        /**
         * Levels 0 to 4 map to quality labels from offline up to best; null or any other value
         * gives "--".
         */
        fun getSignalString(signal: Int?): String {
            return when (signal) {
                0 -> "掉线"
                1 -> "差"
                2 -> "中"
                3 -> "良"
                4 -> "优"
                else -> "--"
            }
        }
    }

    fun statString(): String? {
        try {
            if (data == null) {
                return "--"
            }
            // Data is read as hex and masked to one byte, e.g. "31" gives 0x31 = 49, with bits
            // 0x01, 0x10 and 0x20 set, so three labels follow.
            val value = data.toInt(16) and 0XFF
            // A zero byte gives the normal label before the type is checked.
            if (value == 0) {
                return "正常"
            }
            val stringBuilder = StringBuilder()
            // Uppercasing with Locale.ROOT makes the type match case-insensitive whatever the
            // device locale is.
            when (type?.toUpperCase(Locale.ROOT)) {
                "W1100", "VS10N", "W1100V", "VS10NV", "VH76N", "VH76R" -> {
                    if ((value and 0x01) != 0) {
                        stringBuilder.append("电池欠压故障").append(" ")
                    }
                    if ((value and 0x02) != 0) {
                        stringBuilder.append("污染故障").append(" ")
                    }
                    if ((value and 0x04) != 0) {
                        stringBuilder.append("分离故障").append(" ")
                    }
                    if ((value and 0x08) != 0) {
                        stringBuilder.append("设备内部通讯故障").append(" ")
                    }
                    if ((value and 0x10) != 0) {
                        stringBuilder.append("火警").append(" ")
                    }
                    if ((value and 0x20) != 0) {
                        stringBuilder.append("设备离线").append(" ")
                    }
                    if ((value and 0x40) != 0) {
                        stringBuilder.append("供电欠压报警").append(" ")
                    }
                }
                else -> {

                }
            }

            // Each label ends with a space, so the result has a trailing space.
            if (stringBuilder.isNotEmpty()) {
                return stringBuilder.toString()
            }
        } catch (w: Exception) {
            w.printStackTrace()
        }
        // Reached for unlisted types, when only bit 0x80 is set, or when toInt threw on a non-hex
        // string; the raw data is then returned unchanged.
        return data

    }
}
