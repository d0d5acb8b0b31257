/*
 * Holds one node of a wireless device topology as read from a JSON message, with fixed identity
 * fields and mutable status fields. Reading ids parses the dash-separated topo path into three
 * level ids, so parentId, child1Id and child2Id are only current after ids has been read. The
 * companion supplies a topo-message test and the device-type label lookup that getDisplayName
 * uses.
 */
package com.peltarel.fire.wireless_module.model.json

data class WirelessTopoBean(
    val `class`: Int,
    val cmd: String,
    val psn: String?,
    val topo: String,
    val type:String?,
    val signal: Int?,
    val bus_addr: Int?,
    val sta: Int?,
    val type_id:Int?,
    val note:String?,
    val online:Int?,
    var stat:String?,
    var batt:String?,
    var rssi:String?,
    var snr:String?,
    var mpsn:String?
) {
    /**
     * These titles have no initial value, so reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var defaultParentTitle:String
    lateinit var defaultChild1Title:String
    lateinit var defaultChild2Title:String

    companion object {
        const val TAG = "WirelessTopoBean"
        /**
         * Does a plain substring test, so any text containing "topo" anywhere passes.
         */
        val CHECK: (String) -> Boolean = {
            it.contains("topo")
        }
        /**
         * Equals the initial and reset value of the id fields, so LEVEL_NONE can be compared
         * against an unparsed id.
         */
        const val INVALID_ID = Int.MIN_VALUE
        const val LEVEL_NONE = INVALID_ID
        const val LEVEL_1 = 1
        const val LEVEL_2 = LEVEL_1 + 1
        const val LEVEL_3 = LEVEL_2 + 1
        /**
         * Maps a numeric class code to its label; an unlisted code falls back to its decimal text,
         * e.g. 0x41 gives "65".
         */
        fun getDeviceType(type: Int): String {
            return when (type) {
                0x01 -> {
                    "网关"
                }

                0x02 -> {
                    "中继"
                }

                0x30 -> {
                    "烟感"
                }

                0x31 -> {
                    "温感"
                }

                0x32 -> {
                    "手报"
                }

                0x33 -> {
                    "输入"
                }

                0x34 -> {
                    "无线可燃气体"
                }

                0x35 -> {
                    "无线传输模块"
                }

                0x36 -> {
                    "声光"
                }

                0x37 -> {
                    "无线信号强度测试仪"
                }

                0x38 -> {
                    "无线CO气体探测器"
                }

                0x39 -> {
                    "组合式电气火灾监控探测器(无线)"
                }

                0x3A -> {
                    "维泰气体探测器(无线)"
                }

                0x3B -> {
                    "输入输出模块"
                }

                0x3E -> {
                    "水系统"
                }

                0x3F -> {
                    "智慧用电"
                }

                0x40 -> {
                    "水阀门类"
                }

                else -> { type.toString() }
            }
        }
    }

    var parentId = Integer.MIN_VALUE
    var child1Id = Integer.MIN_VALUE
    var child2Id = Integer.MIN_VALUE

    // Parses "parent-child1-child2" from topo into the id fields; returns the segment count or Int.MIN_VALUE on failure
    val ids:Int
        get() {
            // Reset on every read so ids from an earlier topo value never carry over.
            parentId = Integer.MIN_VALUE
            child1Id = Integer.MIN_VALUE
            child2Id = Integer.MIN_VALUE
            if (topo.trim().isEmpty()) {
                return Int.MIN_VALUE
            } else {
                // For "5-12" this gives ["5","12"]: parentId=5, child1Id=12, child2Id stays
                // MIN_VALUE, and 2 is returned. For "1-2-3-4", the fourth segment is ignored but 4
                // is returned.
                val topoIds = topo.trim().split('-')
                try {
                    if (topoIds.size >= 1) {
                        parentId = topoIds[0].toInt()
                    }
                    if (topoIds.size >= 2) {
                        child1Id = topoIds[1].toInt()
                    }
                    if (topoIds.size >= 3) {
                        child2Id = topoIds[2].toInt()
                    }
                } catch (E: Exception) {
                    E.printStackTrace()
                    return Integer.MIN_VALUE
                }
                return topoIds.size
            }
        }
    /**
     * A null online value gives "", and any value other than 1 reads as offline.
     */
    fun onlineStr() = online?.let {
        if (it == 1 ) "在线" else "离线"
    }?: ""
    /**
     * A null sta counts as not normal.
     */
    fun statNormal() = sta == 0
    /**
     * A null psn or bus_addr is printed as "null" inside the parentheses.
     */
    fun getDisplayName() = WirelessTopoBean.getDeviceType(`class`)+ "(${psn}-${bus_addr})"
}
