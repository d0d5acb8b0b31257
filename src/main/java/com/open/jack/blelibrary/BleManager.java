/*
 * Runs one Bluetooth LE link on top of BaseBleManager: scanning with an optional timeout,
 * connecting by device, finding the service and characteristic, and turning GATT callbacks into
 * listener calls. getConnectionsByDevice holds one GattSession per device, recording its gatt and
 * connection state, and getConnection marks the current session. Setup runs connectDevice,
 * connectGatt with a new GattCallback, the CONNECTED state, handleConnected and discoverServices,
 * then onServicesDiscovered, discoverCharacteristics and enableCharacteristicNotify, and ends with
 * the descriptor write that calls onWriteReady. Notified bytes go through handleNotifyData, and
 * outgoing chunks from getWriteQueue are chained in onCharacteristicWrite. Lifecycle events
 * register and remove the owner as listener.
 */
package com.open.jack.blelibrary;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.ble.lib.core.BaseBleManager;
import ble.listener.BleCallback;
import ble.listener.ScanCallback;
import ble.listener.TransferCallback;
import app.ble.model.GattSession;
import app.ble.payload.Payload;
import app.ble.util.BleLog;

import com.blankj.utilcode.util.Utils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BleManager<T extends Payload> extends BaseBleManager<T> implements LifecycleObserver {

    /**
     * Turns BluetoothProfile connection states into log labels; stateText is the shared instance.
     */
    public static final class ConnectionState {
        public ConnectionState() {
            super();
        }

        @NotNull
        public final String stateToString(int state) {
            // Any other value maps to "NO".
            switch (state) {
                case BluetoothProfile.STATE_DISCONNECTED:
                    return "DISCONNECTED";
                case BluetoothProfile.STATE_CONNECTING:
                    return "CONNECTING";
                case BluetoothProfile.STATE_CONNECTED:
                    return "CONNECTED";
                case BluetoothProfile.STATE_DISCONNECTING:
                    return "DISCONNECTING";
            }
            return "NO";
        }
    }

    /**
     * Counts GattCallback instances; each new callback takes the current value as its
     * serialNumber.
     */
    public int connectionSerial;

    @NotNull
    public static final ConnectionState stateText = new ConnectionState();


    /**
     * Receives the GATT events of one connectGatt call. Listener calls are sent through post
     * rather than made inside the callback.
     */
    public final class GattCallback extends BluetoothGattCallback {

        public int serialNumber;

        public GattCallback() {
            super();
            // The callback takes the old value and the counter moves on, so with the counter at 2
            // this callback is numbered 2 and the next one 3.
            int serial = BleManager.this.getConnectionSerial();
            BleManager.this.setConnectionSerial(serial + 1);
            serialNumber = serial;
        }

        @Override
        public void onConnectionStateChange(@NotNull BluetoothGatt gatt, int status, int newState) {
            // Becomes true only when the disconnected gatt belongs to the current connection.
            boolean equals = false;
            switch (newState) {
                case BluetoothProfile.STATE_DISCONNECTED: {
                    BleManager.this.setWritable(false);
                    BleLog.logInfo("Disconnected from GATT server. " + gatt + " ");
                    if (BleManager.this.getConnection() != null) {
                        GattSession connection = BleManager.this.getConnection();
                        Intrinsics.checkNotNull(connection);
                        equals = Intrinsics.areEqual(gatt, connection.getGatt());
                    }
                    BluetoothDevice device = gatt.getDevice();
                    GattSession session = BleManager.this.getConnectionsByDevice().get(device);
                    if (session != null) {
                        session.setState(BluetoothProfile.STATE_DISCONNECTED);
                        // The current connection keeps its session disconnected, so connectDevice
                        // can reconnect it through gatt.connect(). Any other gatt is dropped from
                        // the map and closed.
                        if (equals) {

                            //connection is exist
                            BleManager manager = BleManager.this;
                            // Only the current connection reports the disconnect to listeners; a
                            // gatt for any other device is closed without a notification.
                            manager.post(new Runnable() {
                                public final void run() {
                                    manager.notifyDisconnected(gatt.getDevice());
                                }
                            });

                        } else {
                            // Removing the entry before closing makes a later connectDevice for
                            // this device build a new session with connectGatt.
                            BleManager.this.getConnectionsByDevice().remove(device);
                            BleManager.this.closeGatt(gatt);
                        }

                    } else {
                        // A gatt with no session is closed at once.
                        BleManager.this.closeGatt(gatt);
                    }
                    break;
                }
                case BluetoothProfile.STATE_CONNECTING: {
                    BleLog.logInfo("Connecting to GATT server." + gatt + " ");
                    GattSession session = BleManager.this.getConnectionsByDevice().get(gatt.getDevice());
                    if (session != null) {
                        session.setState(BluetoothProfile.STATE_CONNECTING);
                    }
                    break;
                }
                // status is only logged here; the connected path runs whatever its value.
                case BluetoothProfile.STATE_CONNECTED:
                    BleLog.logInfo("Connected to GATT server ,gatt:" + serialNumber + " " + status + " " + newState + " " + gatt + " ");
                    BleManager.this.handleConnected(gatt);

                    break;
                case BluetoothProfile.STATE_DISCONNECTING: {
                    BleManager.this.setWritable(false);
                    BleLog.logInfo("Disconnecting to GATT server. " + gatt + " ");
                    GattSession session = BleManager.this.getConnectionsByDevice().get(gatt.getDevice());
                    if (session != null) {
                        session.setState(BluetoothProfile.STATE_DISCONNECTING);
                    }
                    break;
                }
            }
        }


        /**
         * discoverCharacteristics reads the gatt from the current connection, not discoveredGatt.
         */
        @Override
        public void onServicesDiscovered(@NotNull BluetoothGatt discoveredGatt, int status) {
            // On failure, setup stops here with only a log entry.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                BleManager.this.discoverCharacteristics();
            } else {
                BleLog.logInfo("onServicesDiscovered: " + status);
            }
        }

        @Override
        public void onCharacteristicRead(@NotNull BluetoothGatt gatt, @NotNull BluetoothGattCharacteristic characteristic, int status) {
            BleLog.logInfo("onCharacteristicRead: ");
        }

        @Override
        public void onCharacteristicChanged(@NotNull BluetoothGatt gatt, @NotNull BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            BleLog.logInfo("onCharacteristicChanged:" + (value != null ? (value.length) : null));
            // hasData ends true only for a non-null value with at least one byte. For example,
            // null or an empty array gives false, and three bytes give true, so handleNotifyData
            // never receives empty data.
            boolean hasData = true;
            if ((value == null || value.length != 0) && (value != null)) {
                if (value.length <= 0) {
                    hasData = false;
                }
            } else {
                hasData = false;
            }
            if (hasData) {
                BleManager.this.handleNotifyData(value, value.length);
            }
        }

        @Override
        public void onDescriptorWrite(@Nullable BluetoothGatt gatt, @Nullable BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);

            // Only a successful descriptor write continues setup through onWriteReady; a failure
            // is logged and setup stops.
            switch (status) {
                case BluetoothGatt.GATT_SUCCESS:
                    BleManager.this.onWriteReady(gatt, descriptor);
                    break;
                default:
                    BleLog.logInfo("writeDescriptor failure: " + status);
                    break;
            }
        }

        /**
         * Each successful write pulls the next chunk from the write queue. With two chunks still
         * queued, the next two callbacks send them, and the callback after that finds null and
         * posts notifyWriteSuccess.
         */
        @Override
        public void onCharacteristicWrite(@Nullable BluetoothGatt gatt, @Nullable BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                byte[] buff = BleManager.this.getWriteQueue().nextChunk();
                if (buff != null) {
                    BleLog.logInfo("----->---->send part buff data success,next part continue!");
                    Intrinsics.checkNotNull(gatt);
                    Intrinsics.checkNotNull(characteristic);
                    BleManager.this.writeCharacteristic(gatt, characteristic, buff);
                } else {
                    BleLog.logInfo("--------->send all buff data success");
                    BleManager manager = BleManager.this;
                    manager.post(new Runnable() {
                        public final void run() {
                            manager.notifyWriteSuccess();
                        }
                    });
                }
            } else {
                // Any status other than success ends the chain and hands that status to
                // onWriteError.
                BleManager manager = BleManager.this;
                manager.post(new Runnable() {
                    public final void run() {
                        manager.onWriteError(status);
                    }
                });
            }
        }


    }

    /**
     * Called by the scan timeout runnable.
     */
    public static final void stopScanOnTimeout(BleManager bleManager) {
        bleManager.stopScan();
    }

    public final int getConnectionSerial() {
        return this.connectionSerial;
    }

    public final void setConnectionSerial(int serial) {
        this.connectionSerial = serial;
    }

    /**
     * Returns true only when the platform scan call reports success. If a scan is already running,
     * the listener gets notifyInScanning, false is returned and the device list is kept.
     */
    public final boolean startScanning(boolean isAutomaticallyStop) {
        if (isScanning()) {
            BleLog.logInfo("is scanning");
            notifyInScanning();
            return false;
        }
        // Devices found by the previous scan are dropped.
        getDevicesByAddress().clear();
        Runnable timeout = null;
        if (isAutomaticallyStop) {
            final BleManager manager = this;
            timeout = new Runnable() {
                public final void run() {
                    stopScanOnTimeout(manager);
                }
            };
            // The scan stops by itself after 10000 ms, that is 10 seconds.
            getHandler().postDelayed(timeout, 10000);
        }
        Boolean isStarting = null;
        // With no primary UUID every advertiser is reported; otherwise only devices advertising
        // that UUID are reported.
        UUID primary = getPrimaryUuid();
        if (primary == null) {
            BluetoothAdapter bluetoothAdapter = getBluetoothAdapter();
            if (bluetoothAdapter != null) {
                isStarting = bluetoothAdapter.startLeScan(getLeScanCallback());
            }
        } else {

            UUID[] uuids = new UUID[]{primary};
            BluetoothAdapter bluetoothAdapter = getBluetoothAdapter();
            if (bluetoothAdapter != null) {
                isStarting = bluetoothAdapter.startLeScan(uuids, getLeScanCallback());
            }
        }
        // isStarting is null when there is no adapter. Scanning is marked started only when the
        // platform call succeeded; otherwise the timeout is cancelled, the listener is told the
        // scan stopped and false is returned.
        if (!Boolean.TRUE.equals(isStarting)) {
            if (timeout != null) {
                getHandler().removeCallbacks(timeout);
            }
            notifyScanStopped();
            BleLog.logInfo("scan start:" + isStarting);
            return false;
        }
        setScanning(true);
        notifyScanStarted();
        BleLog.logInfo("scan start:" + isStarting);
        return true;
    }

    /**
     * Takes one of three paths: it reconnects a disconnected session through gatt.connect, reports
     * a session that is connected or still changing state, or creates a new session with
     * connectGatt. A scan in progress is stopped first.
     */
    public final void connectDevice(@NotNull BluetoothDevice device) {
        if (isScanning()) {
            // This drops every pending callback and message on the handler, the scan timeout among
            // them, before stopScan runs.
            getHandler().removeCallbacksAndMessages(null);
            stopScan();
        }
        GattSession session = getConnectionsByDevice().get(device);
        if (session != null) {
            int state = session.getState();
            // A session is left in the disconnected state by onConnectionStateChange only when it
            // was the current connection, so its gatt can be reused.
            if (state == BluetoothProfile.STATE_DISCONNECTED) {
                BleLog.logInfo(session.getGatt() + " directly connect");

                session.setState(BluetoothProfile.STATE_CONNECTING);
                notifyConnecting(BluetoothProfile.STATE_CONNECTING);
                BluetoothGatt gatt = session.getGatt();

                // Fails with an exception if the session has no gatt.
                Intrinsics.checkNotNull(gatt);
                gatt.connect();

            } else {

                int currentState;
                StringBuilder message;
                // An existing connection is reported to listeners again; nothing is started.
                if (session.getState() == BluetoothProfile.STATE_CONNECTED) {
                    notifyConnected(device);

                    message = new StringBuilder();
                    message.append("exist ");
                    message.append(session.getGatt());
                    message.append(':');
                    currentState = session.getState();
                    message.append(stateText.stateToString(currentState));
                    BleLog.logInfo(message.toString());

                } else {

                    // Any other state, connecting or disconnecting, means an attempt is already under way.
                    // Listeners get the current state and nothing new is started.
                    notifyConnecting(session.getState());
                    message = new StringBuilder();
                    message.append("else ");
                    message.append(session.getGatt());
                    message.append(':');
                    currentState = session.getState();
                    message.append(stateText.stateToString(currentState));
                    BleLog.logInfo(message.toString());

                }
            }

        } else {
            // The session is created as CONNECTING with no gatt yet; the gatt is attached once
            // connectGatt returns.
            session = new GattSession(null, BluetoothProfile.STATE_CONNECTING, null);
            notifyConnecting(BluetoothProfile.STATE_CONNECTING);

            GattCallback callback = new GattCallback();

            // autoConnect is false, so the platform attempts a direct connection. The callback
            // created above takes the next serial number.
            session.setGatt(device.connectGatt(Utils.getApp(), false, callback));

            getConnectionsByDevice().put(device, session);

            // Only a new session becomes the current connection; the reconnect path above leaves
            // getConnection unchanged.
            setConnection(session);

            BleLog.logInfo("create connect");

        }

    }

    /**
     * Closes the gatt of every session, empties the map, clears the current connection and resets
     * the error code to 0.
     */
    public final void disconnectAll() {

        for (Map.Entry<BluetoothDevice, GattSession> entry : getConnectionsByDevice().entrySet()) {
            closeGatt(entry.getValue().getGatt());

        }

        getConnectionsByDevice().clear();
        setConnection(null);
        setErrorCode(0);
    }


    /**
     * Marks the device's session connected, posts notifyConnected and starts service discovery. If
     * the device has no session, nothing happens, not even discovery.
     */
    public final void handleConnected(final @NotNull BluetoothGatt gatt) {
        GattSession session = getConnectionsByDevice().get(gatt.getDevice());
        if (session != null) {
            session.setState(BluetoothProfile.STATE_CONNECTED);


            BleManager manager = this;
            manager.post(new Runnable() {
                public final void run() {
                    notifyConnected(gatt.getDevice());
                }
            });


            BleLog.logInfo("discover services");
            gatt.discoverServices();
        }

    }

    /**
     * The labelled block picks the service. With no service UUID it takes the first service the
     * gatt reports. With a UUID it takes getService's result, which may be null. service is set to
     * null only when there is no UUID and the list is empty.
     */
    public final void discoverCharacteristics() {
        GattSession con = getConnection();
        if (con != null) {
            BluetoothGatt gatt = con.getGatt();
            if (gatt != null) {
                BluetoothGattService service;
                findService:
                {
                    UUID serviceUuid = getServiceUuid();
                    if (serviceUuid == null) {

                        List<BluetoothGattService> supportedGattServices = gatt.getServices();
                        if (supportedGattServices != null && supportedGattServices.size() > 0) {
                            service = supportedGattServices.get(0);
                            break findService;
                        }

                    } else {

                        service = gatt.getService(getServiceUuid());
                        break findService;
                    }

                    service = null;
                }
                // Secondary services are skipped.
                if (service != null && service.getType() == BluetoothGattService.SERVICE_TYPE_PRIMARY)
                    enableCharacteristicNotify(service);
            }

        }

    }

    /**
     * Picks the characteristic by UUID, or the first one if no UUID is set. It stores the
     * characteristic on the current session, sets the write mode from its properties, and enables
     * notify or indicate on it.
     */
    public final void enableCharacteristicNotify(BluetoothGattService service) {
        BluetoothGattCharacteristic characteristic = null;

        UUID characteristicUuid = getCharacteristicUuid();

        if (characteristicUuid != null) {
            characteristic = service.getCharacteristic(getCharacteristicUuid());
        } else {
            List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();

            if (characteristics != null && characteristics.size() > 0) {
                characteristic = characteristics.get(0);
            }
        }

        if (characteristic != null) {
            GattSession connection = getConnection();
            if (connection != null) {
                BluetoothGatt gatt = connection.getGatt();
                if (gatt != null) {
                    GattSession current = this.getConnection();
                    if (current != null) {
                        current.setCharacteristic(characteristic);
                    }

                    // The second check runs last, so a characteristic with both write properties
                    // ends with writeNoResponse true. With neither set, the flag keeps its
                    // previous value.
                    if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) == BluetoothGattCharacteristic.PROPERTY_WRITE) {
                        setWriteWithResponse(true);
                    }

                    if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) == BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) {
                        setWriteWithResponse(false);
                    }

                    // Without notify or indicate, no descriptor is written and onWriteReady is never
                    // reached.
                    if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == BluetoothGattCharacteristic.PROPERTY_NOTIFY || (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) == BluetoothGattCharacteristic.PROPERTY_INDICATE) {
                        // This call enables notification delivery on the local side; the
                        // descriptor write below asks the peripheral to start sending. A false
                        // result is logged, but the descriptor is still written.
                        boolean isEnableNotification = gatt.setCharacteristicNotification(characteristic, true);
                        if (!isEnableNotification) {
                            BleLog.logError("isEnableNotification:" + isEnableNotification);
                        } else {
                            BleLog.logInfo("isEnableNotification:" + isEnableNotification);
                        }

                        // Notification
                        BluetoothGattDescriptor descriptor = null;

                        // With no descriptor UUID the first descriptor is used; if there is none,
                        // nothing is written.
                        UUID descriptorUuid = getDescriptorUuid();


                        if (descriptorUuid != null) {
                            descriptor = characteristic.getDescriptor(descriptorUuid);

                        } else {
                            List<BluetoothGattDescriptor> descriptors = characteristic.getDescriptors();
                            if (descriptors != null && descriptors.size() > 0) {
                                descriptor = descriptors.get(0);
                            }
                        }
                        if (descriptor != null) {
                            //enable it's notify
                            if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == BluetoothGattCharacteristic.PROPERTY_NOTIFY) {
                                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                            } else {
                                descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                            }
                            // The write type is set to default only for the duration of
                            // writeDescriptor, and the previous value is put back afterwards.
                            int oldWriteType = characteristic.getWriteType();
                            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                            gatt.writeDescriptor(descriptor);
                            characteristic.setWriteType(oldWriteType);
                        }
                    }
                }
            }
        }

    }

    /**
     * Registers the owner in each listener role it implements, so one owner can be scan listener,
     * connection callback and data listener at once.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate(@NotNull LifecycleOwner owner) {
        if (owner instanceof ScanCallback) {
            setScanListener((ScanCallback) owner);
        }

        if (owner instanceof BleCallback) {
            setBleCallback((BleCallback) owner);
        }

        if (owner instanceof TransferCallback) {
            getDataListeners().add((TransferCallback) owner);
        }
    }

    /**
     * Undoes onCreate. A scan-listener owner also stops any running scan and clears the found
     * devices. The single listener slots are set to null without checking that they hold this
     * owner.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onClearListener(@NotNull LifecycleOwner owner) {
        if (owner instanceof ScanCallback) {

            if (isScanning()) {
                getHandler().removeCallbacksAndMessages(null);
                stopScan();
            }
            getDevicesByAddress().clear();
            setScanListener(null);
        }
        if (owner instanceof BleCallback) {
            setBleCallback(null);
            BleLog.logInfo("listenerConnection = null");
        }
        if (owner instanceof TransferCallback) {
            getDataListeners().remove(owner);
        }

    }

    /**
     * Parses the bytes on the callback's thread and posts only the dispatch.
     */
    public void handleNotifyData(@NotNull byte[] byteBuffer, int length) {
        final List results = getCallbackHolder().parse(byteBuffer);

        BleManager manager = this;
        post(new Runnable() {
            public final void run() {
                dispatchNotifyData(results, manager, byteBuffer);
            }
        });

    }

    /**
     * When the parser yields results they go to onAllDataReceived; an empty list sends the raw
     * bytes to notifyData.
     */
    public static final void dispatchNotifyData(List results, final BleManager manager, byte[] byteBuffer) {
        if (!results.isEmpty()) {
            manager.onAllDataReceived(results);
        } else {
            manager.notifyData(byteBuffer);
        }

    }
}
