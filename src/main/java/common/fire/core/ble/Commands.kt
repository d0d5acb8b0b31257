package common.fire.core.ble

import com.peltarel.fire.bluetooth.StateCodes

/**
 * Frame types with a meaning for the link itself.
 */
class Commands private constructor() {
    /**
     * The frame by which the detector ends the link itself (after it takes a new name): the link
     * is closed, and not made again.
     */
    fun ack() = StateCodes.error().value

    companion object {
        private val commands = Commands()

        @JvmStatic
        fun get() = commands
    }
}
