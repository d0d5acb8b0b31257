/*
 * Turns Bluetooth JSON text into a typed bean and returns a pair of a status flag and the bean.
 * The string overload checks the caller's predicate, then lets Gson parse the text. The byte-array
 * overload first requires at least MIN_DATA_SIZE bytes, turns them into text with i.b, and then
 * takes the same steps. Text that the predicate rejects gives BEAN_ERROR, and a Gson exception
 * gives BEAN_INCOMPLETE.
 */
package com.open.jack.wireless_model.bean.gson

import android.util.Log
import com.google.gson.Gson
import d.j.a.c.y.c.b_2
import d.l.a.b.i

/**
 * 蓝牙json数据格式基础
 */
open class BaseBleJsonBean : b_2() {

    companion object {
        /**
         * 最少数据量
         */
        const val MIN_DATA_SIZE = 10
        const val TAG = "BaseBleJsonBean"
        /**
         * These flags are the first element of getJsonBean's pair, and the bean is null whenever
         * the flag is BEAN_INCOMPLETE or BEAN_ERROR.
         */
        const val BEAN_COMPLETE = 0
        const val BEAN_INCOMPLETE = 1
        /**
         * BEAN_ERROR is the starting value, so it is returned when the predicate rejects the text
         * or the byte input is too short.
         */
        const val BEAN_ERROR = 2

        /**
         * 获取json数据
         * @param atString String
         * @param predicate [@kotlin.ExtensionFunctionType] Function1<String, Boolean>
         * @return Pair<Int, T?>
         */
        @Suppress("BlockingMethodInNonBlockingContext")
        inline fun <reified T> getJsonBean(
            atString: String, predicate: String.() -> Boolean
        ): Pair<Int, T?> {
            return kotlin.run {
                var bean: T? = null
                var flag = BEAN_ERROR
                // For example, WirelessCONN.predicate passes only text containing "+NTCONN", so
                // other messages are skipped without parsing.
                if (atString.predicate()) {
                    try {
                        val gson = Gson()
                        // T::class.java works only because the function is inline with a reified
                        // T.
                        bean = gson.fromJson(atString, T::class.java)
                        flag = BEAN_COMPLETE
                    } catch (e: Exception) {
                        Log.d("BleManager", "${"BEAN_INCOMPLETE"} getJsonBean: $atString----end")
                        flag = BEAN_INCOMPLETE
                        Log.d("BleManager", "getJsonBean ex: ${e.localizedMessage}")
                        e.printStackTrace()
                    }
                }
                Pair(flag, bean)
            }
        }

        /**
         * 获取json数据
         * @param it ByteArray
         * @param predicate [@kotlin.ExtensionFunctionType] Function1<String, Boolean>
         * @return Pair<Int, T?>
         */
        @Suppress("BlockingMethodInNonBlockingContext")
        inline fun <reified T> getJsonBean(it: ByteArray, predicate: String.() -> Boolean): Pair<Int, T?> {
            return kotlin.run {
                var bean: T? = null
                var flag = BEAN_ERROR
                // For example, an 8-byte packet stays BEAN_ERROR without conversion, while a
                // 10-byte one goes on.
                if (it.size >= MIN_DATA_SIZE) {
                    // Carriage returns and newlines at either end are stripped before the
                    // predicate and Gson see the text.
                    val atString = i.b(it).trim('\r', '\n')
                    if (atString.predicate()) {
                        try {
                            val gson = Gson()
                            bean = gson.fromJson(atString, T::class.java)
                            flag = BEAN_COMPLETE
                        } catch (e: Exception) {
                            Log.d("BleManager", "${"BEAN_INCOMPLETE"} getJsonBean: $atString----end")
                            flag = BEAN_INCOMPLETE
                            Log.d("BleManager", "getJsonBean ex: ${e.localizedMessage}")
                            e.printStackTrace()
                        }
                    }
                }
                Pair(flag, bean)
            }
        }
    }
}
