package app.shared.core.ble.event

import com.peltarel.fire.bluetooth.StateCodes
import com.peltarel.fire.bluetooth.event.EventBase

/**
 * The aim while aiming: the direction the detector turned (1 up, 2 down, 3 left, 4 right, 0 none),
 * the signal it receives (percent), whether automatic aiming has ended, and its readings.
 */
class AimEvent(
    val direction: Int?,
    val percent: Int,
    val isFinished: Boolean,
    val detail: AimDetail?,
    payload: ByteArray?
) : EventBase(StateCodes.passThrough().value, payload) {

    class AimDetail(
        val lightIntensity: String,
        val xLow: String,
        val xHigh: String,
        val yLow: String,
        val yHigh: String,
        val motorState: String
    )
}
