/*
 * Keeps one process-wide USB serial connection and passes incoming data to registered listeners.
 * connect finds the device by id, tries the default prober and then the custom one, and opens the
 * chosen port with the given line settings. When useIoManager is set, it also submits an object
 * built from the port and this helper to a new single-thread executor. a gives each listener a
 * decoded string and the raw bytes, and failures there or in send go through b, which disconnects.
 * Lifecycle owners that are listeners join on create and leave on destroy, and ShutdownAware
 * owners also end the connection.
 */
package com.open.jack.wireless_model.utils

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.ToastUtils
import com.hoho.android.usbserial.driver.UsbSerialDriver
import com.hoho.android.usbserial.driver.UsbSerialPort
import com.hoho.android.usbserial.driver.UsbSerialProber
import com.open.jack.wireless_model.usb.CustomProber
import d.d.a.d.g0
import d.d.a.d.q
import d.h.a.a.b.a.a_2
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.Executors

class USBSerialPortHelper private constructor() : LifecycleObserver, a_2 {

    /**
     * Gate for send. It is set only after the port has opened and been configured without
     * throwing, and disconnect clears it first.
     */
    private var connected = false
    private var serialPort: UsbSerialPort? = null
    private var ioManager: d.h.a.a.b.a? = null

    //Action user to trigger USB device access
    private val INTENT_ACTION_GRANT_USB = "INTENT_ACTION_GRANT_USB"

    private val usbPermissionAction = "com.android.example.USB_PERMISSION"
    private val WRITE_WAIT_MILLIS = 2000

    private val usbManager = g0.a().getSystemService(Context.USB_SERVICE) as UsbManager

    /**
     * addListener, removeListener and a lock on this list. a copies it before calling out, so a
     * listener can remove itself during a callback.
     */
    private val listeners: ArrayList<SerialListener> = ArrayList()

    private var useIoManager = true

    private val broadcastReceiver: BroadcastReceiver

    private val mainLooper: Handler
    private val mainLooperListeners: ArrayList<SerialListener?>

    init {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action == usbPermissionAction) {
                }
            }
        }

        mainLooper = Handler(Looper.getMainLooper())
        mainLooperListeners = java.util.ArrayList<SerialListener?>()
    }

    companion object {

        /**
         * Created when the companion is first used. The private constructor keeps it the only
         * instance.
         */
        private val INSTANCE = USBSerialPortHelper()

        fun getInstance(): USBSerialPortHelper {
            return INSTANCE
        }
    }

    interface SerialListener {
        fun onBytesReceived(bytes: ByteArray?) {}
        fun onStringReceived(data: String) {}

        fun onConnected() {}
        fun onDisconnected() {}
    }

    class ListItem constructor(
        var device: UsbDevice,
        var port: Int,
        var driver: UsbSerialDriver?
    ) {
        override fun toString(): String {
            return "ListItem(device=$device, port=$port, driver=$driver)"
        }
    }

    //Add a serial listener
    fun addListener(listener: SerialListener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    //Remove a serial listener
    fun removeListener(listener: SerialListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    //Try connecting usb device
    fun connect(
        deviceId: Int,
        portNum: Int,
        baudRate: Int = 57600,
        dataBits: Int = 8,
        parity: Int = 0,
        stopBits: Int = 1
    ) {

        var device: UsbDevice? = null

        for (v in usbManager!!.deviceList.values) {

            if (v.deviceId == deviceId)
                device = v
        }

        if (device == null) {
            showMessage("connection failed: device not found")
            return
        }

        // The custom prober is asked only when the default prober returns null.
        val driver = UsbSerialProber.getDefaultProber().probeDevice(device)
            ?: CustomProber.getCustomProber().probeDevice(device)

        if (driver == null) {

            showMessage("connection failed: no driver for device")
            return
        }
        // portNum is zero-based, so a driver with 2 ports accepts 0 and 1 and rejects 2.
        if (driver!!.ports.size <= portNum) {
            showMessage("connection failed: not enough ports at device")
            return
        }
        serialPort = driver!!.ports[portNum]

        val usbConnection = usbManager!!.openDevice(driver!!.device)
        // With no connection and no permission, this asks the user and returns. connect has to be
        // called again after the user answers, because nothing here retries.
        if (usbConnection == null && !usbManager!!.hasPermission(driver!!.device)) {

            val intent = PendingIntent.getBroadcast(g0.a(), 0, Intent(INTENT_ACTION_GRANT_USB), 0)

            usbManager.requestPermission(driver!!.device, intent)
            return
        }
        // From here a null connection means the open failed. The message tells a missing
        // permission apart from any other open failure.
        if (usbConnection == null) {
            if (!usbManager!!.hasPermission(driver!!.device))
                showMessage("connection failed: permission denied")
            else
                showMessage("connection failed: open failed")
            return
        }

        // Any exception from opening, setting parameters or submitting reports its message and
        // runs disconnect, which also sends onDisconnected to listeners.
        try {
            serialPort?.open(usbConnection)
            serialPort?.setParameters(baudRate, dataBits, stopBits, parity)

            // Each connect with useIoManager set creates a new executor for the object built here.
            if (useIoManager) {

                ioManager = d.h.a.a.b.a(serialPort, this)

                Executors.newSingleThreadExecutor().submit(ioManager)
            }
            showMessage("connected")
            connected = true
            for (listener in listeners) {
                listener.onConnected()
            }
        } catch (e: Exception) {

            showMessage("connection failed: " + e.message)
            disconnect();
        }
    }

    //Try disconnecting usb device
    fun disconnect() {

        // This can run with nothing open: each step checks for null, a close IOException is
        // dropped, and listeners hear onDisconnected every time it runs.
        connected = false
        if (ioManager != null) {

            ioManager?.e()
            ioManager = null
        }
        try {

            serialPort?.close()
        } catch (ignored: IOException) {
        }
        serialPort = null

        for (listener in listeners) {
            listener.onDisconnected()
        }
    }

    //Send data
    fun send(str: String) {
        if (!connected) {
            ToastUtils.x("not connected")
            return;
        }
        try {

            val data = (str).toByteArray(g.y.c_2.a)
            Log.d("USBSerialPortHelper", "send: $str")
            // The write waits up to WRITE_WAIT_MILLIS, which is 2000 ms. Any failure goes to b,
            // which drops the connection.
            serialPort!!.write(data, WRITE_WAIT_MILLIS)

        } catch (e: Exception) {
            b(e)
        }
    }

    //Receive data
    override fun a(bs: ByteArray?) {
        try {

            // Copying under the lock lets callbacks add or remove listeners without disturbing
            // these loops.
            val snapshot = synchronized(listeners) { ArrayList(listeners) }
            if (bs != null) {
                // Each chunk is decoded on its own with the platform default charset. Listeners
                // get the string first and the raw bytes after, and a null chunk reaches only
                // onBytesReceived.
                val data = String(bs, Charset.defaultCharset())

                for (listener in snapshot) {
                    listener.onStringReceived(data)
                }

                Log.d("USBSerialPortHelper", "recv: $data")
            }

            for (listener in snapshot) {
                listener.onBytesReceived(bs)
            }
        } catch (e: Exception) {
            b(e)
        }
    }

    //On device run error
    override fun b(e: Exception?) {
        // Any error reported here closes the port and notifies listeners of the disconnect.
        disconnect()
    }

    fun showMessage(info: String?) {
        q.i(info)
    }

    /**
     * This takes effect only when the helper has been added as an observer of the owner's
     * lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner) {

        if (owner is SerialListener) {
            addListener(owner)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {

        // Only ShutdownAware owners close the shared connection. Other owners just unregister and
        // leave it open for the rest.
        if (owner is ShutdownAware) {
            disconnect()
        }
        if (owner is SerialListener) {
            removeListener(owner)
        }
    }

    interface ShutdownAware
}
