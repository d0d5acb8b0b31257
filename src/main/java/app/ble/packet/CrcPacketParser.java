/*
 * Pulls one packet that starts with the byte -83 (0xAD) off the front of a ByteBuffer, checks its
 * CRC, and returns a DataPacket or a status-only Packet. A packet has a 6-byte header (magic, two
 * length bytes, port, sequence number, type), then the payload, then a two-byte checksum, so its
 * size is the length field plus 8. Header fields are read with absolute gets, so the buffer
 * position moves only when a whole packet is taken or bytes are skipped. DefaultPacketParser calls
 * parse when the byte at the position is -83.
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

public final class CrcPacketParser {
    @NotNull
    public static final CrcPacketParser instance = new CrcPacketParser();

    /**
     * Returns status 1 when fewer than 8 bytes or less than a whole packet remain, and then
     * consumes nothing. Returns status 0 or 2, with the packet consumed, when the checksum matches
     * or not. Returns status 3 after skipping bytes when the magic or type byte is invalid.
     */
    @NotNull
    public final Packet parse(@NotNull ByteBuffer byteBuffer) {
        int available = byteBuffer.remaining();
        if (available >= 8) {
            int start = byteBuffer.position();
            byte magicType = byteBuffer.get(start);
            byte pkType = byteBuffer.get(start + 5);
            // Only type bytes 0, 4, 5, 6 and 7 are accepted, the ones typeName names; a -83
            // followed by any other type is treated as a broken packet.
            if (-83 == magicType && (pkType == 0 || pkType == 4 || pkType == 5 || pkType == 6 || pkType == 7)) {
                int dstPort = byteBuffer.get(start + 3) & 255;
                int seqNo = byteBuffer.get(start + 4) & 255;
                int exceptLength = DebugNativeLib.toShort(byteBuffer.get(start + 1), byteBuffer.get(start + 2));
                int leftBuffer = available - 8;
                // The position is left unchanged so a later call can retry. Example: with a length
                // field of 20 and 25 bytes buffered, 17 remain after header and checksum, which is
                // fewer than 20.
                if (leftBuffer < exceptLength) {
                    BleLog.logger.logTagged("BleManager", "-----1-----缺包 position:" + byteBuffer.position() + " leftBufferSize:" + leftBuffer);
                    return new Packet(1, 0, null, 6, null);
                }

                int exceptPkSize = exceptLength + 8;
                byte[] pkBytes = new byte[exceptPkSize];
                byteBuffer.get(pkBytes);
                // The CRC gets 1 and exceptLength + 5 as its range arguments, so the magic byte at
                // index 0 is left out. For a 10-byte payload the packet is 18 bytes, the call gets
                // 1 and 15, and the received checksum sits at indexes 16 and 17.
                int checkSum = DebugNativeLib.u16CRC_CCITT(pkBytes, 1, exceptLength + 5);
                int recvCheckSum = DebugNativeLib.toShort(pkBytes[exceptPkSize - 2], pkBytes[exceptPkSize - 1]);
                BleLog.logger.log("<------收到完整包，开始解析-----recvHexCheckSum:" + BytesUtil.INSTANCE.shortToHex(recvCheckSum) + " " + BytesUtil.INSTANCE.shortToHex(checkSum) + " ");
                if (checkSum == recvCheckSum) {
                    if (exceptLength > 0) {
                        // The payload follows the 6 header bytes; the end of copyOfRange is
                        // exclusive, so indexes 6 to exceptLength + 5 are copied.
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
                    // The bytes were already consumed, so a mismatch still returns the payload,
                    // marked with status 2.
                    return exceptLength > 0
                        ? new DataPacket(magicType, pkType, seqNo, 2, kotlin.collections.ArraysKt.copyOfRange(pkBytes, 6, exceptLength + 6), exceptPkSize, dstPort)
                        : new DataPacket(magicType, pkType, seqNo, 2, null, 8, dstPort);
                }
            } else {
                String magicHex = String.format("%02X", Arrays.copyOf(new Object[]{Byte.valueOf(magicType)}, 1));
                String typeHex = String.format("%02X", Arrays.copyOf(new Object[]{Byte.valueOf(pkType)}, 1));
                BleLog.logger.logTagged("BleManager", "<-----------recv ERROR pkg 错误包: magic :" + magicHex + ",type:" + typeHex);
                byteBuffer.get();
                int notMagicStartIndex = 1;
                boolean hasNextPkg = false;
                while(byteBuffer.hasRemaining()) {
                    byte next = byteBuffer.get();
                    if (next == -83) {
                        BleLog.logger.logTagged("BleManager", "<-----------hasNextPkg；" + (byteBuffer.position() - 1));
                        // Steps back over the magic byte just read, so the next parse begins on
                        // it.
                        byteBuffer.position(byteBuffer.position() - 1);
                        hasNextPkg = true;
                        break;
                    }

                    ++notMagicStartIndex;
                }

                // For bytes X, Y, -83 the scan drops X and Y and reports 2; with no -83 left, the
                // whole buffer is consumed and -1 is reported.
                return hasNextPkg
                    ? new Packet(3, notMagicStartIndex, null)
                    : new Packet(3, -1, null);
            }
        } else {
            return new Packet(1, 0, null, 6, null);
        }
    }

    /**
     * Gives a log label for a type byte; any byte outside 0, 4, 5, 6 and 7 gets the fallback
     * label.
     */
    public final String typeName(byte type) {
        return type == (byte)0
            ? "JOIN"
            : (type == (byte)4
                ? "DATA"
                : (type == (byte)5
                    ? "ACK"
                    : (type == (byte)6
                        ? "NAK"
                        : (type == (byte)7 ? "EOF" : "未定义类型"))));
    }
}
