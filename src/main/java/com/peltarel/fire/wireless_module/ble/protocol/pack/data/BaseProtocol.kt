/*
 * Parses the JSON text returned by x.b("wm.json") when an instance is built, and keeps its prefix,
 * suffix, generalOps and specialOps entries. A command is built in two steps: a key is looked up
 * in one of the two tables to get its cmd text, then pack frames that text with the prefix,
 * optional args and suffix.
 */
package com.peltarel.fire.wireless_module.ble.protocol.pack.data

import d.d.a.c.x

import org.json.JSONObject

/**
 * 无线模块协议基类  主要内容是解析无线模块协议文件
 */
open class BaseProtocol {

    val readAssets2String = x.b("wm.json")

    /**
     * Parsing runs in the constructor, so malformed text or a missing prefix, suffix, generalOps
     * or specialOps key throws JSONException when the instance is created.
     */
    val jsonObject = JSONObject(readAssets2String)

    val prefix = jsonObject.getString("prefix")
    val suffix = jsonObject.getString("suffix")

    private val generalOps = jsonObject.getJSONObject("generalOps")
    private val specialOps = jsonObject.getJSONObject("specialOps")


    // 拿到cmd值
    val JSONObject.cmd: String
        get() = getString("cmd")

    // 获取一般命令(获取  和  设置  等 ) 的json
    fun getGeneralOps() = generalOps

    // 获取定制的命令
    fun getSpecialOps() = specialOps

    // 拿到数据  没有 args 数据则是查询
    val JSONObject.args: JSONObject
        get() = getJSONObject("args")

    // 根据关键字生成相关的命令
    fun getGeneralCmd(name: String): String {
        // Throws JSONException if name is not a key of generalOps or its entry has no cmd string.
        return generalOps.getJSONObject(name).getString("cmd")
    }

    fun getSpecialCmd(name: String): String {
        return specialOps.getJSONObject(name).getString("cmd")
    }

    // 包装  args 默认null
    fun pack(cmd: String, args: String? = null): String {
        // Blank args are dropped, so pack("X", "  ") returns the same string as pack("X").
        return if (args == null || args.isBlank()) {
            prefix + cmd + suffix
        } else {
            prefix + cmd + args + suffix
        }
    }


}
