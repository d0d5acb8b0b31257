/*
 * Holds one parsed topology record. getIds splits its topo text, such as "parent-child1-child2",
 * into three mutable id fields; these start as INVALID_ID and are rewritten on every call. The
 * companion predicate selects raw lines containing "topo". getDeviceType maps the numeric class to
 * a label, or falls back to the number itself. displayName combines that label with psn and
 * bus_addr.
 */
package com.open.jack.wireless_model.bean.gson

data class WirelessTopoBean(
    val `class`: Int,
    val cmd: String,
    val psn: String?,
    val topo: String,
    val type: String?,
    val signal: Int?,
    val bus_addr: Int?,
    val sta: Int
) : BaseBleJsonBean() {

    companion object {
        const val TAG = "WirelessTopoBean"
        val predicate: (String) -> Boolean = { atString: String -> atString.contains("topo") }
        /**
         * LEVEL_NONE and INVALID_ID are both Int.MIN_VALUE, so the two sentinels cannot be told
         * apart by value.
         */
        const val LEVEL_NONE = Int.MIN_VALUE
        const val LEVEL_1 = 1
        const val LEVEL_2 = 2
        const val LEVEL_3 = 3
        const val INVALID_ID = Int.MIN_VALUE

        fun getDeviceType(deviceClass: Int): String {
            return when (deviceClass) {
                1 -> "网关"
                2 -> "中继"
                48 -> "烟感"
                49 -> "温感"
                50 -> "手报"
                51 -> "输入"
                52 -> "无线可燃气体"
                53 -> "无线传输模块"
                54 -> "声光"
                0x37 -> "无线信号强度测试仪"
                0x38 -> "无线CO气体探测器"
                0x39 -> "组合式电气火灾监控探测器(无线)"
                0x3a -> "维泰气体探测器(无线)"
                0x3b -> "输入输出模块"
                else -> deviceClass.toString()
            }
        }
    }

    var parentId = INVALID_ID
    var child1Id = INVALID_ID
    var child2Id = INVALID_ID

    /**
     * Reading any of these titles before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var defaultParentTitle: String
    lateinit var defaultChild1Title: String
    lateinit var defaultChild2Title: String

    /**
     * A null psn or bus_addr is printed as "null", giving a suffix such as "(null-null)".
     */
    val displayName: String
        get() = "${getDeviceType(`class`)}(${psn}-${bus_addr})"

    /**
     * Parses [topo] ("parent-child1-child2") into the id fields and returns the number of parts,
     * or [INVALID_ID] when it is blank or not numeric.
     */
    fun getIds(): Int {
        // Resetting first stops ids from an earlier call from surviving a shorter or failed parse.
        parentId = INVALID_ID
        child1Id = INVALID_ID
        child2Id = INVALID_ID
        if (topo.trim().isEmpty()) {
            return INVALID_ID
        }
        val list: List<String> = topo.trim().split('-')
        // With "12-5", parentId becomes 12, child1Id becomes 5, child2Id stays INVALID_ID, and 2
        // is returned. With "12-x", parentId keeps 12 when the second part throws, and INVALID_ID
        // is returned.
        try {
            if (list.size >= 1) {
                parentId = list[0].toInt()
            }
            if (list.size >= 2) {
                child1Id = list[1].toInt()
            }
            if (list.size >= 3) {
                child2Id = list[2].toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return INVALID_ID
        }
        // Parts beyond the third are counted in the result but not stored.
        return list.size
    }

    /**
     * Only a sta of 0 counts as normal.
     */
    fun statNormal(): Boolean = sta == 0



}
