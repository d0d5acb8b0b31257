/*
 * Declares the callbacks for Bluetooth LE connection events: connected, disconnected, connecting
 * with a status code, and writable with a GATT handle and descriptor. It also has static helpers
 * that take the callback as an explicit receiver and only log each event.
 */
package ble.listener;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;

import app.ble.util.BleLog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BleCallback {

    public void onBleConnected(@Nullable BluetoothDevice device);

    public void onBleDisConnected(@Nullable BluetoothDevice device);

    public void onBleConnecting(int status);

    public void onBleWritable(@Nullable BluetoothGatt gatt, @Nullable BluetoothGattDescriptor descriptor);

    public final class DefaultImpls {

        /**
         * Logs the device together with the receiver's string form.
         */
        public static void onBleConnected2(@NotNull BleCallback $this, @Nullable BluetoothDevice device) {
            BleLog.logInfo("onConnected: " + device + " " + $this);
        }

        public static void onBleDisConnected2(@NotNull BleCallback $this, @Nullable BluetoothDevice device) {
            BleLog.logInfo("onDisConnected: " + device + " " + $this);
        }

        /**
         * Logs only the status code, not the receiver.
         */
        public static void onBleConnecting2(@NotNull BleCallback $this, int status) {
            BleLog.logInfo("onConnecting: " + status);
        }

        /**
         * Ignores gatt and descriptor and logs only a fixed label.
         */
        public static void onBleWritable2(@NotNull BleCallback $this, @Nullable BluetoothGatt gatt, @Nullable BluetoothGattDescriptor descriptor) {
            BleLog.logInfo("onWritable:");
        }
    }
}
