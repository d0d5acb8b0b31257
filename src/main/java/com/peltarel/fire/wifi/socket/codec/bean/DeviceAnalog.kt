package com.peltarel.fire.wifi.socket.codec.bean

/**
 *  byte loop; //回路编号
 *  byte address; //模拟编号
 *  byte state; //位内容状态
 */
class DeviceAnalog(type:Byte, val loop:Byte, val address:Byte, val state:Byte) : BaseDataObject(type){


    /**
     * Four bytes in order: type, loop, address, state.
     */
    override fun toBytes(): MutableList<Byte> {
        return mutableListOf(getType(), loop ,address, state)
    }
}
