/*
 * Holds one received frame: the magic byte, frame type, sequence number and port are kept here,
 * while flags, offset and payload go to the superclass `a`. The frame-type byte is mapped to the
 * join, ack, data, nak and eof checks, and the magic byte is mapped to a protocol version. The
 * data2Bean variants turn a payload into a typed object through k_2.c. They are inline and
 * reified, so T::class.java is known when they run. Most variants require a payload of at least 10
 * bytes and a caller predicate that accepts the text.
 */
package com.peltarel.fire.wireless_module.ble.protocol.parse

import android.util.Log

import d.d.a.c.k_2
import d.k.a.c.k.a
import d.k.a.c.m.b_2

import g.f0.c_2
import g.f0.n
import g.i_2

class WirelessParseResult111(
    /**
     * 魔数
     */
    var magic: Byte,
    /**
     * 帧类型
     */
    var frameType: Byte,
    /**
     * 包序列号
     */
    var seqNo: Int,
    flags: Int,
    /**
     * 数据
     */
    data: ByteArray? = null,
    offset: Int = 0,
    var port: Int = 0,
) : a( flags, offset,  data) {


    companion object {
        private const val TAG = "WirelessParseResult"

        /**
         * 协议版本1
         */
        const val PROTOCOL_VERSION1 = 1

        /**
         * 协议版本2
         */
        const val PROTOCOL_VERSION2 = 2


        /**
         * 未知协议版本
         */
        const val PROTOCOL_VERSION_UNKNOWN = 3

        /**
         * [T] json 转bean
         *
         * @param json 无线模块的完整json
         * @param predicate 是否json
         */
        inline fun <reified T: Any?> data2Bean(json: ByteArray? = null, predicate: (s: String) -> Boolean): T? {
            // A null array returns null. An array shorter than 10 bytes also returns null, without
            // calling the predicate or logging anything.
            json?.let {
                // shorter payloads are not treated as json
                if (it.size >= 10) {
                    val json1 = n.e0(b_2.b(it, c_2.b), '\r', '\n')

                    // When the predicate rejects the text, it is logged at error level and the
                    // method falls through to return null.
                    if (predicate.invoke(json1)) {
                        try {
                            // Any Exception from k_2.c is logged and swallowed, so the caller gets
                            // null both for a rejected payload and for a failed conversion.
                            return k_2.c(json1, T::class.java)
                        } catch (e: Exception) {
                            Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: $json1----end")
                            Log.d("IotJsonUtil", "getJsonBean ex: ${e.localizedMessage}")
                            e.printStackTrace()
                        }
                    } else {
                        Log.e("IotJsonUtil", "predicate fail: $json1")
                    }
                }
            }
            return null
        }

        /**
         * [T] json 转bean
         *
         * @param json 无线模块的完整json
         * @param predicate 是否json
         */
        inline fun <reified T: Any?> data2Bean(json: String? = null, predicate: (s: String) -> Boolean): T? {
            // This String overload has no 10-character minimum, and it does not log when the
            // predicate rejects the text.
            json?.let {
                if (predicate.invoke(it)) {
                    try {
                        return k_2.c(it, T::class.java)
                    } catch (e: Exception) {
                        Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: $it----end")
                        Log.d("IotJsonUtil", "getJsonBean ex: ${e.localizedMessage}")
                        e.printStackTrace()
                    }
                }
            }
            return null
        }
    }

    /**
     * 是否 Join帧
     */
    fun isJoin() = frameType == 0.toByte()
    /**
     * Frame type 0 is join, 5 is ack, 4 is data, 6 is nak and 7 is eof; any other value, such as
     * 1, makes every check false.
     */
    fun isAck() = frameType == 5.toByte()
    fun isData() = frameType == 4.toByte()
    fun isNak() = frameType == 6.toByte()
    fun isEof() = frameType == 7.toByte()

    /**
     * [T] json 转bean
     *
     * @param predicate
     */
    inline fun <reified T> data2Bean(predicate: (s: String) -> Boolean): T? {
        // This follows the same steps as the companion's ByteArray overload, but it reads this
        // frame's own payload through getData().
        getData()?.let {
            // shorter payloads are not treated as json
            if (it.size >= 10) {
                val json = n.e0(b_2.b(it, c_2.b), '\r', '\n')
                if (predicate.invoke(json)) {
                    try {
                        return k_2.c(json, T::class.java)
                    } catch (e: Exception) {
                        Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: $json----end")
                        Log.d("IotJsonUtil", "getJsonBean ex: ${e.localizedMessage}")
                        e.printStackTrace()
                    }
                } else {
                    Log.e("IotJsonUtil", "predicate fail: $json")
                }
            }
        }
        return null
    }

    /**
     * [T] json 转bean
     *
     * 返回的状态: 0 成功, 1 解析失败, 2 未解析
     *
     * @param predicate
     */
    inline fun <reified T> data2Bean2(predicate: (s: String) -> Boolean): i_2<Int, T?>? {
        getData()?.let {
            // Status 2 is the default, so it covers both short payloads and predicate rejection.
            // For example, an 8-byte payload yields (2, null). A null payload returns null instead
            // of a pair.
            var result: i_2<Int, T?> = i_2(2, null)
            if (it.size >= 10) {
                val json = n.e0(b_2.b(it, c_2.b), '\r', '\n')
                if (predicate.invoke(json)) {
                    result = try {
                        // Status 0 is set whenever k_2.c returns, and status 1 is set when it
                        // throws.
                        i_2(0, k_2.c(json, T::class.java))
                    } catch (e: Exception) {
                        Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: $json----end")
                        Log.d("IotJsonUtil", "getJsonBean ex: ${e.localizedMessage}")
                        e.printStackTrace()
                        i_2(1, null)
                    }
                }
            }
            return result
        }
        return null
    }

    /**
     * [T] json 转bean, 不做校验
     */
    inline fun <reified T> data2Bean(): T? {
        // No predicate runs here, so any payload of 10 or more bytes is handed straight to k_2.c.
        getData()?.let {
            // shorter payloads are not treated as json
            if (it.size >= 10) {
                val json = n.e0(b_2.b(it, c_2.b), '\r', '\n')
                try {
                    return k_2.c(json, T::class.java)
                } catch (e: Exception) {
                    Log.d("IotJsonUtil", "BEAN_INCOMPLETE getJsonBean: $json----end")
                    Log.d("IotJsonUtil", "getJsonBean ex: ${e.localizedMessage}")
                    e.printStackTrace()
                }
            }
        }
        return null
    }

    /**
     * String数据
     */
    fun data2String(): String? {
        // There is no 10-byte minimum here, so short payloads still produce a string; null comes
        // only from a null payload.
        return getData()?.let { n.e0(b_2.b(it, c_2.b), '\r', '\n') }
    }

    /**
     * 获取协议版本
     *
     */
    fun getProtocolVersion(): Int {
        // As bytes, -84 is 0xAC and -85 is 0xAB. Any other magic value gives
        // PROTOCOL_VERSION_UNKNOWN, which is 3.
        return when (magic) {
            (-84).toByte() -> {
                PROTOCOL_VERSION1
            }
            (-85).toByte() -> {
                PROTOCOL_VERSION2
            }
            else -> {
                PROTOCOL_VERSION_UNKNOWN
            }
        }
    }

}
