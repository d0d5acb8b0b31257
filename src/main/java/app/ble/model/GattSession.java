/*
 * Mutable holder for one GATT connection: the gatt handle, the characteristic in use and an int
 * state, each readable and replaceable through its getter and setter. Nothing is synchronized, so
 * callers that share one instance across threads must order their access themselves.
 */
package app.ble.model;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

/**
 * 维护Gatt会话
 */


public final class GattSession {

    @Nullable
    public BluetoothGatt gatt;
    @Nullable
    public BluetoothGattCharacteristic characteristic;
    /**
     * The meaning of the state values is not defined in this class; 0 is the default.
     */
    public int state;

    @Nullable
    public final BluetoothGatt getGatt() {
        return this.gatt;
    }

    @Nullable
    public final BluetoothGattCharacteristic getCharacteristic() {
        return this.characteristic;
    }

    public final int getState() {
        return this.state;
    }

    public final void setGatt(@Nullable BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    public final void setCharacteristic(@Nullable BluetoothGattCharacteristic characteristic) {
        this.characteristic = characteristic;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public GattSession(@Nullable BluetoothGatt gatt, int state, @Nullable BluetoothGattCharacteristic characteristic) {
        this.gatt = gatt;
        this.state = state;
        this.characteristic = characteristic;
    }

    // mask 中置位的参数取默认值
    public GattSession(BluetoothGatt gatt, int state, BluetoothGattCharacteristic characteristic, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 keeps the given gatt and characteristic but forces state to 0; the
        // marker argument is ignored.
        this((mask & 1) != 0 ? null : gatt,
                (mask & 2) != 0 ? 0 : state,
                (mask & 4) != 0 ? null : characteristic);
    }

    public GattSession() {
        // 默认 gatt 与 characteristic 为 null，state 为 0
        this((BluetoothGatt)null, 0, (BluetoothGattCharacteristic)null, 7, (DefaultConstructorMarker)null);
    }


}
