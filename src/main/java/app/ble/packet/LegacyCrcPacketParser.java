/*
 * Reads the header, payload and checksum with the same 8-byte framing as CrcPacketParser: magic, a
 * two-byte length, port, sequence number, type, payload, then a two-byte checksum. The checksum
 * from DebugNativeLib is compared with the last two bytes of the packet. Invalid magic or type
 * bytes start a forward scan for the next -85 byte. DefaultPacketParser calls it with the stream's
 * name, which only the checksum fallback uses.
 */
package app.ble.packet;

import app.ble.model.Packet;
import app.ble.util.BytesUtil;
import app.ui.binding.HexCodec;
import app.wg.protocol.BleLog;
import com.peltarel.fire.nativelibrary.DebugNativeLib;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Parses packets starting with the magic byte 0xAB; RSSI packets may fall back to the older CRC routine. */
public final class LegacyCrcPacketParser {

    @NotNull
    public static final LegacyCrcPacketParser instance = new LegacyCrcPacketParser();

    /**
     * Status 1 with nothing consumed when less than a whole packet is buffered; status 0 or 2,
     * with the packet consumed, when the checksum matches or not; status 3 after skipping bytes.
     */
    @NotNull
    public final Packet parse(@NotNull ByteBuffer buffer, @Nullable String tagOrName) {
        int available = buffer.remaining();
        if (available >= 8) {
            int start = buffer.position();
            byte magicType = buffer.get(start);
            byte pkType = buffer.get(start + 5);
            // Only type bytes 0, 4, 5, 6 and 7 are valid; a -85 followed by any other type goes to
            // the skipping branch.
            if (-85 == magicType && (pkType == 0 || pkType == 4 || pkType == 5 || pkType == 6 || pkType == 7)) {
                int dstPort = buffer.get(start + 3) & 255;
                int seqNo = buffer.get(start + 4) & 255;
                int exceptLength = DebugNativeLib.toShort(buffer.get(start + 1), buffer.get(start + 2));
                int leftBuffer = available - 8;
                // Returning before any relative get keeps the position on the magic byte, so the
                // same packet is retried once more data has arrived.
                if (leftBuffer < exceptLength) {
                    BleLog.logger.logTagged("BleManager", "-----1-----缺包 position:" + buffer.position() + " leftBufferSize:" + leftBuffer);
                    return new Packet(1, 0, null, 6, null);
                }
                int exceptPkSize = exceptLength + 8;
                byte[] pkBytes = new byte[exceptPkSize];
                buffer.get(pkBytes);
                // Range arguments 1 and exceptLength + 5 leave out the magic byte; the received
                // checksum is in the final two bytes, at indexes exceptLength + 6 and exceptLength
                // + 7.
                int checkSum = DebugNativeLib.u16CRC_CCITT(pkBytes, 1, exceptLength + 5);
                int recvCheckSum = DebugNativeLib.toShort(pkBytes[exceptPkSize - 2], pkBytes[exceptPkSize - 1]);
                BleLog.logger.log("<------收到完整包，开始解析-----recvHexCheckSum:" + BytesUtil.INSTANCE.shortToHex(recvCheckSum) + " " + BytesUtil.INSTANCE.shortToHex(checkSum) + " ");
                // The second CRC is tried only when all three conditions hold: a mismatch, a name
                // of exactly "RSSI", and exceptLength + 5 above 255. A 251-byte payload gives 256
                // and qualifies; a 250-byte payload gives 255 and does not. If the second CRC also
                // differs, the packet fails below.
                if (checkSum != recvCheckSum && tagOrName != null && tagOrName.equals("RSSI") && exceptLength + 5 > 255) {
                    BleLog.logger.logTagged("BleManager", "底噪校验和失败后使用旧版本CRC校验校验和");
                    checkSum = DebugNativeLib.u16CRCCCITTchar(pkBytes, 1, exceptLength + 5);
                }
                if (checkSum == recvCheckSum) {
                    if (exceptLength > 0) {
                        // Copies payload indexes 6 through exceptLength + 5, leaving out header
                        // and checksum.
                        byte[] data = kotlin.collections.ArraysKt.copyOfRange(pkBytes, 6, exceptLength + 6);
                        String result = String.format("%02X", Arrays.copyOf(new Object[]{Byte.valueOf(pkType)}, 1));
                        BleLog.logger.log("<-----------<recv type:" + result + "(" + this.typeName(pkType) + ") port:" + dstPort + " seqNo:" + seqNo + " recvCheckSum:" + recvCheckSum + " " + BytesUtil.INSTANCE.shortToHex(checkSum) + ",exceptDataSize:" + exceptLength + " ，\ndata:" + BytesUtil.toText$default(BytesUtil.INSTANCE, data, null, 2, null));
                        return new DataPacket(magicType, pkType, seqNo, 0, data, exceptPkSize, dstPort);
                    } else {
                        String typeHex = String.format("%02X", Arrays.copyOf(new Object[]{Byte.valueOf(pkType)}, 1));
                        BleLog.logger.log("<-----------<recv type:" + typeHex + "(" + this.typeName(pkType) + ") port:" + dstPort + " seqNo:" + seqNo + " ,recvCheckSum:" + recvCheckSum + " " + BytesUtil.INSTANCE.shortToHex(checkSum) + ",\ndata:");
                        return new DataPacket(magicType, pkType, seqNo, 0, null, 8, dstPort);
                    }
                } else {
                    String checkSumHex = BytesUtil.INSTANCE.shortToHex(checkSum);
                    String typeHex = String.format("%02X", Arrays.copyOf(new Object[]{Byte.valueOf(pkType)}, 1));
                    BleLog.logger.logTagged("BleManager", "<------校验和失败-----recv ERROR pkg :  seqNo:" + seqNo + ",recvCheckSum:" + recvCheckSum + " " + checkSumHex + ", type:" + typeHex + ":" + this.typeName(pkType) + "，exceptDataSize:" + exceptLength + " " + HexCodec.bytesToHexOrSize$default(HexCodec.INSTANCE, pkBytes, false, 2, null) + "---> " + checkSum + " != " + recvCheckSum);
                    // The bytes are already consumed, so a mismatch still returns the payload,
                    // marked with status 2.
                    return exceptLength > 0
                        ? new DataPacket(magicType, pkType, seqNo, 2, kotlin.collections.ArraysKt.copyOfRange(pkBytes, 6, exceptLength + 6), exceptPkSize, dstPort)
                        : new DataPacket(magicType, pkType, seqNo, 2, null, 8, dstPort);
                }
            } else {
                String magicHex = String.format("%02X", Arrays.copyOf(new Object[]{Byte.valueOf(magicType)}, 1));
                String typeHex = String.format("%02X", Arrays.copyOf(new Object[]{Byte.valueOf(pkType)}, 1));
                BleLog.logger.logTagged("BleManager", "<-----------recv ERROR pkg 错误包: magic :" + magicHex + ",type:" + typeHex);
                buffer.get();
                int notMagicStartIndex = 1;
                boolean hasNextPkg = false;
                while(buffer.hasRemaining()) {
                    byte next = buffer.get();
                    if (next == -85) {
                        BleLog.logger.logTagged("BleManager", "<-----------hasNextPkg；" + (buffer.position() - 1));
                        buffer.position(buffer.position() - 1);
                        hasNextPkg = true;
                        break;
                    }

                    ++notMagicStartIndex;
                }

                // Reports how many bytes were dropped before the next -85, or -1 when none was
                // found and the buffer is now empty.
                return hasNextPkg ? new Packet(3, notMagicStartIndex, null) : new Packet(3, -1, null);
            }
        } else {
            return new Packet(1, 0, null, 6, null);
        }
    }

    @NotNull
    public final String typeName(byte type) {
        // Same labels as CrcPacketParser.typeName; DataPacket.toString uses this one.
        return type == 0 ? "JOIN" : (type == 4 ? "DATA" : (type == 5 ? "ACK" : (type == 6 ? "NAK" : (type == 7 ? "EOF" : "未定义类型"))));
    }
}
