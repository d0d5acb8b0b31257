/*
 * Carries the +NTCONN reply, whose res field reports the connection outcome.
 */
package com.peltarel.fire.sharesystem.model.response.json.wg103

// sample AT+NTCONN
/*
{
"cmd":"+NTCONN",
"res":0
}
*/
data class WirelessCONN(
    val cmd: String,
    val res: Int // 0-成功， -1-时间设置错误，-2 连接服务器失败
) {
    companion object {
        const val TAG = "WirelessCONN"
        /**
         * Matches any text containing +NTCONN; res is not checked.
         */
        val CHECK: (atString: String) -> Boolean = { atString ->
            atString.contains("+NTCONN")
        }
    }
}
