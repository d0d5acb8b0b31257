/*
 * Encodes the loop state as two bytes: the type byte followed by loopState.
 */
package com.peltarel.fire.wifi.socket.codec.bean

/**
 * byte state; //回路状态
 **/
class LoopStateInfo(type:Byte, val loopState:Byte) : BaseDataObject(type){
    override fun toBytes(): MutableList<Byte> {
        return mutableListOf<Byte>(getType(), loopState)
    }
}
