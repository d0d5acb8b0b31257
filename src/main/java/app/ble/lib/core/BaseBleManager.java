/*
 * Discovers BLE devices from LE scan results and sends payloads to one connected GATT
 * characteristic, relaying events to registered listeners. The scan callback keeps one BleDevice
 * per address in devicesByAddress. It reports new or renamed devices to scanListener and then
 * deviceCallback. A write goes from write() into writeQueue; writePending takes a chunk from the
 * queue, and writeCharacteristic hands it to the session's BluetoothGatt. Writing needs writable
 * to be set by onWriteReady and a connection whose gatt and characteristic are set. Each write
 * failure stores a numeric code in errorCode and calls onError on every transfer listener.
 */
package app.ble.lib.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Handler;

import com.blankj.utilcode.util.ThreadUtils;

import ble.core.AcceptAllScanFilter;
import ble.core.ScanFilter;
import ble.listener.BleCallback;
import ble.listener.ScanCallback;
import ble.listener.TransferCallback;
import app.ble.model.BleDevice;
import app.ble.model.Bounds;
import app.ble.model.GattSession;
import app.ble.model.Packet;
import ble.packet.PacketChunker;
import ble.packet.PacketParser;
import app.ble.payload.Payload;
import app.ble.util.BleLog;
import app.ble.util.BytesUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BaseBleManager<T extends Payload> {
    /**
     * Sets the write type in writeCharacteristic: true asks for an acknowledged write
     * (WRITE_TYPE_DEFAULT), false for a write without response.
     */
    public boolean writeWithResponse = true;
    /**
     * Holds the last code passed to onWriteError: 10086 when the gatt refused the write, 10089
     * when no session or characteristic was available, 11086 when write was called while not
     * writable.
     */
    public int errorCode;
    @Nullable
    public BleCallback bleCallback;
    @Nullable
    public ScanCallback scanListener;
    /**
     * This UUID and the three below are null until setUuids parses them.
     */
    @Nullable
    public UUID primaryUuid;
    @Nullable
    public UUID serviceUuid;
    @Nullable
    public UUID characteristicUuid;
    @Nullable
    public UUID descriptorUuid;
    @Nullable
    public final BluetoothAdapter bluetoothAdapter;
    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * constructs the manager; a thread without a Looper throws here.
     */
    @NotNull
    public final Handler handler;
    /**
     * Gates write(): until onWriteReady or setWritable(true), every write returns 11086 and queues
     * nothing.
     */
    public boolean writable;
    /**
     * Only setScanning sets this true; stopScan does nothing while it is false.
     */
    public boolean scanning;
    /**
     * Session used by writePending; its gatt and characteristic must both be set before writing.
     */
    @Nullable
    public GattSession connection;
    @NotNull
    public final BluetoothAdapter.LeScanCallback leScanCallback;
    /**
     * Insertion-ordered, so devices stay in discovery order; putting a renamed device under an
     * existing address keeps its original position.
     */
    @NotNull
    public final Map<String, BleDevice> devicesByAddress;
    /**
     * The notify methods iterate this list directly, so adding or removing listeners from inside a
     * callback can throw ConcurrentModificationException.
     */
    @NotNull
    public ArrayList<TransferCallback> dataListeners;
    /**
     * Second receiver of found devices, invoked after scanListener with the same BleDevice.
     */
    @Nullable
    public Function1<? super BleDevice, Unit> deviceCallback;
    @NotNull
    public final PacketParser callbackHolder;
    @NotNull
    public final HashMap<BluetoothDevice, GattSession> connectionsByDevice;
    @NotNull
    public final PacketChunker<T> writeQueue;
    /**
     * Consulted only for addresses not yet in devicesByAddress; the default AcceptAllScanFilter
     * keeps every device whose record parses.
     */
    @NotNull
    public ScanFilter scanFilter;

    public BaseBleManager() {
        // getDefaultAdapter returns null on hardware without Bluetooth, which stopScan checks for.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        handler = new Handler();
        dataListeners = new ArrayList<>();
        scanFilter = new AcceptAllScanFilter();
        devicesByAddress = new LinkedHashMap<>();
        connectionsByDevice = new HashMap<>();
        writeQueue = new PacketChunker<>();
        callbackHolder = new PacketParser();

        // Records devices seen for the first time, or known devices whose name has changed
        leScanCallback = (device, rssi, scanRecord) -> {
            BleLog.logInfo("found device:" + device.getName() + "--->" + device.getAddress());
            String address = device.getAddress();
            // Lookup is by address, so a device is reported once unless its name changes.
            BleDevice bleDevice = devicesByAddress.get(address);
            if (bleDevice == null) {
                // A record that parses to null is dropped before the filter runs. A rejected
                // device is not stored, so each later advertisement from it is parsed and filtered
                // again.
                HashMap<Integer, Bounds> record = BytesUtil.INSTANCE.parseTlv(scanRecord);
                if (record != null && scanFilter.accept(scanRecord, record)) {
                    String deviceName = device.getName();
                    String deviceAddress = device.getAddress();
                    BleDevice foundDevice = new BleDevice(deviceName, deviceAddress, rssi, device);
                    devicesByAddress.put(device.getAddress(), foundDevice);
                    ScanCallback listener = scanListener;
                    if (listener != null) {
                        listener.onDeviceFound(foundDevice);
                    }

                    Function1<? super BleDevice, Unit> callback = deviceCallback;
                    if (callback != null) {
                        callback.invoke(foundDevice);
                    }
                }
            } else {
                String name = device.getName();
                // Only a non-null name that differs case-sensitively from the stored one replaces
                // the entry, e.g. stored null then "Sensor". An unchanged name keeps the old entry
                // and its first RSSI.
                if (name != null && (bleDevice.getName() == null || !StringsKt.equals(bleDevice.getName(), name, false))) {
                    String deviceAddress = device.getAddress();
                    BleDevice renamedDevice = new BleDevice(name, deviceAddress, rssi, device);
                    // The filter is not applied again on rename, since the address was accepted at
                    // first sighting.
                    devicesByAddress.put(device.getAddress(), renamedDevice);
                    ScanCallback listener = scanListener;
                    if (listener != null) {
                        listener.onDeviceFound(renamedDevice);
                    }

                    Function1<? super BleDevice, Unit> callback = deviceCallback;
                    if (callback != null) {
                        callback.invoke(renamedDevice);
                    }
                }
            }

        };
    }

    /**
     * Sends the same onFinish signal to each listener as notifyWriteSuccess.
     */
    public final void notifyReady() {
        Iterator<TransferCallback> iterator = dataListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onFinish();
        }

    }

    public final void notifyScanStarted() {
        ScanCallback listener = scanListener;
        if (listener != null)
            listener.onStartScan();
    }

    public final void notifyScanStopped() {
        ScanCallback listener = scanListener;
        if (listener != null)
            listener.onStopScan();
    }

    /**
     * Overridable; an override that skips super leaves writable false, so every write keeps
     * failing with 11086.
     */
    public void onWriteReady(@Nullable BluetoothGatt gatt, @Nullable BluetoothGattDescriptor descriptor) {
        writable = true;
        BleCallback callback = bleCallback;
        if (callback != null)
            callback.onBleWritable(gatt, descriptor);
    }

    /**
     * onError carries no code, so listeners read errorCode, which is set before they are called.
     */
    public final void onWriteError(int code) {
        errorCode = code;
        BleLog.logInfo("can not write data:" + code);
        Iterator<TransferCallback> iterator = dataListeners.iterator();
        while (iterator.hasNext()) {
            TransferCallback listener = iterator.next();
            listener.onError();
        }

    }

    /**
     * Runs the action on the main thread through ThreadUtils, not through handler.
     */
    public final void post(@NotNull Runnable action) {
        ThreadUtils.runOnUiThread(action);
    }

    /**
     * Returns 1 when the gatt accepted the request and 10086 when it refused. Acceptance only
     * means the write was started, so listeners get onFinish before the peripheral confirms it.
     */
    public final int writeCharacteristic(@NotNull BluetoothGatt gatt, @NotNull BluetoothGattCharacteristic characteristic, @NotNull byte[] data) {
        int result = 1;
        if (writeWithResponse) {
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        } else {
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        }

        characteristic.setValue(data);
        boolean written = gatt.writeCharacteristic(characteristic);
        if (written) {
            notifyWriteSuccess();
            result = 1;
        } else {
            onWriteError(10086);
            result = 10086;
        }

        return result;
    }

    /**
     * Sends the byte array from a single nextChunk call. A missing session or characteristic
     * returns 10089, but a null gatt or null chunk throws NullPointerException from checkNotNull.
     */
    public final int writePending() {
        GattSession session = connection;
        if (session != null) {
            BluetoothGattCharacteristic characteristic = session.getCharacteristic();
            if (characteristic != null) {
                BluetoothGatt gatt = session.getGatt();
                Intrinsics.checkNotNull(gatt);
                byte[] data = writeQueue.nextChunk();
                Intrinsics.checkNotNull(data);
                return writeCharacteristic(gatt, characteristic, data);
            }
        }

        onWriteError(10089);
        return 10089;
    }

    /**
     * Only logs; results are not read.
     */
    public void onAllDataReceived(@NotNull List<? extends Packet> results) {
        BleLog.logInfo("---------onBleAllReceived----");
    }

    public final void setConnection(@Nullable GattSession connection) {
        this.connection = connection;
    }

    public final void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public final void setBleCallback(@Nullable BleCallback bleCallback) {
        this.bleCallback = bleCallback;
    }

    public final void setScanListener(@Nullable ScanCallback scanListener) {
        this.scanListener = scanListener;
    }

    public final void setWriteWithResponse(boolean writeWithResponse) {
        this.writeWithResponse = writeWithResponse;
    }

    public final void setScanning(boolean scanning) {
        this.scanning = scanning;
    }

    /**
     * Same assignment as setScanListener.
     */
    public final void attachScanListener(@Nullable ScanCallback scanListener) {
        this.scanListener = scanListener;
    }

    public final void setWritable(boolean writable) {
        this.writable = writable;
    }

    /**
     * The flag is cleared and onStopScan sent even when the adapter is null, so a scan marked
     * active ends with one stop notification.
     */
    public final void stopScan() {
        if (scanning) {
            BluetoothAdapter adapter = bluetoothAdapter;
            if (adapter != null)
                adapter.stopLeScan(leScanCallback);

            scanning = false;
            notifyScanStopped();
            BleLog.logInfo("scan stopped");
        }
    }

    /**
     * Queues only when writable, then returns writePending's result: 1, 10086 or 10089; 11086
     * otherwise.
     */
    public final int write(@NotNull T target) {
        if (writable) {
            writeQueue.send(target);
            return writePending();
        }
        onWriteError(11086);
        return 11086;
    }


    /**
     * Passes the raw bytes unchanged to each listener in registration order.
     */
    public final void notifyData(@NotNull byte[] msg) {
        Iterator<TransferCallback> iterator = dataListeners.iterator();

        while (iterator.hasNext()) {
            TransferCallback listener = iterator.next();
            listener.onData(msg);
        }

    }

    public final void notifyConnected(@Nullable BluetoothDevice device) {
        BleCallback callback = bleCallback;
        if (callback != null)
            callback.onBleConnected(device);
    }

    public final void notifyConnecting(int state) {
        BleCallback callback = bleCallback;
        if (callback != null)
            callback.onBleConnecting(state);
    }

    public void notifyDisconnected(@Nullable BluetoothDevice device) {
        BleCallback callback = bleCallback;
        if (callback != null)
            callback.onBleDisConnected(device);
    }

    public final void notifyInScanning() {
        ScanCallback listener = scanListener;
        if (listener != null)
            listener.onInScanning();
    }

    public final void notifyWriteSuccess() {
        Iterator<TransferCallback> iterator = dataListeners.iterator();
        while (iterator.hasNext()) {
            TransferCallback listener = iterator.next();
            listener.onFinish();
        }

    }

    /**
     * UUID.fromString throws IllegalArgumentException on a malformed string; fields are assigned
     * in order, so a bad third string leaves the first two already replaced.
     */
    public final void setUuids(@NotNull String primaryUuid, @NotNull String serviceUuid, @NotNull String characterUUID, @NotNull String descriptorUuid) {
        this.primaryUuid = UUID.fromString(primaryUuid);
        this.serviceUuid = UUID.fromString(serviceUuid);
        this.characteristicUuid = UUID.fromString(characterUUID);
        this.descriptorUuid = UUID.fromString(descriptorUuid);
    }

    /**
     * A null gatt is ignored. After close the BluetoothGatt object cannot be used again, so
     * reconnecting needs a new gatt.
     */
    public final void closeGatt(@Nullable BluetoothGatt gatt) {
        if (gatt != null) {
            gatt.close();
            gatt.disconnect();
            BleLog.logInfo("closeGatt " + gatt);
        }

    }

    @NotNull
    public final PacketParser getCallbackHolder() {
        return this.callbackHolder;
    }

    @NotNull
    public final PacketChunker<T> getWriteQueue() {
        return writeQueue;
    }

    @Nullable
    public final BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter;
    }

    @Nullable
    public final UUID getCharacteristicUuid() {
        return characteristicUuid;
    }

    @NotNull
    public final HashMap<BluetoothDevice, GattSession> getConnectionsByDevice() {
        return connectionsByDevice;
    }

    @Nullable
    public final GattSession getConnection() {
        return connection;
    }

    @Nullable
    public final UUID getDescriptorUuid() {
        return descriptorUuid;
    }

    @Nullable
    public final UUID getServiceUuid() {
        return serviceUuid;
    }

    @NotNull
    public final Handler getHandler() {
        return handler;
    }

    @NotNull
    public final BluetoothAdapter.LeScanCallback getLeScanCallback() {
        return leScanCallback;
    }

    /**
     * Returns the live list, which is how listeners are added or removed.
     */
    @NotNull
    public final ArrayList<TransferCallback> getDataListeners() {
        return dataListeners;
    }

    public final boolean isScanning() {
        return scanning;
    }

    @Nullable
    public final UUID getPrimaryUuid() {
        return primaryUuid;
    }

    /**
     * Live map: clearing it makes the next advertisement from each device count as a first
     * sighting.
     */
    @NotNull
    public final Map<String, BleDevice> getDevicesByAddress() {
        return devicesByAddress;
    }

    public final boolean isWritable() {
        return writable;
    }
}
