/*
 * Base type for protocol objects that encode to a byte list beginning with the type byte.
 * Subclasses override toBytes to append their fields. Parcel support writes only the type byte,
 * and createFromParcel rebuilds a plain BaseDataObject from that single byte.
 */
package com.peltarel.fire.wifi.socket.codec.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 只包含一种类型
 *
 */
open class BaseDataObject constructor(private val type: Byte):Parcelable {

    fun getType() : Byte = type
    open fun toBytes() : List<Byte> = listOf(type)

    override fun toString(): String {
        // Prints the encoded bytes as a list, for example [3, 1, 2].
        return "${ toBytes() }"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeByte(type)
    }

    companion object CREATOR : Parcelable.Creator<BaseDataObject> {
        override fun createFromParcel(parcel: Parcel): BaseDataObject {
        return BaseDataObject(parcel.readByte())
    }

        override fun newArray(size: Int): Array<BaseDataObject?> {
        return arrayOfNulls(size)
    }
    }
}
