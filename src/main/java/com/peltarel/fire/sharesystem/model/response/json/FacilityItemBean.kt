/*
 * Holds three optional strings and makes them Parcelable, so a FacilityItemBean can be written
 * into a Parcel and rebuilt from one through the CREATOR below.
 */
package com.peltarel.fire.sharesystem.model.response.json

import android.os.Parcel
import android.os.Parcelable

data class FacilityItemBean(
    var net: String? = null,
    var descr: String? = null,
    var fireUnitName: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(net)
        writeString(descr)
        writeString(fireUnitName)
    }

    class Creator : Parcelable.Creator<FacilityItemBean> {
        /**
         * Reads the strings in the order writeToParcel wrote them (net, descr, fireUnitName); any
         * change to either order puts values in the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): FacilityItemBean =
            FacilityItemBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<FacilityItemBean?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FacilityItemBean> = Creator()
    }
}
