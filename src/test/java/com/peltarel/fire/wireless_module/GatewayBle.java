package com.peltarel.fire.wireless_module;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import com.peltarel.fire.wireless_module.ble.WirelessBleManager;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;
import java.util.function.UnaryOperator;

import devices.wireless.WirelessGateway;

/**
 * Test glue: puts a WirelessGateway stand-in behind Robolectric's Bluetooth shadows. It advertises
 * to running scans, takes the GATT connection (the service, the characteristic and its CCCD that
 * the app looks for), hands every chunk the app writes to the gateway and sends the gateway's
 * answer back as notifications of at most 20 bytes, each frame starting a notification.
 */
public final class GatewayBle {
    static final UUID SERVICE = UUID.fromString("efcdab89-6745-2301-efcd-ab8967452301");
    static final UUID CHARACTERISTIC = UUID.fromString("00005F01-0000-1000-8000-00805F9B34FB");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final WirelessGateway gateway;
    public final BluetoothDevice device;
    public final int rssi;
    public BluetoothGatt gatt;
    /** What the air does to the gateway's bytes on their way to the app. */
    public UnaryOperator<byte[]> air = bytes -> bytes;
    private final String name;
    private final Handler main = new Handler(Looper.getMainLooper());
    private BluetoothGattCharacteristic characteristic;
    private BluetoothGattCallback app;

    public GatewayBle(WirelessGateway gateway, String address, String name, int rssi) {
        this.gateway = gateway;
        this.name = name;
        this.rssi = rssi;
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::attach);
        gateway.push = bytes -> notifyApp(air.apply(bytes));
    }

    /** Bluetooth on, as the system turns it on (the manager keeps the adapter it first found). */
    public static void powerOn() {
        for (BluetoothAdapter adapter : adapters()) {
            shadowOf(adapter).setEnabled(true);
        }
    }

    private static BluetoothAdapter[] adapters() {
        return new BluetoothAdapter[] {BluetoothAdapter.getDefaultAdapter(), WirelessBleManager.instance.getBluetoothAdapter()};
    }

    /** One advertisement (flags, the 0x1812 service, the name) to every running scan. */
    public void advertise() {
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        record.write(new byte[] {2, 0x01, 0x06, 3, 0x03, 0x12, 0x18, (byte) (n.length + 1), 0x09}, 0, 9);
        record.write(n, 0, n.length);
        for (BluetoothAdapter adapter : adapters()) {
            for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
                scan.onLeScan(device, rssi, record.toByteArray());
            }
        }
    }

    private void attach(BluetoothGatt newGatt) {
        gatt = newGatt;
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        characteristic = new BluetoothGattCharacteristic(CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
                        | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE);
        characteristic.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(characteristic);
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(characteristic);
        app = shadow.getGattCallback();
        shadow.setGattCallback(new Relay());
        main.post(() -> shadow.notifyConnection(device.getAddress()));
    }

    /**
     * Sends bytes to the app as the gateway's notifications, each frame from the start of one (one
     * caller at a time: file transfers send from their own thread).
     */
    public synchronized void notifyApp(byte[] bytes) {
        for (byte[] frame : WirelessGateway.split(bytes)) {
            notifyFrame(frame);
        }
    }

    private void notifyFrame(byte[] bytes) {
        for (int i = 0; i < bytes.length; i += 20) {
            byte[] chunk = Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + 20));
            main.post(() -> {
                characteristic.setValue(chunk);
                app.onCharacteristicChanged(gatt, characteristic);
            });
        }
    }

    /** Stands between the shadow and the app's callback: each written chunk goes to the gateway. */
    private final class Relay extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] reply = gateway.receive(shadowOf(g).getLatestWrittenBytes().clone());
            if (reply.length > 0) {
                notifyApp(air.apply(reply));
            }
            app.onCharacteristicWrite(g, c, status);
        }
    }
}
