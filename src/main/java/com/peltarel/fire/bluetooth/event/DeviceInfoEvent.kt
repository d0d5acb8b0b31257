package com.peltarel.fire.bluetooth.event

import com.peltarel.fire.bluetooth.StateCodes

/**
 * Values the detector gives in answer to a command: the command's id and the values in order.
 */
class DeviceInfoEvent(val command: Int, val data: IntArray?, payload: ByteArray?) :
    EventBase(StateCodes.deviceInfo().value, payload) {
    fun valueAt(index: Int) = data!![index]
}
