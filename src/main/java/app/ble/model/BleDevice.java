/*
 * Plain record of a scanned Bluetooth LE device that can be passed through a Parcel: the platform
 * device handle, an id string, a display name and a signal strength. writeToParcel and the nested
 * Creator must keep the same field order (name, id, rssi, device); changing one without the other
 * makes every later field read wrongly.
 */
package app.ble.model;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BleDevice implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<BleDevice> CREATOR = new Creator();
    @Nullable
    public BluetoothDevice device;
    @NotNull
    public String deviceId;
    @Nullable
    public String name;
    /**
     * Signal strength exactly as passed to the constructor; no range is enforced.
     */
    public int rssi;


    @Nullable
    public final BluetoothDevice getDevice() {
        return this.device;
    }


    @NotNull
    public final String getDeviceId() {
        return this.deviceId;
    }


    @Nullable
    public final String getName() {
        return this.name;
    }

    public final int getRssi() {
        return this.rssi;
    }


    public BleDevice(@Nullable String name, @NotNull String deviceId, int rssi, @Nullable BluetoothDevice device) {


        this.name = name;
        this.deviceId = deviceId;
        this.rssi = rssi;
        this.device = device;
    }

    @Override
    @NotNull
    public String toString() {
        BluetoothDevice device1 = this.device;
        // A missing device prints as null instead of an address, e.g. name "Tag", no device and
        // rssi -70 give "Tag null -70".
        return name + " " + (device1 != null ? device1.getAddress() : null) + ' ' + this.rssi;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        out.writeString(this.name);
        out.writeString(this.deviceId);
        out.writeInt(this.rssi);
        // writeParcelable accepts null, so a record without a device handle still round-trips,
        // coming back with device null.
        out.writeParcelable(this.device, flags);
    }

    public static final class Creator implements Parcelable.Creator<BleDevice> {
        @Override
        @NotNull
        public final BleDevice createFromParcel(@NotNull Parcel parcel) {
            // Java evaluates arguments left to right, so these reads happen in the same order as
            // the writes in writeToParcel.
            return new BleDevice(parcel.readString(), parcel.readString(), parcel.readInt(), (BluetoothDevice) parcel.readParcelable(BleDevice.class.getClassLoader()));
        }

        @Override
        @NotNull
        public final BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    }
}
