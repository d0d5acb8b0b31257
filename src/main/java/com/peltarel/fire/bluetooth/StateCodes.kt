package com.peltarel.fire.bluetooth

/**
 * The frame types the linear detector sends (the type byte after 0x7E).
 */
enum class StateCodes(val value: Int) {
    /** Its state: a status number and the text it shows for it. */
    STATE(0x01),
    /** Answer to the password: 1 right, 0 wrong. */
    PASSWORD_RESULT(0x02),
    /** A setting's value, as text. */
    PAYLOAD(0x03),
    /** Outcome of a write made behind the password: 0xA5 done, 0x5A refused. */
    PASSWORD(0x04),
    /** Values asked for by a command: the command, then 16-bit values. */
    DEVICE_INFO(0x05),
    /** A move would pass the aiming range; the range's limit. */
    OVER_LIMIT(0x06),
    /** It has left debug (aiming) mode. */
    DEBUG_EXIT(0x07),
    /** It has taken a new password and closed the password session. */
    RESET(0x08),
    /** It has dropped the link (after taking a new name); the link must be made again. */
    ERROR(0x09),
    /** It waited too long for a command. */
    TIMEOUT(0x0A),
    /** It refused a command (unknown, or behind the password while locked). */
    INVALID(0x0B),
    CONNECTED(0x0C),
    DISCONNECTED(0x0D),
    /** The answer to an aiming command, passed on to the page that sent it. */
    PASS_THROUGH(0x10);

    companion object {
        fun state() = STATE
        fun passwordResult() = PASSWORD_RESULT
        fun payload() = PAYLOAD
        fun password() = PASSWORD
        fun deviceInfo() = DEVICE_INFO
        fun overLimit() = OVER_LIMIT
        fun debugExit() = DEBUG_EXIT
        fun reset() = RESET
        fun error() = ERROR
        fun timeout() = TIMEOUT
        fun invalid() = INVALID
        fun connected() = CONNECTED
        fun disconnected() = DISCONNECTED
        fun passThrough() = PASS_THROUGH
    }
}
