/*
 * Holds a Gson-parsed "+NTCONN" reply: the command string and an Int result.
 */
package com.open.jack.wireless_model.bean.gson

/**
 * 模块在线变量
 */
data class WirelessCONN(
    val cmd: String,
    val res: Int
) : BaseBleJsonBean() {
    companion object {
        const val TAG = "WirelessCONN"

        val predicate: String.() -> Boolean = {
            contains("+NTCONN")
        }
    }
}
