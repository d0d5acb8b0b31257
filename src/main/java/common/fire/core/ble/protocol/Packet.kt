package common.fire.core.ble.protocol

/**
 * One frame as received: 0x7E, its escaped body, 0x7E.
 */
class Packet(val bytes: ByteArray)
