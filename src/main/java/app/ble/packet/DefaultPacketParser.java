/*
 * Splits a byte stream into packets. Each call looks at the byte at the buffer position without
 * consuming it, and hands the buffer to FrameParser, LegacyCrcPacketParser or CrcPacketParser for
 * -84, -85 or -83. It is a two-argument Kotlin function, so PacketDispatcher can hold it as its
 * parser. When the byte matches none of these, bytes are dropped up to a likely packet start,
 * guided by the magic byte stored in PacketDispatcher once a -84 packet has been seen.
 */
package app.ble.packet;

import app.ble.model.Packet;
import app.wg.protocol.BleLog;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultPacketParser extends Lambda<Packet> implements Function2<ByteBuffer, String, Packet> {

    public static final DefaultPacketParser instance;

    /** Hands the buffer to the parser for its magic byte; on an unknown magic byte skips to the next likely packet start. */
    @Override
    @NotNull
    public final Packet invoke(@NotNull ByteBuffer buffer, @Nullable String tagOrName) {
        BleLog.logger.log("------------新一轮解析----剩余" + buffer.remaining() + "------");
        Packet packet;
        int available = buffer.remaining();
        if (available >= 8) {
            Byte magicType = buffer.get(buffer.position());
            if ((int)magicType == -84) {
                // Set before parsing, so even a broken -84 packet makes later scans look only for
                // -84.
                PacketDispatcher.setPendingMagic((byte)-84);
                packet = FrameParser.instance.parseFrame(buffer, tagOrName);
            } else if ((int)magicType == -85) {
                packet = LegacyCrcPacketParser.instance.parse(buffer, tagOrName);
            } else if ((int)magicType == -83) {
                // Unlike the other two parsers, CrcPacketParser is not given the name argument.
                packet = CrcPacketParser.instance.parse(buffer);
            } else {
                String magic = String.format("%02X", Arrays.copyOf(new Object[]{magicType}, 1));
                BleLog.logger.logTagged("BleManager", "<-----------recv ERROR pkg 错误包: magic :" + magic);
                buffer.get();
                int notMagicStartIndex = 1;
                boolean hasNextPkg = false;
                while(true) {
                    while(buffer.hasRemaining()) {
                        boolean isMagic;
                        // With a stored magic byte, only that byte ends the scan; otherwise -84 or
                        // -85 ends it, and -83 does not.
                        if (PacketDispatcher.getPendingMagic() != null) {
                            Byte pendingMagic = PacketDispatcher.getPendingMagic();
                            if (pendingMagic != null && buffer.get() == pendingMagic.byteValue()) {
                                isMagic = true;
                            } else {
                                isMagic = false;
                            }

                            if (isMagic) {
                                BleLog.logger.logTagged("BleManager", "<-----------hasNextPkg；" + (buffer.position() - 1));
                                // Moves back onto the magic byte so the next call starts there.
                                buffer.position(buffer.position() - 1);
                                hasNextPkg = true;
                                break;
                            }
                        } else {
                            int nextByte = buffer.get();
                            if (nextByte != -84 && nextByte != -85) {
                                isMagic = false;
                            } else {
                                isMagic = true;
                            }

                            if (isMagic) {
                                BleLog.logger.logTagged("BleManager", "<-----------hasNextPkg；" + (buffer.position() - 1));
                                buffer.position(buffer.position() - 1);
                                hasNextPkg = true;
                                break;
                            }
                        }

                        ++notMagicStartIndex;
                    }

                    // The second argument is the number of bytes dropped, counting the first bad
                    // byte, or -1 when the scan emptied the buffer. The enclosing while(true) runs
                    // only once.
                    packet = hasNextPkg ? new Packet(3, notMagicStartIndex, null) : new Packet(3, -1, null);
                    break;
                }
            }
        } else {
            BleLog.logger.logTagged("BleManager", "<-----------缺包--");
            // Fewer than 8 bytes: nothing is consumed, and the bytes stay for the next call.
            packet = new Packet(1, 0, null, 6, null);
        }
        BleLog.logger.log("------------本轮解析结束----剩余" + buffer.remaining() + "------");
        return packet;
    }

    public DefaultPacketParser() {
        // Arity 2 for the Kotlin Lambda base, matching the two invoke arguments.
        super(2);
    }

    static {
        instance = new DefaultPacketParser();
    }
}
