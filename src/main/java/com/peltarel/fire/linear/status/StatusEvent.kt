package com.peltarel.fire.linear.status

/**
 * The detector's link coming up or going down (type and data as received).
 */
class StatusEvent(val code: Int, val payload: ByteArray?)
