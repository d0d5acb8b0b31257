package com.peltarel.fire.common

import com.blankj.utilcode.util.LogUtils

/**
 * Debug log of the older pages and the Bluetooth link (under the app's log tag).
 */
object LogUtil {
    @JvmStatic
    fun log(msg: String) {
        LogUtils.d(msg)
    }

    @JvmStatic
    fun debug(msg: String) {
        LogUtils.d(msg)
    }
}
