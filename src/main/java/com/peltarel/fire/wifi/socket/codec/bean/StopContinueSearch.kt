/*
 * Encodes four bytes in order: the type, then mode, param and loop.
 */
package com.peltarel.fire.wifi.socket.codec.bean

/**
 * byte mode; //模式
 */
class StopContinueSearch(type:Byte,val mode:Byte,val param:Byte,val loop:Byte) : BaseDataObject(type){
    override fun toBytes(): MutableList<Byte> {
        return  mutableListOf(getType(), mode ,param, loop)
    }
}
