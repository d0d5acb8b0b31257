/*
 * Encodes two bytes, the type then flags; flags defaults to 1.
 */
package com.peltarel.fire.wifi.socket.codec.bean

class RegObjectReview(type: Byte, var flags: Byte = 1):BaseDataObject(type) {

    override fun toBytes(): MutableList<Byte> {
        return mutableListOf(getType(), flags)
    }
}
