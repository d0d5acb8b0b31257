/*
 * Encodes a history record as three bytes: the type, then timestamp, then count.
 */
package com.peltarel.fire.wifi.socket.codec.bean

/**
 *  历史纪录信息
 */
class HistoryRecord(type:Byte, val timestamp:Byte, val count:Byte):BaseDataObject(type) {


    override fun toBytes(): MutableList<Byte> {
        return mutableListOf(getType(), timestamp ,count)
    }
}
