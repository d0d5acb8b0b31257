package app.shared.core.ble

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.os.Handler
import androidx.fragment.app.Fragment
import app.shared.core.ble.scan.IBleScanListener
import com.peltarel.fire.bluetooth.BleDevice

/**
 * The phone's Bluetooth for the scan list: switching it on and off and scanning for detectors.
 * A scan reports each result on the given handler and stops by itself after 10 s.
 */
object BleManager2 {
    private const val SCAN_PERIOD = 10_000L
    private const val REQUEST_ENABLE = 1

    private var adapter: BluetoothAdapter? = null
    private var scanCallback: ScanCallback? = null
    private var scanHandler: Handler? = null
    private val stopRunnable = Runnable { stopScan(true) }
    private var scanListener: IBleScanListener? = null

    fun initialize() {
        adapter = BluetoothAdapter.getDefaultAdapter()
    }

    fun isBluetoothEnabled() = adapter?.isEnabled == true

    /**
     * Asks the user to switch Bluetooth on (the system's request); the answer comes back to a
     * helper fragment added to the given one.
     */
    fun openBluetooth(fragment: Fragment, onBluetoothTurnOnSuccess: () -> Unit, onBluetoothTurnOnFailed: () -> Unit) {
        if (isBluetoothEnabled()) {
            onBluetoothTurnOnSuccess()
            return
        }
        val request = EnableRequest()
        request.onResult = { enabled -> if (enabled) onBluetoothTurnOnSuccess() else onBluetoothTurnOnFailed() }
        fragment.childFragmentManager.beginTransaction().add(request, "EnableRequest").commitNow()
        request.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE)
    }

    fun closeBluetooth() {
        stopScan(true)
        adapter?.disable()
    }

    /**
     * Starts (enable) or stops a scan. Starting drops a scan still running.
     */
    fun scan(enable: Boolean, handler: Handler, listener: IBleScanListener) {
        stopScan(false)
        if (!enable) {
            listener.onScanStopped()
            return
        }
        val scanner = adapter?.bluetoothLeScanner ?: return
        scanHandler = handler
        scanListener = listener
        val callback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                val device = BleDevice(result.device.name, result.device.address)
                handler.post { listener.onDeviceFound(device) }
            }

            override fun onScanFailed(errorCode: Int) {
                handler.post { listener.onScanFailed(errorCode) }
            }
        }
        scanCallback = callback
        scanner.startScan(callback)
        handler.postDelayed(stopRunnable, SCAN_PERIOD)
    }

    private fun stopScan(report: Boolean) {
        val callback = scanCallback ?: return
        scanCallback = null
        scanHandler?.removeCallbacks(stopRunnable)
        adapter?.bluetoothLeScanner?.stopScan(callback)
        if (report) {
            scanListener?.onScanStopped()
        }
        scanHandler = null
        scanListener = null
    }

    fun release() {
        stopScan(false)
        adapter = null
    }

    /**
     * Holds the system's "switch Bluetooth on" request and hands its answer back.
     */
    class EnableRequest : Fragment() {
        var onResult: ((Boolean) -> Unit)? = null

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            if (requestCode == REQUEST_ENABLE) {
                onResult?.invoke(resultCode == Activity.RESULT_OK)
                onResult = null
                requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss()
            }
        }
    }
}
