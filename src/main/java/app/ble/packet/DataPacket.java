/*
 * Holds one decoded packet: the header bytes a parser read (magic, type, sequence number, port)
 * plus the status, size and payload kept by Packet. Helpers classify the packet by its type and
 * magic bytes and render the payload as text for logs.
 */
package app.ble.packet;

import app.ble.model.Packet;
import app.ble.util.BytesUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DataPacket extends Packet {
    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * Raw first byte of the packet as the parser read it; getMagicType maps it to a small code.
     */
    public byte magic;

    /** Packet type */
    public byte type;

    /** seq number */
    public int seqNo;

    /** Port, 0 to 255. */
    public int port;

    /**
     * Decodes the payload as UTF-8 and trims carriage returns and line feeds from both ends, so
     * "OK\r\n" gives "OK"; with no payload it returns null.
     */
    @Nullable
    public final String getDataText() {
        String result;
        if (getPayload() != null) {
            result = kotlin.text.StringsKt.trim(BytesUtil.INSTANCE.toText(getPayload(), kotlin.text.Charsets.UTF_8), '\r', '\n');
        }
        else {
            result = null;
        }
        return result;
    }

    /**
     * Maps -84 to 1, -85 to 2 and -83 to 3; any other magic byte gives -100.
     */
    public final int getMagicType() {
        byte magic = this.magic;
        return magic == -84 ? 1 : (magic == -85 ? 2 : (magic == -83 ? 3 : -100));
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(" port:").append(this.port).append("  seqNo:").append(this.seqNo).append(" type:");

        String typeHex = String.format("%02X", Arrays.copyOf(new Object[]{Byte.valueOf(this.type)}, 1));
        // Type labels come from LegacyCrcPacketParser, whose typeName uses the same mapping as
        // CrcPacketParser's.
        StringBuilder sb1 = sb.append(typeHex).append('(')
            .append(LegacyCrcPacketParser.instance.typeName(this.type) + ')');

        String dataText;
        if (getPayload() != null) {
            dataText = " data:" + BytesUtil.toText$default(BytesUtil.INSTANCE, getPayload(), null, 2, null);
        } else {
            dataText = " data:";
        }

        return sb1.append(dataText).toString();
    }

    public final int getSeqNo() {
        return this.seqNo;
    }

    public final int getPort() {
        return this.port;
    }

    /** Uses the defaults for data, exceptPkSize and port where their bits are set in {@code mask}. */
    public DataPacket(byte magic, byte type, int seqNo, int status, byte[] data, int exceptPkSize, int port, int mask, DefaultConstructorMarker marker) {
        // For example, mask 0x60 keeps the data but sets exceptPkSize to 0 and port to -1; other
        // mask bits and the marker have no effect.
        this(magic, type, seqNo, status, (mask & 0x10) != 0 ? null : data, (mask & 0x20) != 0 ? 0 : exceptPkSize, (mask & 0x40) != 0 ? -1 : port);
    }

    public DataPacket(byte magic, byte type, int seqNo, int status, @Nullable byte[] data, int exceptPkSize, int port) {
        super(status, exceptPkSize, data);
        this.magic = magic;
        this.type = type;
        this.seqNo = seqNo;
        this.port = port;
    }

    /**
     * These checks test the same type bytes the parsers accept: 0, 4, 5, 6 and 7.
     */
    public final boolean isJoin() {
        return this.type == (byte)0;
    }

    public final boolean isData() {
        return this.type == (byte)4;
    }

    public final boolean isAck() {
        return this.type == (byte)5;
    }

    public final boolean isNak() {
        return this.type == (byte)6;
    }

    public final boolean isEof() {
        return this.type == (byte)7;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
