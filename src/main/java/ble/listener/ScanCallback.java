/*
 * Receives scan lifecycle events (start, scanning in progress, stop, and each found device), with
 * static helpers that take the callback as an explicit receiver.
 */
package ble.listener;

import app.ble.model.BleDevice;

import org.jetbrains.annotations.NotNull;

public interface ScanCallback {
    public void onDeviceFound(@NotNull BleDevice device);

    public void onInScanning();

    public void onStartScan();

    public void onStopScan();

    /**
     * Every helper here has an empty body.
     */
    public final class DefaultImpls {

        public static void onStartScan2(@NotNull ScanCallback $this) {
        }

        public static void onStopScan2(@NotNull ScanCallback $this) {
        }

        public static void onInScanning2(@NotNull ScanCallback $this) {
        }

        public static void onDeviceFound2(@NotNull ScanCallback $this, @NotNull BleDevice newDevice) {
        }
    }
}
