/*
 * Wraps one received frame that starts at offset and runs size bytes inside a shared list. The
 * constructor compares the checksum byte with the recomputed sum and sets valid. The first valid
 * frame also records its byte 5 in the static lastChecksum, which PacketBuilder writes into
 * outgoing frames. Getters read the fixed offsets that PacketBuilder writes: serial 2 to 3, time 6
 * to 11, source 12 to 17, destination 18 to 23, length 24 to 25, cmd 26 and payload from 27.
 * formatDetails and toString turn these into log text. The Companion formats byte ranges and
 * checks the length field of an IoBuffer.
 */
package net.renvatec.packet;

import app.ui.binding.AppContext;
import app.core.Logger;
import app.firealarm.protocol.Packet;
import app.device.protocol.parse.DataFrame;
import app.protocol.labels.CommandLabels;
import app.protocol.labels.ReplyLabels;
import app.status.text.FileTransferText;
import app.codec.ByteUtilsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.apache.mina.core.buffer.IoBuffer;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PacketParser extends PacketChecksum {
    @NotNull
    public static final PacketParser.Companion Companion2 = new PacketParser.Companion(null);
    /**
     * Starts at -2 and the received value at -1, so the two never match before parseHeader
     * overwrites both.
     */
    public int checksumCalculated;
    public int checksumReceived;
    @NotNull
    public List<Byte> data;
    public int offset;
    public int size;
    @Nullable
    public static Integer lastChecksum;
    /**
     * Only read by formatDetails, where together with type 26 it selects the short link message.
     */
    public boolean link;
    public boolean valid;

    public PacketParser(@NotNull List<Byte> buf, int offset, int size) {
        super();
        this.data = buf;
        this.offset = offset;
        this.size = size;
        this.checksumReceived = -1;
        this.checksumCalculated = -2;
        // Reads both checksums; a list shorter than offset + size makes the reads throw out of the
        // constructor.
        this.parseHeader();
        boolean matches = false;
        if (this.checksumReceived == this.checksumCalculated) {
            matches = true;
        }

        this.valid = matches;
        // In debug builds each frame is logged, together with both checksum values when they
        // differ.
        if (AppContext.isDebugEnabled()) {
            Logger logger = Logger.INSTANCE;
            String header = String.valueOf(this.withPrefix("--收到一条完整协议数据 解析如下 --:"));
            logger.logDefault(header);
            if (!this.valid) {
                logger.debug("检验和不匹配：收到" + this.checksumReceived + " 计算出" + this.checksumCalculated);
            }
        }

    }

    public static final Integer getStoredChecksum() {
        return lastChecksum;
    }

    // Uses false for the reversed flag when bit 4 of the mask is set.
    public static String formatRangeDefault(PacketParser parser, int start, int end, boolean reversed, int mask, Object marker) {
        if ((mask & 4) != 0) {
            reversed = false;
        }

        return parser.formatRange(start, end, reversed);
    }

    /**
     * Lets go of the shared list the frame was read from; the parser is invalid afterwards.
     */
    public final void release() {
        // The old list is not cleared, only dropped, so the caller still holds its data.
        this.data = new ArrayList<>();
        this.valid = false;
    }

    public final byte byteAt(int index) {
        return this.data.get(index + this.offset).byteValue();
    }

    // Uses false for the increment flag when bit 1 of the mask is set.
    public static Packet makeResultDefault(PacketParser parser, boolean increment, int mask, Object marker) {
        if ((mask & 1) != 0) {
            increment = false;
        }

        return parser.makeResult(increment);
    }

    public final int getChecksumByte() {
        // The checksum is the third byte from the end of the frame, just before the two-byte end
        // marker.
        return ByteUtilsKt.unsignedByteValue(this.data.get(this.size - 3 + this.offset).byteValue());
    }

    public final int getCmd() {
        return ByteUtilsKt.unsignedByteValue(this.data.get(this.offset + 26).byteValue());
    }

    public final int getDataLen() {
        // Reads the two-byte field at 24 to 25, which PacketBuilder writes low byte first.
        return ByteUtilsKt.readShortLe(new byte[]{this.data.get(this.offset + 24).byteValue(), this.data.get(this.offset + 25).byteValue()});
    }

    @NotNull
    public final List<Byte> getDestBytes() {
        // Both ends are inclusive, so this is the six bytes 18 to 23.
        return this.sliceBytes(18, 23);
    }

    public final int getSerialNum() {
        return ByteUtilsKt.readShortLe(new byte[]{this.data.get(this.offset + 2).byteValue(), this.data.get(this.offset + 3).byteValue()});
    }

    @NotNull
    public final List<Byte> getSrcBytes() {
        return this.sliceBytes(12, 17);
    }

    public final byte getUnsignedByte(int index) {
        // Returns the raw signed byte, without masking, at the frame-relative index.
        return this.data.get(index + this.offset).byteValue();
    }

    public final int getVersionNumber() {
        return ByteUtilsKt.unsignedByteValue(this.data.get(this.offset + 5).byteValue());
    }

    @NotNull
    public final String getVersion() {
        // Both numbers come from byte 5, so a value of 2 prints as [2,2].
        return "[" + ByteUtilsKt.unsignedByteValue(this.data.get(this.offset + 5).byteValue()) + "," + this.getVersionNumber() + "]";
    }

    @NotNull
    public final String withPrefix(@NotNull String tip) {
        return " " + this.formatDetails(tip);
    }

    public final void parseHeader() {
        // The checksum is computed from the same bytes PacketBuilder sums: from position 2 up to
        // the last three bytes.
        this.checksumReceived = this.getChecksumByte();
        this.checksumCalculated = this.calculateChecksum(this.data, this.size, this.offset, 2, 3, this.checksumReceived);
        // Only a frame whose checksum matches can set the shared value, and only the first one
        // does.
        if (lastChecksum == null && this.checksumReceived == this.checksumCalculated) {
            lastChecksum = this.getVersionNumber();
        }

    }

    public final List<Byte> sliceBytes(int start, int end) {
        List<Byte> slice = new ArrayList<>();
        int index = start;
        // The end is inclusive: 12 to 17 gives six bytes, and a start after the end gives an empty
        // list.
        if (start < end + 1) {
            while (true) {
                slice.add(this.data.get(this.offset + index));
                if (index == end) {
                    break;
                }

                ++index;
            }
        }

        return slice;
    }

    public final int getSize() {
        return this.size;
    }

    public final int getType() {
        // Byte 27 is the first payload byte, so a frame with no declared data reports -1 instead.
        return this.getDataLen() > 0 ? ByteUtilsKt.unsignedByteValue(this.data.get(this.offset + 27).byteValue()) : -1;
    }

    public final int getRemainingLength() {
        // The 27 header bytes and the 3 trailer bytes are subtracted, so a 40-byte frame leaves
        // 10.
        return this.size - 27 - 3;
    }

    @NotNull
    public final String getSrcAddr() {
        // Mask 4 forces reversed to false, so the source prints in stored order, for example
        // 1-2-3-4-5-6.
        return formatRangeDefault(this, 12, 17, false, 4, null);
    }

    @NotNull
    public final String getTime() {
        // The builder stores seconds first, so reading backwards prints
        // year-month-day-hour-minute-second; bytes 30,15,9,4,7,24 give 24-7-4-9-15-30.
        return this.formatRange(6, 11, true);
    }

    @NotNull
    public final String formatDetails(@NotNull String tip1) {
        // An invalid frame never reads its type byte, so a bad checksum can't select the link
        // message.
        int type = this.valid ? this.getType() : -1;
        if (type == 26 && this.link) {
            return "收到一条链路";
        } else {
            // The cmd byte is at 26, so a frame of 26 bytes or fewer reports cmd -1.
            int cmd = this.size > 26 ? this.getCmd() : -1;
            // Both dumps cover the whole backing list, including any bytes outside this frame.
            String decimalText = ByteUtilsKt.formatMarkers(this.data);
            String hexText = ByteUtilsKt.formatHexBytes(this.data);
            String unitText;
            if (3 != cmd) {
                String unitType;
                // The unit code at byte 27 is only read when the frame is longer than the 30 bytes
                // of header and trailer; cmd 202 uses the file-transfer labels for it.
                if (this.size > 30) {
                    int unitCode = ByteUtilsKt.unsignedByteValue(this.data.get(this.offset + 27).byteValue());
                    StringBuilder unitBuilder = new StringBuilder();
                    Object unitLabel;
                    if (cmd == 202) {
                        unitLabel = FileTransferText.INSTANCE.describeFileUnit(unitCode);
                    } else {
                        unitLabel = CommandLabels.Instance.describeType(unitCode);
                    }

                    unitType = unitBuilder.append(unitCode).append(' ').append(unitLabel).toString();
                } else {
                    unitType = "null";
                }

                StringBuilder typeBuilder = new StringBuilder();
                unitText = typeBuilder.append("数据单元类型:").append(unitType).toString();
            } else {
                unitText = "";
            }

            ReplyLabels replyLabels = ReplyLabels.Instance;
            StringBuilder summaryBuilder = new StringBuilder();
            String summary = summaryBuilder.append(tip1).append("\n命令字:").append(cmd).append(' ').append(replyLabels.describeCode(cmd)).append(" 包总长度:").append(this.size).append(' ').append(unitText).toString();
            String result;
            // There are three outputs: an invalid frame gets the raw dumps and a failure notice;
            // cmd 202 gets a DataFrame description; anything else gets the full field breakdown.
            if (!this.valid) {
                StringBuilder errorBuilder = new StringBuilder();
                result = errorBuilder.append('\n').append(summary).append("\n[16制-原始数据]:").append(hexText).append("\n[10制-原始数据]:").append(decimalText).append("\n数据格式错误，解析失败！！！！！！！！\n--END END END END --").toString();
            } else if (cmd == 202) {
                byte[] payload = this.getPayloadBytes();
                Integer firstByte;
                if (payload != null) {
                    // A non-null payload has a positive declared length, so index 0 exists here.
                    firstByte = payload[0] & 255;
                } else {
                    firstByte = null;
                }

                // When the first payload byte is 31, the raw dumps are also included before the
                // DataFrame description.
                if (firstByte != null && 31 == firstByte) {
                    StringBuilder rawBuilder = new StringBuilder();
                    result = rawBuilder.append('\n').append(summary).append("\n[16制-原始数据]:").append(hexText).append("\n[10制-原始数据]:").append(decimalText).append(DataFrame.Companion.describePayload(this)).append("\n-- END END END END --").toString();
                } else {
                    StringBuilder frameBuilder = new StringBuilder();
                    result = frameBuilder.append('\n').append(summary).append('\n').append(DataFrame.Companion.describePayload(this)).append("\n-- END END END END --").toString();
                }
            } else {
                StringBuilder detailBuilder = new StringBuilder();
                StringBuilder details = detailBuilder.append('\n').append(summary).append("\n[16制-原始数据]:").append(hexText).append("\n[10制-原始数据]:").append(decimalText).append("\n+++++ 成功解析，结果如下：+++++\n业务流水号: ").append(this.getSerialNum()).append("\n协议版本号: ").append(this.getVersion()).append(" \n时间标签  : ").append(this.getTime()).append(" \n源地址    : ").append(this.getSrcAddr()).append(" \n目的地址  : ").append(this.getDestAddr()).append(" \n应用数据单元长度: ").append(this.getRemainingLength()).append(" \n命令字节  : ").append(cmd).append('(').append(replyLabels.describeCode(cmd)).append(")\n类型标志  : ").append(type).append('(').append(CommandLabels.Instance.describeType(type)).append(")\n校验和    : ").append(this.getChecksumByte()).append("\n-- END END END END -");
                result = details.toString();
            }

            return result;
        }
    }

    @NotNull
    public final byte[] getBytes(int start, int end) {
        // end must not be less than start, since the array size end - start would be negative;
        // equal values give an empty array.
        byte[] bytes = new byte[end - start];
        int position = 0;
        if (start < end) {
            while (true) {
                int next = position + 1;
                bytes[position] = this.getUnsignedByte(start);
                ++start;
                if (start >= end) {
                    break;
                }

                position = next;
            }
        }

        return bytes;
    }

    @NotNull
    public final String formatRange(int start, int end, boolean reversed) {
        PacketParser.Companion companion = Companion2;
        List<Byte> bytes = this.data;
        int base = this.offset;
        // Both indices are frame-relative and inclusive, and are shifted by offset before
        // formatting.
        return companion.formatBytes(bytes, start + base, end + base, reversed);
    }

    @NotNull
    public final Packet makeResult(boolean increment) {
        int serial = this.getSerialNum();
        int number = serial;
        if (increment) {
            number = serial + 1;
        }

        // The serial, optionally raised by one, is passed on with 3 and null as the other
        // arguments.
        return new Packet(3, null, number);
    }

    @Nullable
    public final byte[] getPayloadBytes() {
        int dataLen = this.getDataLen();
        // A declared length larger than the bytes actually between header and trailer gives null
        // instead of reading past the payload.
        if (dataLen > this.getRemainingLength()) {
            return null;
        }

        return dataLen > 0 ? this.getBytes(27, dataLen + 27) : null;
    }

    @NotNull
    public final String getDestAddr() {
        return formatRangeDefault(this, 18, 23, false, 4, null);
    }

    @Override
    @NotNull
    public String toString() {
        if (!this.valid) {
            StringBuilder errorBuilder = new StringBuilder();
            // An invalid frame prints only its raw list, because its fields can't be relied on.
            return errorBuilder.append("Parse err  \nDataArray:").append(this.data).toString();
        } else {
            StringBuilder builder = new StringBuilder();
            StringBuilder text = builder.append("size:").append(this.size).append(" \nserialNum:").append(this.getSerialNum()).append(" DataArray:").append(this.data).append(" \ncmd:").append(this.getCmd()).append(" cmd-type:").append(this.getType()).append(" Time:").append(this.getTime()).append(" SrcAddr:").append(this.getSrcAddr()).append(" DestAddr:").append(this.getDestAddr()).append(" DataLen:").append(this.getDataLen()).append(" LeftDataLen:").append(this.getRemainingLength()).append(" CheckSum:").append(this.getChecksumByte());
            return text.toString();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        // Joins the unsigned byte values in the range with '-', from the end when reversed.
        @NotNull
        public final String formatBytes(@NotNull List<Byte> data, int start, int end, boolean reversed) {
            StringBuilder builder = new StringBuilder();
            // Both loops include both ends and put '-' only between values; bytes 1,2,3 give 1-2-3
            // forward and 3-2-1 reversed, and start after end gives an empty string.
            if (reversed) {
                if (end > start - 1) {
                    while (true) {
                        builder.append(ByteUtilsKt.unsignedByteValue(data.get(end).byteValue()));
                        --end;
                        if (end >= start) {
                            builder.append('-');
                        }

                        if (end <= start - 1) {
                            break;
                        }
                    }
                }

                return builder.toString();
            } else {
                if (start < end + 1) {
                    while (true) {
                        builder.append(ByteUtilsKt.unsignedByteValue(data.get(start).byteValue()));
                        ++start;
                        if (start <= end) {
                            builder.append('-');
                        }

                        if (start >= end + 1) {
                            break;
                        }
                    }
                }

                return builder.toString();
            }
        }

        @Nullable
        public final Integer getLastChecksum() {
            // Read by PacketBuilder.addCachedChecksum; null until a valid frame has been parsed.
            return PacketParser.getStoredChecksum();
        }

        // Compares the declared data length with the bytes that follow the header.
        public final int compareLengthField(@NotNull IoBuffer outBuffer, int start, int length) {
            int result;
            // Anything shorter than 30 bytes can't hold header and trailer, so it is reported as
            // 1, the same as a declared length that is too long.
            if (length >= 30) {
                int declared = ByteUtilsKt.readShortLe(new byte[]{outBuffer.get(start + 24), outBuffer.get(start + 25)});
                int available = length - 27 - 3;
                // For a 40-byte frame, 10 bytes follow the header: a declared 10 gives 0, 8 gives
                // -1 and 12 gives 1.
                if (declared == available) {
                    result = 0;
                } else if (declared < available) {
                    result = -1;
                } else {
                    result = 1;
                }
            } else {
                result = 1;
            }

            return result;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
