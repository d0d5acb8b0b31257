package common.fire.core.ble.protocol

import app.shared.core.ble.event.AimEvent
import app.shared.core.linear.event.CommandAckEvent
import com.peltarel.fire.bluetooth.StateCodes
import com.peltarel.fire.bluetooth.event.DeviceInfoEvent
import com.peltarel.fire.bluetooth.event.EventBase
import com.peltarel.fire.bluetooth.event.OverLimitEvent
import com.peltarel.fire.bluetooth.event.PasswordEvent
import com.peltarel.fire.bluetooth.event.StateEvent
import java.nio.charset.Charset

/**
 * The linear detector's frames: 0x7E, type, data length, data, checksum (the low byte of the sum
 * of type, length and data), 0x7E. Inside a frame 0x7E is sent as 0x7D 0x5E and 0x7D as 0x7D 0x5D.
 */
object PacketCodec {
    private const val FLAG = 0x7E
    private const val ESCAPE = 0x7D
    private val GB2312 = Charset.forName("GB2312")

    /**
     * True when the bytes hold one whole frame: a flag at each end and at least a type, a length
     * and a checksum between them.
     */
    fun isComplete(bytes: ByteArray): Boolean =
        bytes.size >= 5 && bytes[0] == FLAG.toByte() && bytes[bytes.size - 1] == FLAG.toByte()

    fun encode(type: Int, data: ByteArray): ByteArray {
        val body = ByteArray(data.size + 3)
        body[0] = type.toByte()
        body[1] = data.size.toByte()
        data.copyInto(body, 2)
        body[body.size - 1] = checksum(body, body.size - 1).toByte()
        val out = ArrayList<Byte>(body.size + 4)
        out.add(FLAG.toByte())
        for (b in body) {
            val v = b.toInt() and 0xFF
            if (v == FLAG || v == ESCAPE) {
                out.add(ESCAPE.toByte())
                out.add((v xor 0x20).toByte())
            } else {
                out.add(b)
            }
        }
        out.add(FLAG.toByte())
        return out.toByteArray()
    }

    /**
     * The event a frame carries, or null for a frame that is cut, fails its checksum, or has a
     * type or data this app does not know.
     */
    fun parse(packet: Packet): EventBase? {
        val bytes = packet.bytes
        if (!isComplete(bytes)) return null
        val body = ArrayList<Byte>(bytes.size)
        var i = 1
        while (i < bytes.size - 1) {
            val v = bytes[i].toInt() and 0xFF
            if (v == ESCAPE) {
                if (i + 1 >= bytes.size - 1) return null
                body.add(((bytes[i + 1].toInt() and 0xFF) xor 0x20).toByte())
                i += 2
            } else {
                body.add(bytes[i])
                i++
            }
        }
        if (body.size < 3) return null
        val frame = body.toByteArray()
        val length = frame[1].toInt() and 0xFF
        if (frame.size != length + 3) return null
        if (checksum(frame, length + 2) != (frame[length + 2].toInt() and 0xFF)) return null
        return toEvent(frame[0].toInt() and 0xFF, frame.copyOfRange(2, 2 + length))
    }

    private fun toEvent(type: Int, data: ByteArray): EventBase? {
        fun u(index: Int) = data[index].toInt() and 0xFF
        return when (type) {
            StateCodes.state().value ->
                if (data.isEmpty()) null else StateEvent(u(0), String(data, 1, data.size - 1, GB2312), data)
            StateCodes.passwordResult().value ->
                if (data.isEmpty()) null else PasswordEvent(u(0) == 1, data)
            StateCodes.deviceInfo().value ->
                if (data.isEmpty()) null
                else DeviceInfoEvent(u(0), IntArray((data.size - 1) / 2) { (u(1 + 2 * it) shl 8) or u(2 + 2 * it) }, data)
            StateCodes.overLimit().value ->
                if (data.isEmpty()) null else OverLimitEvent(u(0), data)
            StateCodes.passThrough().value -> when {
                // An aim report: command, direction, percent, finished, then six readings.
                data.size >= 10 -> AimEvent(u(1), u(2), u(3) != 0,
                    AimEvent.AimDetail(u(4).toString(), u(5).toString(), u(6).toString(),
                        u(7).toString(), u(8).toString(), u(9).toString()), data)
                data.isNotEmpty() -> CommandAckEvent(u(0), data)
                else -> null
            }
            else -> if (StateCodes.values().any { it.value == type }) EventBase(type, data) else null
        }
    }

    private fun checksum(bytes: ByteArray, count: Int): Int {
        var sum = 0
        for (k in 0 until count) sum += bytes[k].toInt() and 0xFF
        return sum and 0xFF
    }
}
