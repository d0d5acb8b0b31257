/*
 * Holds a chosen start time and an optional end time as strings, and gives the part of each before
 * the first space, plus the start converted to seconds through f0.p. It is Parcelable:
 * writeToParcel writes start then end, and CREATOR reads them back in that same order.
 */
package com.open.jack.wireless_model.utils.timepicker

import android.os.Parcel
import android.os.Parcelable

import d.d.a.d.f0

@Suppress("unused")
class TimeSelectResult( //开始时间
    var timeFirst: String,  //结束时间
    val timeSecond: String?
) : Parcelable {

    override fun toString(): String {
        // A null end date prints as "null".
        return "$firstDate ${getSecondDate()}"
    }

    val firstDate: String
        get() = timeFirst.split(" ").toTypedArray()[0]

    fun getSecondDate(): String? {
        return timeSecond?.split(" ")?.toTypedArray()?.get(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match createFromParcel, which reads start first.
        parcel.writeString(timeFirst)
        parcel.writeString(timeSecond)
    }

    val firstTimeSeconds: Long
        get() = f0.p(timeFirst) / 1000

    companion object {
        /**
         * Creates required [Parcelable.Creator] instances for the object.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimeSelectResult> {
            override fun createFromParcel(parcel: Parcel): TimeSelectResult {
                // The !! throws if the start string was written as null.
                return TimeSelectResult(parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<TimeSelectResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
