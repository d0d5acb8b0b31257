/*
 * Holds a command result code and message; its predicate accepts lines starting with "code".
 */
package com.open.jack.wireless_model.bean.gson

data class WirelessOperateResult(
        val cmd: String,
        val code: Int,
        val msg: String
) {
    companion object {
        private const val TAG = "WirelessOperateResult"
        val predicate: (String) -> Boolean = { it.startsWith("code") }
    }
}
