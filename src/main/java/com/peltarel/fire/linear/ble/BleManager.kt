package com.peltarel.fire.linear.ble

import android.os.Handler
import app.shared.core.ble.CMD_MOVE
import app.shared.core.ble.CMD_SYNC_STATE
import app.shared.core.ble.CMD_VERIFY_PASSWORD
import com.peltarel.fire.bluetooth.BleDevice
import com.peltarel.fire.bluetooth.service.BluetoothLeService
import common.fire.core.ble.protocol.PacketCodec

/**
 * The detector screen's session with one detector: the bound link service, the device it
 * connects to, and the commands sent over it. The link reports to the given handler.
 */
object BleManager {
    private var service: BluetoothLeService? = null

    fun attach(service: BluetoothLeService, device: BleDevice?, handler: Handler) {
        this.service = service
        service.setHandler(handler)
        service.initAdapter()
        device?.let { service.connect(it.address) }
    }

    /**
     * A page's request (LinearEvent 1001): move the aim, direction (1 up, 2 down, 3 left, 4 right)
     * and step.
     */
    fun send(data: Any?, extra: Any?) {
        write(CMD_MOVE, byteArrayOf((data as Int).toByte(), (extra as Int).toByte()))
    }

    fun syncState() {
        write(CMD_SYNC_STATE)
    }

    fun verifyPassword(password: String) {
        write(CMD_VERIFY_PASSWORD, password.toByteArray(Charsets.US_ASCII))
    }

    /**
     * Sends a command with its data; with no session attached, nothing is sent.
     */
    fun write(command: Pair<Int, Int>, data: ByteArray = ByteArray(0)) {
        require(command.second < 0 || data.size == command.second) { "command ${command.first}: ${data.size} bytes" }
        service?.writeBytes(PacketCodec.encode(command.first, data))
    }

    fun release() {
        service?.reset()
        service = null
    }
}
