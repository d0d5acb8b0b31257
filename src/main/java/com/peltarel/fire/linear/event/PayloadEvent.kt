package com.peltarel.fire.linear.event

import java.nio.charset.Charset

/**
 * A setting's value (type StateCodes.PAYLOAD, its text) or the outcome of a write (type
 * StateCodes.PASSWORD, its first byte), passed from the detector screen to the setting pages.
 */
class PayloadEvent(val type: Int, val bytes: ByteArray?) {
    val text: String
        get() = if (bytes == null) "" else String(bytes, Charset.forName("GB2312"))
}
