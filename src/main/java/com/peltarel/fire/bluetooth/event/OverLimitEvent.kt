package com.peltarel.fire.bluetooth.event

import com.peltarel.fire.bluetooth.StateCodes

/**
 * A move refused because it would pass the aiming range; distance is the range's limit.
 */
class OverLimitEvent(val distance: Int, payload: ByteArray?) :
    EventBase(StateCodes.overLimit().value, payload)
