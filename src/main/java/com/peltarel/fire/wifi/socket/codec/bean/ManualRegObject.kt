/*
 * Encodes six bytes in an order that differs from the constructor: type, tailByte, headerByte,
 * codeByte, dataIndex, factor. tailByte defaults to 1.
 */
package com.peltarel.fire.wifi.socket.codec.bean

/**
 * ManualReg 回复手动操作响应
 */
class ManualRegObject(type: Byte, val headerByte:Byte, val codeByte:Byte, var dataIndex:Byte, val factor:Byte, val tailByte:Byte = 1):BaseDataObject(type){

    override fun toBytes(): MutableList<Byte> {
        return mutableListOf(getType(), tailByte ,headerByte, codeByte, dataIndex, factor)
    }
}
