/*
 * Builds the command strings for the wireless module from the key tables held by BaseProtocol.
 * Each method picks a key in generalOps or specialOps, and pack joins its cmd text with a
 * comma-separated argument string. String arguments that are quoted here get double quotes, while
 * numbers and psn values are added bare. Every call looks the key up again, so an unknown key
 * throws JSONException on that call.
 */
package com.peltarel.fire.wireless_module.ble.protocol.pack.data

/**
 * As a Kotlin object, the BaseProtocol constructor and its JSON parsing run once, on first access
 * to ProtocolObj.
 */
object ProtocolObj : BaseProtocol() {

    const val CMD_RSSI = "RSSI"

    // 按关键字取一般命令并直接打包（无参数）
    private fun simplePack(cmdKey: String): String {
        return pack(getGeneralCmd(cmdKey))
    }

    //   部分指令
    fun RSSI(): String = simplePack(CMD_RSSI)

    fun NTSEARCH(): String = simplePack("NTSEARCH")

    fun CCLK(): String = simplePack("CCLK")

    fun CGMI(): String = simplePack("CGMI")

    fun CGMR(): String = simplePack("CGMR")

    // 设置时间
    fun setCCLK(l: Long): String {
        return pack(getGeneralCmd("CCLK="), l.toString())
    }

    /**
     * Looks up the same "CCLK=" entry as setCCLK and builds the same string.
     */
    fun strSetCCLK(l: Long): String {
        val jsonObj = getGeneralOps().getJSONObject("CCLK=")
        return pack(jsonObj.cmd, l.toString())
    }

    fun strNTConn(psn: String, pwd: String): String {
        val jsonObj = getGeneralOps().getJSONObject("NTCONN=")
        // Only the password is quoted: psn "12" and pwd "ab" give the args 12,"ab".
        return pack(jsonObj.cmd, "$psn,\"$pwd\"")
    }

    //   其它
    fun EXIT(): String = simplePack("EXIT")

    // 测试指令
    fun test(): String = pack("")

    fun invalid(): String = pack("eee")


    //  部分定制指令


    /**
     * 按 psn 获取设备信息
     */
    fun DEVINFO(psn: String): String {
        return pack(getSpecialCmd("DEVINFO="), psn)
    }

    /**
     * 获取 设备总数 和  时间戳
     */
    fun DEVSUM(): String = pack(getSpecialCmd("DEVSUM"))

    // 获取整个 文件状态信息
    fun FSZ(): String = pack(getSpecialCmd("FSZ="), "\"eeprom.bin\"")

    // 读取 指定 文件状态信息
    fun FINFO(): String = pack(getSpecialCmd("FINFO="), "\"eeprom.bin\"")


    // 将缓冲区中的数据 写入 文件
    fun FSYNC(): String = pack(getSpecialCmd("FSYNC="), "\"eeprom.bin\"")

    //  翻转
    fun FRZ(): String = pack(getSpecialCmd("FRZ="), "\"eeprom.bin\"")

    // 获取 指定索引数据
    fun NODESEC(start: Int, counts: Int): String {
        val jsonObj = getSpecialOps().getJSONObject("NODESEC=")
        // start 0 and counts 10 give the args 0,10.
        return pack(jsonObj.cmd, "$start,$counts")
    }

    // 网关信息
    fun GWINFO(): String = pack(getSpecialCmd("GWINFO"))

    fun setGWINFO(netPsn: String, eeprom: String): String {

        val jsonObj = getSpecialOps().getJSONObject("GWINFO=")
        return pack(jsonObj.cmd, "$netPsn,$eeprom")

    }

    fun VG01_NODE(): String = pack(getSpecialCmd("VG01-NODE"))

    fun VG01_NODEDEV(psn: String): String {
        return pack(getSpecialCmd("VG01-NODEDEV="), psn)
    }

    // 消息（预留）
    fun PMSG(mm: Int, dd: Int, heat: Long, power: String? = null) = getSpecialOps().getJSONObject("PMSG=")
        .let {
            // Inside also, it is the StringBuilder, not the JSON entry. With mm 3, dd 5 and heat 7
            // the args are 3,5,7; a power of "9" makes them 3,5,7,9.
            pack(it.cmd, StringBuilder("$mm,$dd,$heat").also {
                if (power != null) it.append(",")
                    .append(power)
            }.toString())
        }

    // 组网信息
    fun MPART(): String = pack(getSpecialCmd("MPART"))

    // 组网信息设置
    fun MPART(netID: Int): String {
        // The two MPART overloads use different keys: "MPART" without args and "MPART=" with
        // netID.
        return pack(getSpecialCmd("MPART="), netID.toString())
    }

    // 组网
    fun MJOIN(): String = pack(getSpecialCmd("MJOIN"))

    // 组网
    fun MJOIN(netID: Int): String {
        return pack(getSpecialCmd("MJOIN="), netID.toString())
    }

    // 恢复默认  （预留）
    fun MNORM(): String = pack(getSpecialCmd("MNORM"))

    //   网络指令

    // 获取 gw IP 地址
    fun getNETHOST(): String {
        return pack(getSpecialCmd("NETHOST?"))
    }

    fun setNETHOST(host: String): String {
        return pack(getSpecialCmd("NETHOST="), "\"$host\"")
    }

    // 获取 gw 的DNS
    fun NETDNS(): String = pack(getSpecialCmd("NETDNS"))

    // 设置 gw 的DNS
    fun setNETDNS(ip0: String, ip1: String): String {
        // Each address is quoted on its own: "a","b".
        return pack(getSpecialCmd("NETDNS="), "\"$ip0\",\"$ip1\"")
    }

    // 获取 gw 的ipv4
    fun NETIPV4(): String = pack(getSpecialCmd("NETIPV4"))

    // 设置 gw 的 ipv4
    fun setNETIPV4(ipv4: String, mask: String, gateway: String): String {
        val json = getSpecialOps().getJSONObject("NETIPV4=")
        return pack(json.cmd, "\"$ipv4\",\"$mask\",\"$gateway\"")
    }

    // 设置 gw 是否 自动获取
    fun setNETDHCP(isAuto: Int): String {
        // isAuto is sent as its decimal text, with no range check.
        return pack(getSpecialCmd("NETDHCP="), isAuto.toString())
    }


}
