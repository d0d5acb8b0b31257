/*
 * Encodes three bytes: the type byte, then mode, then level.
 */
package com.peltarel.fire.wifi.socket.codec.bean

class AutoOrMannual(type:Byte, var mode:Byte, var level:Byte):BaseDataObject(type){

    override fun toBytes(): MutableList<Byte> {
        return mutableListOf(getType(), mode ,level)
    }
}
