/*
 * Models a data frame as one type-flag byte followed by an optional byte payload, and turns
 * file-transfer payloads into readable text. toBytes and toString serialize the flag and the
 * payload. describe and the Describer companion read the flag as a file command and decode the
 * fields that follow it. describe decodes the payload from offset 0, while describePayload passes
 * the whole packet payload with offset 1 so that fields start after the leading command byte. Both
 * paths end in describeFileBlock, which picks a layout from the command number.
 */
package app.device.protocol.parse;


import kotlin.collections.ArraysKt;
import app.codec.ByteUtilsKt;
import app.export.BitCodec;
import app.status.text.FileTransferText;
import app.status.text.HistoryFileNames;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import net.renvatec.packet.PacketParser;

// 数据单元标志(Byte) + 数据内容(可变长度byte[])
public final class DataFrame extends Frame {
    @NotNull
    public static final Describer Companion = new Describer(null);
    @Nullable
    public byte[] data;

    public DataFrame(byte typeFlag, @Nullable byte[] data) {
        super(typeFlag);
        this.data = data;
    }

    public DataFrame(byte typeFlag, byte[] data, int mask, DefaultConstructorMarker marker) {
        // When bit value 2 is set in mask, the given data is dropped and the frame gets a null
        // payload; for example, mask 2 gives DataFrame(flag, null).
        this(typeFlag, (mask & 2) != 0 ? null : data);
    }

    @Override
    @NotNull
    public List<Byte> toBytes() {
        // The flag comes first, then every payload byte in order, so a 3-byte payload gives a
        // 4-element list.
        List<Byte> _bytes = new ArrayList<>();
        _bytes.add(getTypeFlag());
        byte[] bytes = this.data;
        if (bytes != null) {
            _bytes.addAll(ArraysKt.toList(bytes));
        }
        return _bytes;
    }

    @Override
    @NotNull
    public String describe() {
        // Replaces the base type label: the flag is read as an unsigned file command, so
        // (byte)0x81 becomes command 129, and the payload is decoded from offset 0.
        return Companion.describeCommandWithDefault(Companion, toUnsignedInt(getTypeFlag()), this.data, 0, 4, null);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("typeFlag:");
        builder.append(getTypeFlag());
        builder.append("  data:");
        byte[] bytes = this.data;
        builder.append(bytes == null ? null : ArraysKt.toList(bytes));
        return builder.toString();
    }

    public static final class Describer {
        public Describer() {
        }

        public Describer(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Only bit value 4 of mask is checked; it resets begin to 0 whatever was passed, and
         * handler is ignored.
         */
        public static String describeCommandWithDefault(Describer describer, int cmd, byte[] data, int begin, int mask, Object handler) {
            if ((mask & 4) != 0) {
                begin = 0;
            }
            return describer.describeCommand(cmd, data, begin);
        }

        @NotNull
        public final String describeCommand(int command, @Nullable byte[] data, int offset) {
            // The result is a header line with the command number and its FileTransferText label,
            // then the block that describeFileBlock decodes from offset.
            StringBuilder builder = new StringBuilder("文件命令  : ");
            builder.append(command);
            builder.append('(');
            builder.append(FileTransferText.INSTANCE.describeFileUnit(command));
            builder.append(")\n++++ 数据体解析 ++++\n");
            builder.append(describeFileBlock(command, data, offset));
            return builder.toString();
        }

        @NotNull
        public final String describePayload(@NotNull PacketParser protocol) {
            Intrinsics.checkNotNullParameter(protocol, "protocol");
            byte[] bytes = protocol.getPayloadBytes();
            // Fallback for a null or empty payload; a decoded text replaces it.
            String str = "数据为空，异常数据！！！！！";
            if (bytes != null) {
                String text;
                // Byte 0 is the command, masked to 0..255, and the copied array is decoded from
                // offset 1 so block fields begin right after that byte.
                if (bytes.length > 1) {
                    byte command = bytes[0];
                    Describer describer = DataFrame.Companion;
                    byte[] data = Arrays.copyOf(bytes, bytes.length);
                    Intrinsics.checkNotNullExpressionValue(data, "copyOf(this, size)");
                    text = describer.describeCommand(command & 255, data, 1);
                } else if (bytes.length > 0) {
                    // A single byte carries a command but no body, so data is null and any command
                    // that needs data decodes to a single space.
                    text = describeCommandWithDefault(DataFrame.Companion, bytes[0] & 255, null, 0, 4, null);
                } else {
                    text = "数据为空，异常数据！！！！！";
                }
                if (text != null) {
                    str = text;
                }
            }
            return str;
        }

        @NotNull
        public final String describeFileBlock(int command, @Nullable byte[] data, int offset) {
            String text;
            String result = " ";
            // Command pairs 1/5, 2/6 and 3/7 share a layout. data must hold every byte the chosen
            // layout reads from offset, or an ArrayIndexOutOfBoundsException is thrown.
            switch (command) {
                case 1:
                case 5:
                    if (data != null) {
                        // File header: an unsigned type byte at offset, then a 4-byte length from
                        // offset+1 to offset+4; with offset 1 the length comes from bytes 2 to 5.
                        int fileUnit = ByteUtilsKt.unsignedByteValue(data[offset + 0]);
                        int dataLength = ByteUtilsKt.readUInt32Le(new byte[] { data[offset + 1], data[offset + 2], data[offset + 3], data[offset + 4] });
                        StringBuilder builder = new StringBuilder("文件头\n文件类型:");
                        builder.append(fileUnit);
                        builder.append('(');
                        builder.append(HistoryFileNames.INSTANCE.describeHistoryFile(fileUnit));
                        builder.append(")\n文件长度:");
                        builder.append(dataLength);
                        text = builder.toString();
                        if (text == null) {
                            return result;
                        }
                        result = text;
                        break;
                    } else {
                        return result;
                    }
                case 2:
                case 6:
                    if (data != null) {
                        StringBuilder builder = new StringBuilder("文件体数据\n文件索引:");
                        // Body chunk: a 3-byte index from offset to offset+2, then a 2-byte length
                        // from offset+3 and offset+4.
                        builder.append(ByteUtilsKt.readUInt24Le(new byte[] { data[offset + 0], data[offset + 1], data[offset + 2] }));
                        builder.append("\n文件长度:");
                        builder.append(ByteUtilsKt.readShortLe(new byte[] { data[offset + 3], data[offset + 4] }));
                        text = builder.toString();
                        if (text == null) {
                            return result;
                        }
                        result = text;
                        break;
                    } else {
                        return result;
                    }
                case 3:
                case 7:
                    // End of file reads no data, so it returns this text even when data is null.
                    return "文件结束\n\n";
                case 4:
                    if (data != null) {
                        int fileUnit2 = ByteUtilsKt.unsignedByteValue(data[offset + 0]);
                        StringBuilder builder = new StringBuilder("文件读取\n文件类型:");
                        builder.append(fileUnit2);
                        builder.append('(');
                        builder.append(HistoryFileNames.INSTANCE.describeHistoryFile(fileUnit2));
                        builder.append(')');
                        text = builder.toString();
                        if (text == null) {
                            return result;
                        }
                        result = text;
                        break;
                    } else {
                        return result;
                    }
                case 30:
                    if (data != null) {
                        StringBuilder builder = new StringBuilder("查询文件块状态\n文件命令:");
                        // Reads data[offset]; with offset 1 from describePayload, that is the
                        // byte right after the command byte.
                        builder.append(ByteUtilsKt.unsignedByteValue(data[offset]));
                        text = builder.toString();
                        if (text == null) {
                            return result;
                        }
                        result = text;
                        break;
                    } else {
                        return result;
                    }
                case 31:
                    if (data != null) {
                        StringBuilder builder = new StringBuilder("文件块状状态\n文件命令:");
                        builder.append(ByteUtilsKt.unsignedByteValue(data[offset]));
                        text = builder.toString();
                        if (text == null) {
                            return result;
                        }
                        result = text;
                        break;
                    } else {
                        return result;
                    }
                default:
                    // Any other command, including 0, returns fixed text without touching data.
                    return "未定义文件单元";
            }
            return result;
        }
    }
}
