/*
 * Parcelable description of a page for SimpleBackActivity: title resource, fragment class, menu
 * resource and a back-button flag.
 */
package com.peltarel.fire.common.base.simple

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

class SimpleInst(
    val titleResId: Int,
    var fragmentClass: Class<out Fragment>,
    var menuResId: Int = -1,
    var showBackButton: Boolean = true,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(titleResId)
        // Field order here must match the reads in createFromParcel; the class goes in through
        // writeSerializable, and the flag goes in as 1 or 0.
        dest.writeSerializable(fragmentClass)
        dest.writeInt(menuResId)
        dest.writeInt(if (showBackButton) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleInst> = object : Parcelable.Creator<SimpleInst> {
            override fun createFromParcel(source: Parcel): SimpleInst {
                return SimpleInst(source.readInt(),
                    source.readSerializable() as Class<out Fragment>,
                    source.readInt(),
                    source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<SimpleInst?> {
                return arrayOfNulls(size)
            }
        }
    }
}
