/*
 * Encodes two bytes: the type byte, then value.
 */
package com.peltarel.fire.wifi.socket.codec.bean

class PrinterObject(type:Byte, var value:Byte) : BaseDataObject(type){
       override fun toBytes():MutableList<Byte> {
           return mutableListOf(getType(), value)
       }
}
