package com.peltarel.fire.bluetooth.event

import com.peltarel.fire.bluetooth.StateCodes

/**
 * The detector's state: its status number (0 normal) and the text it gives for it.
 */
class StateEvent(val state: Int, val text: String, payload: ByteArray?) :
    EventBase(StateCodes.state().value, payload)
