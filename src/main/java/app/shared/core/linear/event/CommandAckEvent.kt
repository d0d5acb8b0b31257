package app.shared.core.linear.event

import com.peltarel.fire.bluetooth.StateCodes
import com.peltarel.fire.bluetooth.event.EventBase

/**
 * The detector's acknowledgment of an aiming command; command is the acknowledged command's id.
 */
class CommandAckEvent(val command: Int, payload: ByteArray?) :
    EventBase(StateCodes.passThrough().value, payload)
