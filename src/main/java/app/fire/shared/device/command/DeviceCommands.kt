package app.fire.shared.device.command

import app.shared.core.ble.CMD_READ_PARAM
import app.shared.core.ble.CMD_SET_NAME
import app.shared.core.ble.CMD_SET_PARAM
import app.shared.core.ble.CMD_SET_PASSWORD
import com.peltarel.fire.linear.ble.BleManager
import java.nio.charset.Charset

/**
 * The detector's setting commands (behind the password).
 */
object DeviceCommands {
    fun setName(name: String) {
        BleManager.write(CMD_SET_NAME, name.toByteArray(Charset.forName("GB2312")))
    }

    fun setPassword(password: String) {
        BleManager.write(CMD_SET_PASSWORD, password.toByteArray(Charsets.US_ASCII))
    }

    /**
     * Asks for setting n (0 fire threshold, 1 fire delay, 2 fault delay, 3 compensation).
     */
    fun setStep(step: Int) {
        BleManager.write(CMD_READ_PARAM, byteArrayOf(step.toByte()))
    }

    fun setParam(index: Int, value: Int) {
        BleManager.write(CMD_SET_PARAM, byteArrayOf(index.toByte(), value.toByte()))
    }
}
