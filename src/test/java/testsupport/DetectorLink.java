/*
 * Build the link before the app scans or binds: the constructor sets up the adapter, device, scan
 * result and service binder up front. The app's connect then reaches connected, which installs the
 * service and a callback wrapper. From then on each write the app makes is handed back to it
 * first, then answered. The air thread delivers the connection notice and, unless answerAtOnce is
 * set, every answer, so close must run to stop that thread.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Intent;

import com.peltarel.fire.bluetooth.service.BluetoothLeService;

import devices.linear.LinearDetector;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * The linear detector stand-in behind Robolectric's Bluetooth: it advertises to scans, and when the
 * app connects it offers one write/notify characteristic, reads every frame the app writes and
 * notifies its answers (cut to 20-byte notifications, as over a default BLE link) a moment later
 * from its own thread, as a radio would.
 */
public final class DetectorLink implements AutoCloseable {
    public static final String ADDRESS = "A4:C1:38:00:11:22";
    /**
     * The standard Client Characteristic Configuration descriptor; without it on the
     * characteristic the app would have nothing to write to switch notifications on.
     */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public final LinearDetector detector = new LinearDetector();
    public final BluetoothDevice device;
    /**
     * One thread, so scheduled answers and the connection notice run one at a time in schedule
     * order.
     */
    private final ScheduledExecutorService air = Executors.newSingleThreadScheduledExecutor();
    /**
     * Written in connected on whatever thread the interceptor calls from, and read by linked on
     * the test thread.
     */
    private volatile BluetoothGatt gatt;
    /** Answer inside the write call, before the app's writer thread goes on (a very quick device). */
    public volatile boolean answerAtOnce;

    public DetectorLink() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName(detector.name);
        // Robolectric calls connected when the app opens a GATT connection to this device, before
        // the app sees any connection state.
        shadowOf(device).setGattConnectionInterceptor(this::connected);
        // An RSSI of -60, so a scan finds the device.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -60, 0));
        // The app binds BluetoothLeService; Robolectric hands the bound page the service's own binder.
        BluetoothLeService service = Robolectric.buildService(BluetoothLeService.class).create().get();
        // From here, the app's bindService for BluetoothLeService gets this service's own binder,
        // so the app and the test share one service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class),
                service.onBind(new Intent(app, BluetoothLeService.class)));
    }

    private void connected(BluetoothGatt g) {
        gatt = g;
        ShadowBluetoothGatt shadow = shadowOf(g);
        BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic ch = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        ch.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(ch);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(ch);
        // The app's callback is kept before the wrapper replaces it; each override hands the event
        // on to it unchanged.
        BluetoothGattCallback app = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
                app.onConnectionStateChange(g, status, state);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                app.onDescriptorWrite(g, d, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                // The copy is taken first because the reply calls setValue on the same
                // characteristic for each notification, which would overwrite the frame the app
                // wrote.
                byte[] written = c.getValue().clone();
                app.onCharacteristicWrite(g, c, status);
                Runnable reply = () -> {
                    for (byte[] answer : detector.answer(written)) {
                        // Each answer goes out in 20-byte slices: a 45-byte answer becomes
                        // notifications of bytes 0–19, 20–39 and 40–44, in that order.
                        for (int i = 0; i < answer.length; i += 20) {
                            byte[] part = Arrays.copyOfRange(answer, i, Math.min(answer.length, i + 20));
                            c.setValue(part);
                            app.onCharacteristicChanged(g, c, part);
                        }
                    }
                };
                // Inline, the answer reaches the app before its onCharacteristicWrite caller
                // returns; otherwise it comes 30 ms later from the air thread.
                if (answerAtOnce) {
                    reply.run();
                } else {
                    air.schedule(reply, 30, TimeUnit.MILLISECONDS);
                }
            }
        });
        // The connection is reported 20 ms later from the air thread, after the wrapper and
        // service are in place.
        air.schedule(() -> shadow.notifyConnection(ADDRESS), 20, TimeUnit.MILLISECONDS);
    }

    /** Whether the app's link to the detector is open. */
    public boolean linked() {
        BluetoothGatt g = gatt;
        return g != null && shadowOf(g).isConnected();
    }

    @Override
    public void close() {
        // Replies and a connection notice not yet run are dropped, not delivered.
        air.shutdownNow();
    }
}
