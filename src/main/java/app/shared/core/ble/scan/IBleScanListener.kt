package app.shared.core.ble.scan

import com.peltarel.fire.bluetooth.BleDevice

/**
 * Receives what a Bluetooth scan finds.
 */
interface IBleScanListener {
    fun onDeviceFound(device: BleDevice)

    fun onScanFailed(errorCode: Int)

    fun onScanStopped()
}
