/*
 * Encodes two bytes, the type then value; value defaults to 0.
 */
package com.peltarel.fire.wifi.socket.codec.bean

class AutoRegObject(type:Byte, var value:Byte = 0):BaseDataObject(type){
    override fun toBytes(): MutableList<Byte> = mutableListOf(getType(),value)
}
