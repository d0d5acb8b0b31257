/*
 * Holds one device-list entry and implements Parcelable by hand. writeToParcel and
 * Creator.createFromParcel must keep the same field order: psn, rssi, snr, type, then an int flag
 * telling whether a signal value follows. Changing one side without the other shifts every later
 * read.
 */
package com.peltarel.fire.wireless_module.model.json

import android.os.Parcel
import android.os.Parcelable

/**
 * 查询设备列表
 */
data class WirelessDevice(
    val psn: String,
    val rssi: Int,
    val snr: Int,
    val type: String,
    val signal: Int?
) : Parcelable {
    companion object {
        private const val TAG = "WirelessDevice"
        /**
         * Accepts any raw reply string that contains "psn".
         */
        val CHECK = { atString: String ->
            atString.contains("psn")
        }

        @JvmField
        val CREATOR: Parcelable.Creator<WirelessDevice> = WirelessDevice.Creator()
    }

    class Creator : Parcelable.Creator<WirelessDevice> {
        override fun createFromParcel(parcel: Parcel): WirelessDevice {
            return WirelessDevice(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0)null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<WirelessDevice?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(psn)
        parcel.writeInt(rssi)
        parcel.writeInt(snr)
        parcel.writeString(type)
        // Non-null writes flag 1 then the value; null writes flag 0 alone.
        if(signal != null){
            parcel.writeInt(1)
            parcel.writeInt(signal)
        }else {
            parcel.writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }
}
