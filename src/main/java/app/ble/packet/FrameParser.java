/*
 * Parses one frame from the current position of a byte buffer into a Packet. The header must hold
 * at least 8 bytes and start with 0xAC followed by one of five known type codes. If the header is
 * bad, the parser skips forward to the next 0xAC. If the declared data does not fit in the buffer
 * yet, the frame is left unconsumed. A complete frame is read out whole, its CRC is compared with
 * the trailing two bytes, and a DataPacket is built either way, with the fourth argument marking
 * whether they matched. Moving the buffer's position is the only state change.
 */
package app.ble.packet;

import app.ble.model.Packet;
import app.ble.util.BytesUtil;
import app.ui.binding.HexCodec;
import app.ui.binding.AppContext;
import app.wg.protocol.BleLog;
import com.peltarel.fire.nativelibrary.DebugNativeLib;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FrameParser {

  /**
   * parseFrame and typeName read no fields, so this shared instance carries no state between
   * calls.
   */
  @NotNull
  public final static FrameParser instance = new FrameParser();
    @NotNull
    public final Packet parseFrame(@NotNull ByteBuffer byteBuffer, @Nullable String cmd) {
        Intrinsics.checkNotNullParameter(byteBuffer, "byteBuffer");
        // 0xAC + type + seqNo(2) + size(2) + data(size) + checkSum(2)

        int bufferSize = byteBuffer.remaining();
        // Fewer than 8 bytes cannot hold even an empty frame, which needs 6 header bytes plus 2
        // checksum bytes. The method returns without moving the position.
        if(bufferSize < 8)
            return new Packet(1, 0, null, 6, null);

        int currPos = byteBuffer.position();
        // Header bytes are read with absolute gets, so the position still points at the frame
        // start while the header is checked.
        byte magic = byteBuffer.get(currPos + 0);
        byte type = byteBuffer.get(currPos + 1);
        // 0xAC  0x00 JOIN报文; 0x04 数据包; 0x05 ACK包；0x06 NAK包；0x07 EOF包
        // 不是有效包头或包类型无效时，向后查找下一个包头
        if (!((magic == (byte)0xAC) &&
                (type == 0x00
                        || type == 0x04
                        || type == 0x05
                        || type == 0x06
                        || type == 0x07)))
        {
            BleLog.logger.logTagged("BleManager", "<-----------recv ERROR pkg 错误包: magic :"  + String.format("%02X",magic) + ",type:"+String.format("%02X",type));
            // index counts the bytes discarded. The get() below drops the bad first byte, and each
            // later non-0xAC byte adds one. For bytes 11 22 AC, it drops 11 (index 1), reads 22
            // (index 2), then reads AC and returns 2.
            int index=1;
            byteBuffer.get();
            boolean findSuc = false;
            while (byteBuffer.hasRemaining()) {
                magic = byteBuffer.get();
                if (magic == (byte)0xAC) {
                    // Steps back over the 0xAC just read, so the next call starts at that
                    // candidate header.
                    byteBuffer.position(byteBuffer.position()-1);
                    findSuc = true;
                    break;
                }
                index++;
            }
            if(findSuc){
                return new Packet(3, index ,null);
            }
            // No 0xAC was found, so every remaining byte has been consumed and -1 is returned
            // instead of a count.
            return new Packet(3, -1 ,null);
        }

        // seqNo and the declared data size each come from two header bytes combined by
        // DebugNativeLib.toShort.
        int seqNo = DebugNativeLib.toShort(byteBuffer.get(currPos + 2),
                byteBuffer.get(currPos + 2 + 1));
        int exceptDataSize = DebugNativeLib.toShort(byteBuffer.get(currPos + 4),
                byteBuffer.get(currPos + 4 + 1));

        int leftBufferSize = bufferSize - 8;
        // The declared data does not fit in what remains. This returns the same result as the
        // too-short case and leaves the position at the frame start.
        if(leftBufferSize < exceptDataSize) {
            BleLog.logger.logTagged("BleManager", "----------缺包1 position:"+ byteBuffer.position() + " leftBufferSize:" + leftBufferSize);
            return new Packet(1, 0, null, 6, null);
        }

        // checkSumOffset is the whole frame length: 6 header bytes, the data and 2 checksum bytes.
        // For example, 4 data bytes give 12.
        int checkSumOffset = 8 + exceptDataSize;
        byte[] checkFrame = new byte[checkSumOffset];
        // Reading the whole frame moves the position past it, so from here on the frame is
        // consumed whether or not the checksum matches.
        byteBuffer.get(checkFrame);

        // The CRC runs from offset 1 to the end of the data, skipping the 0xAC byte and the
        // checksum. For a 12-byte frame it covers offsets 1 to 9, which is nine bytes.
        int calCheckSum = DebugNativeLib.u16CRC_CCITT(checkFrame, 1, checkFrame.length - 2 -1);
        int recvCheckSum = DebugNativeLib.toShort(checkFrame[checkFrame.length - 2], checkFrame[checkFrame.length - 1]);

        // The retry applies only to RSSI replies whose CRC span exceeds 255 bytes. The span is the
        // data size plus 5, so this means more than 250 data bytes.
        if (calCheckSum != recvCheckSum && cmd != null && cmd.equals("RSSI") && checkFrame.length - 2 - 1 > 255) {
                // 底噪数据校验失败时，改用旧版本CRC算法重新校验
                BleLog.logger.logTagged("BleManager", "底噪校验和失败后使用旧版本CRC校验校验和");
                calCheckSum = DebugNativeLib.u16CRCCCITTchar(checkFrame, 1, checkFrame.length - 2 -1);
            }

        if (calCheckSum == recvCheckSum) {
            if (exceptDataSize > 0) {
                // The full raw frame is logged only in debug mode, while the data section is
                // logged on every successful parse.
                if(AppContext.isDebugEnabled()) {
                    BleLog.logger.log("<-----------recv raw pkg:" +   HexCodec.bytesToHexOrSize$default(HexCodec.INSTANCE, checkFrame, false, 2, null));

                }
                // Data starts at offset 6, right after magic, type, seqNo and size.
                byte[] data = ArraysKt.copyOfRange(checkFrame, 6, exceptDataSize + 6);//截取数据段
                BleLog.logger.log("<-----------<recv type:" +  String.format("%02X",type) +"(" + typeName(type) +") seqNo:" + seqNo +
                        " recvCheckSum:" + recvCheckSum + " " + BytesUtil.INSTANCE.shortToHex(calCheckSum) +",exceptDataSize:" + exceptDataSize +
                        " ，\ndata:" + HexCodec.bytesToHexOrSize$default(HexCodec.INSTANCE, data, false, 2, null));
                // A match passes 0 as the fourth argument and the full frame length as the sixth.
                return new DataPacket(magic, type, seqNo, 0, data, checkFrame.length, 0, 64, null);
            }

            BleLog.logger.log("<-----------<recv type:" +  String.format("%02X",type) +"(" + typeName(type) +") seqNo:" + seqNo + " ," +
                    "recvCheckSum:" +recvCheckSum + " " + BytesUtil.INSTANCE.shortToHex(calCheckSum) +",\ndata:");
            // A matching frame with no data gets a null payload and length 8.
            return new DataPacket(magic, type, seqNo, 0, null, 8, 0, 64, null);
        }

        //校验失败
        BleLog.logger.logTagged("BleManager", "<-----------recv ERROR pkg 校验失败，exceptDataSize:" +  exceptDataSize + " " + HexCodec.bytesToHexOrSize$default(HexCodec.INSTANCE, checkFrame, false, 2, null) +"---> " + calCheckSum + " != " + recvCheckSum);
        // A mismatch still returns the header fields and payload, with 2 instead of 0 as the
        // fourth argument.
        if (exceptDataSize > 0) {
            byte[] data = ArraysKt.copyOfRange(checkFrame, 6, exceptDataSize + 6);//截取数据段
            return new DataPacket(magic, type, seqNo, 2, data, checkFrame.length, 0, 64, null);
        }
        return new DataPacket(magic, type, seqNo, 2, null, 8, 0, 64, null);

    }

    /**
     * Maps the five type codes accepted by parseFrame to log labels, and gives any other byte the
     * fallback label.
     */
    public final String typeName(byte type){
        return type == 0x00?"JOIN":
                type == 0x04?"DATA":
                type == 0x05?"ACK":
                type == 0x06?"NAK":
                type == 0x07?"EOF":"未定义类型";
    }
}
