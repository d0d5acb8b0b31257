/*
 * Builds outgoing file-transfer byte blocks and parses incoming packets into FileFrame, RawFrame
 * or FileInfoFrame. Builders copy fixed-width fields into a new array at fixed positions. Parsers
 * read fixed offsets from a PacketParser, with the command at offset 27, and return null when the
 * remaining length does not fit the expected shape.
 */
package app.device.protocol.parse;

import app.codec.ByteUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import net.renvatec.packet.PacketParser;

public final class FrameFactory {
    @NotNull
    public static final FrameFactory INSTANCE = new FrameFactory();

    // 索引(3) + 长度(2) + 数据
    @NotNull
    public final byte[] buildDataFrame(@NotNull byte[] index, @NotNull byte[] len, @NotNull byte[] data) {
        Intrinsics.checkNotNullParameter(index, "index");
        Intrinsics.checkNotNullParameter(len, "len");
        Intrinsics.checkNotNullParameter(data, "data");
        // Five header bytes come before the data: for example, 10 data bytes give a 15-byte frame
        // with the index at 0..2, the length at 3..4 and the data from 5. index needs at least 3
        // bytes and len at least 2.
        byte[] frame = new byte[data.length + 5];
        ArraysKt.copyInto(index, frame, 0, 0, 3);
        ArraysKt.copyInto(len, frame, 3, 0, 2);
        if (data.length != 0) {
            ArraysKt.copyInto(data, frame, 5, 0, data.length);
        }
        return frame;
    }

    // 类型(1) + 长度(4) + MD5(16)
    @NotNull
    public final byte[] buildFileHeader(byte type, @NotNull byte[] len, @NotNull byte[] md5) {
        Intrinsics.checkNotNullParameter(len, "len");
        Intrinsics.checkNotNullParameter(md5, "md5");
        // Always 21 bytes: type at 0, length at 1..4 and MD5 at 5..20, so len needs 4 bytes and
        // md5 needs 16.
        byte[] header = new byte[21];
        header[0] = type;
        ArraysKt.copyInto(len, header, 1, 0, 4);
        ArraysKt.copyInto(md5, header, 5, 0, 16);
        return header;
    }

    @Nullable
    public final byte[] emptyBytes() {
        return null;
    }

    @Nullable
    public final FileFrame parseFileFrame(@NotNull PacketParser protocol) {
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        FileFrame frame;
        // A remaining length above 518 is rejected before anything is read.
        if (protocol.getRemainingLength() <= 518) {
            byte[] size = protocol.getBytes(31, 33);
            int length = ByteUtilsKt.readUInt16Le(size);
            // The declared length must end before the packet's last 3 bytes; for example, getSize
            // 100 allows a length of up to 64.
            if (length < 0 || length + 33 > protocol.getSize() - 3) {
                return null;
            }
            frame = new FileFrame(protocol.getUnsignedByte(27), protocol.getBytes(28, 31), size, protocol.getBytes(33, length + 33), null);
        } else {
            frame = null;
        }
        return frame;
    }

    @Nullable
    public final RawFrame parseRawFrame(@NotNull PacketParser protocol) {
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        int remaining = protocol.getRemainingLength();
        RawFrame frame = null;
        if (remaining > 0) {
            // Data runs from offset 28 up to the packet size minus 3, which leaves out the last 3
            // bytes.
            int end = protocol.getSize() - 3;
            frame = new RawFrame(protocol.getUnsignedByte(27), protocol.getBytes(28, end), null);
        }
        return frame;
    }

    @NotNull
    public final byte[] wrapByte(byte value) {
        return new byte[]{value};
    }
    @Nullable
    public final FileInfoFrame parseFileInfo(@NotNull PacketParser protocol) {
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        FileInfoFrame frame;
        // Only a remaining length of exactly 22 is accepted; the fields read span offsets 27 to
        // 49.
        if (protocol.getRemainingLength() == 22) {
            byte[] size = protocol.getBytes(29, 33);
            frame = new FileInfoFrame(protocol.getUnsignedByte(27), protocol.getUnsignedByte(28), size, protocol.getBytes(33, 49), ByteUtilsKt.readUInt32Le(size), null);
        } else {
            frame = null;
        }
        return frame;
    }

}
