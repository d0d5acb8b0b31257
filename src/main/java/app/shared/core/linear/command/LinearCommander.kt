/*
 * Sends the linear detector's distance and aiming commands through BleManager.write, each as a
 * command pair from LinearCommands plus its data bytes. No method returns an answer; each one only
 * writes.
 */
package app.shared.core.linear.command

import app.shared.core.ble.CMD_AUTO_ADJUST
import app.shared.core.ble.CMD_EXIT_DEBUG
import app.shared.core.ble.CMD_FOCUS
import app.shared.core.ble.CMD_QUERY_STATUS
import app.shared.core.ble.CMD_QUERY_STEP
import app.shared.core.ble.CMD_SET_STEP
import com.peltarel.fire.linear.ble.BleManager

/**
 * The detector's distance and aiming commands.
 */
object LinearCommander {
    fun queryStep() {
        BleManager.write(CMD_QUERY_STEP)
    }

    fun setStep(steps: Int) {
        // Only the low byte of steps is sent, so 20 goes out as 0x14.
        BleManager.write(CMD_SET_STEP, byteArrayOf(steps.toByte()))
    }

    fun startManualFocus(mode: Byte) {
        // mode is sent unchanged. CMD_FOCUS lists 0x22 for aiming by hand, while the two methods
        // below send 0x11 and 0.
        BleManager.write(CMD_FOCUS, byteArrayOf(mode))
    }

    fun startAutoFocus() {
        BleManager.write(CMD_FOCUS, byteArrayOf(0x11))
    }

    fun stopAutoFocus() {
        BleManager.write(CMD_FOCUS, byteArrayOf(0))
    }

    fun stopDebug() {
        BleManager.write(CMD_EXIT_DEBUG)
    }

    fun queryAdjustParams() {
        BleManager.write(CMD_AUTO_ADJUST)
    }

    fun queryStatus() {
        BleManager.write(CMD_QUERY_STATUS)
    }
}
