package com.peltarel.fire.bluetooth.event

/**
 * A frame from the detector: its type (a StateCodes value) and its data.
 */
open class EventBase(val code: Int, val payload: ByteArray?) {
    fun type() = code

    override fun toString() = javaClass.simpleName + "(code=" + code + ", " + payload?.size + " bytes)"
}
