/*
 * Holds one device node of a three-level wireless topology, as parsed from a JSON response,
 * together with the UI views that show it. getIds splits the dash-separated topo string into up to
 * three numeric ids. displayName and getDeviceType turn the device class code into a label for the
 * tree. updateFromDetail reads a comma-separated status string and switches the fault markers on
 * the attached views, which stay null until callers set them.
 */
package com.peltarel.fire.sharesystem.model.response.json.wg103

import android.view.View
import android.widget.ImageView

/**
 *无线三级拓扑
 */
data class WirelessTopoBean(
                            //设备类别
                            val `class`: Int,
                            val cmd: String,
                            val psn: String?,
                            val topo: String,//拓扑id字符串
                            val type: String?,
                            var signal: Int?,
                            val bus_addr: Int?,
                            val sta: Int?,
                            val type_id: Int?,
                            val note: String?,
                            val online: Int?,
                            var stat: String?,
                            var batt: String?,
                            var rssi: String?,
                            var snr: String?,
                            var mpsn: String?
) {

    //自定义字段
    var weakSignal = false//是否信号弱


    /**
     * Filled only by getIds; a level missing from topo stays INVALID_ID.
     */
    var parentId = INVALID_ID
    var child1Id = INVALID_ID
    var child2Id = INVALID_ID


    lateinit var defaultParentTitle: String
    lateinit var defaultChild1Title: String
    lateinit var defaultChild2Title: String

    fun getIds(): Int {
        // Reset first so ids from an earlier call cannot survive a shorter or failed parse.
        parentId = INVALID_ID
        child1Id = INVALID_ID
        child2Id = INVALID_ID
        if (topo.trim().isEmpty()) return INVALID_ID

        val strings = topo.trim().split('-')

        try {
            if (strings.size >= LEVEL_1) parentId = Integer.parseInt(strings[0])
            if (strings.size >= LEVEL_2) child1Id = Integer.parseInt(strings[1])
            if (strings.size >= LEVEL_3) child2Id = Integer.parseInt(strings[2])
        } catch (e: Exception) {
            e.printStackTrace()
            return INVALID_ID
        }

        // Returns the segment count, e.g. "3-12-5" sets 3, 12 and 5 and returns 3, while "1-2-3-4"
        // returns 4 with only three ids set.
        return strings.size
    }

    /**
     * Marked transient so serialization skips these view references.
     */
    @Transient
    var treeNodeView: DeviceTitleTreeNodeView? = null

    @Transient
    var parentView: Any? = null

    @Transient
    var warmIcon: ImageView? = null

    /**
     * 树上的名字
     */
    val displayName: String
        get(){
            // For class 0x32, type_id 2, psn "A" and bus_addr 5, this gives "消报(A-5)".
            return "${getDeviceType(`class`, type_id)}($psn-$bus_addr)"
        }

    fun onlineStr(): String {
        // A null value gives an empty string, and any value other than 1 counts as offline.
        if (online == null) return ""

        return when (online) {
            1 -> "在线"
            else -> "离线"
        }
    }

    fun statNormal(): Boolean {
        if (sta == null) return false

        // Only sta 0 is normal; a null sta counts as abnormal.
        return sta == 0
    }

    /**
     * 用全量获取详情刷新 treeView 状态
     */
    fun updateFromDetail(staStr: String) {
        // Unparsed statuses return early and leave the current markers as they are.
        if (staStr.startsWith("暂未解析")) return

        val offlineRegex = Regex("离线")
        // 任一项离线或含"故障"(且不含"无")即视为故障
        val faultIndex = staStr.split(",").indexOfFirst {
            offlineRegex.containsMatchIn(it) || (it.contains("故障") && !it.contains("无"))
        }
        if (faultIndex != -1) {
            treeNodeView?.showFault(true)
            warmIcon?.visibility = View.VISIBLE
        } else {
            treeNodeView?.showFault(false)
            warmIcon?.visibility = View.GONE
        }
    }

    companion object {
        const val TAG = "WirelessTopoBean"
        const val INVALID_ID = Int.MIN_VALUE
        const val LEVEL_NONE = Int.MIN_VALUE
        const val LEVEL_1 = 1
        const val LEVEL_2 = 2
        const val LEVEL_3 = 3

        /**
         * Marks a string as topology data when it contains "topo".
         */
        val CHECK: (String) -> Boolean = { atString -> atString.contains("topo") }


        fun getDeviceType(type: Int, subType: Int? = null): String {
            // Codes not listed fall back to their decimal text, e.g. 0x3D gives "61"; for 0x32,
            // only a subType of 2 gives 消报.
            return when (type) {
                1 -> "网关"
                2 -> "中继"
                0x30 -> "烟感"
                0x31 -> "温感"
                0x32 -> subType?.let { if (it == 2) "消报" else "手报" } ?: "手报"
                0x33 -> "输入"
                0x34 -> "无线可燃气体"
                0x35 -> "无线传输模块"
                0x36 -> "声光"
                0x37 -> "无线信号强度测试仪"
                0x38 -> "无线CO气体探测器"
                0x39 -> "组合式电气火灾监控探测器(无线)"
                0x3A -> "维泰气体探测器(无线)"
                0x3B -> "输入输出模块"
                0x3C -> "液位&压力"
                0x3E -> "水系统"
                0x3F -> "智慧用电"
                0x40 -> "水阀门类"

                else -> type.toString()
            }
        }
    }
}
