package com.peltarel.fire.bluetooth.event

import com.peltarel.fire.bluetooth.StateCodes

/**
 * The detector's answer to the password.
 */
class PasswordEvent(val success: Boolean, payload: ByteArray?) :
    EventBase(StateCodes.passwordResult().value, payload)
