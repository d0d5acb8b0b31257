/*
 * The type is always 0, so the encoding is the two bytes 0 and registerValue, which defaults to 0.
 */
package com.peltarel.fire.wifi.socket.codec.bean

class RegisterObject protected constructor() :BaseDataObject(0){
    var registerValue: Byte = 0
    override fun toBytes(): MutableList<Byte> {
        return mutableListOf(getType(), registerValue)
    }

}
