/*
 * Reassembles incoming notification bytes into packets. parse appends each fragment to a 1024-byte
 * buffer and repeatedly applies the pluggable parser function from the current offset. The channel
 * of each packet the parser returns steers the loop: 0 and 2 are collected as complete packets, 3
 * skips bytes, and 1 means more data is needed, so the buffer is kept for the next call. Once the
 * buffered bytes are used up, finishParse ends the session and the next call starts from an empty
 * buffer.
 */
package ble.packet;

import app.ble.model.Packet;
import app.ble.util.BleLog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PacketParser {
    @NotNull
    public final ByteBuffer buffer = ByteBuffer.allocate(1024);

    /**
     * Start of the next unparsed packet within the buffered bytes.
     */
    public int offset;

    /**
     * While true, new fragments are appended after earlier ones instead of replacing them.
     */
    public boolean parsing;

    @NotNull
    public Function1<? super ByteBuffer, ? extends Packet> parser = new PacketFactory();

    // Default parser: wraps the buffered bytes into a packet with state 1
    private final class PacketFactory extends Lambda<Packet> implements Function1<ByteBuffer, Packet> {
        PacketFactory() {
            super(1);
        }

        @Override
        @NotNull
        public Packet invoke(@NotNull ByteBuffer buf) {
            bufferOf(PacketParser.this).remaining();

            // toByteArray flips the buffer again, so it copies the bytes that lie before the
            // buffer's current position.
            return new Packet(1, 0, companion.toByteArray(buf));
        }

    }

    public static final ByteBuffer bufferOf(PacketParser instance) {
        return instance.buffer;
    }

    public final void reset() {
        parsing = false;
        buffer.clear();
        offset = 0;
    }

    public final void finishParse() {
        BleLog.logInfo("------------finishParse-----------------");
        parsing = false;
    }

    @NotNull
    public final ByteBuffer getBuffer() {
        return buffer;
    }

    public final int getOffset() {
        return offset;
    }

    @NotNull
    public final List<Packet> parse(@NotNull byte[] data) {
        if (!this.parsing) {
            buffer.clear();
            offset = 0;
            this.parsing = true;
        }

        // A fragment that does not fit discards everything buffered, including any partial packet,
        // before it is stored.
        if (data.length > buffer.remaining()) {
            BleLog.logError("<-----------bleBuff 溢出-清空！！！！！！");
            buffer.clear();
            offset = 0;
        }
        buffer.put(data);

        List<Packet> packets = new ArrayList<>();

        // Remembers the write position so that an incomplete parse can restore it and keep
        // appending.
        int saved = buffer.position();

        // Switches to reading, with the limit set to the amount of data buffered.
        buffer.flip();

        do {
            // Each pass restarts at offset, so the parser reports how many bytes it consumed
            // through the packet's offset.
            buffer.position(offset);
            Packet pack = parser.invoke(buffer);

            if (pack.getChannel() == 0) {
                offset += pack.getOffset();
                packets.add(pack);
            } else if (pack.getChannel() == 2) {
                offset += pack.getOffset();
                packets.add(pack);
            } else if (pack.getChannel() == 3) {
                // A skip advances offset only when it is positive.
                if (pack.getOffset() > 0) {
                    offset += pack.getOffset();
                }
            } else if (pack.getChannel() == 1) {
                // incomplete data: keep it buffered for the next call
                buffer.clear();
                // clear resets the limit to capacity, and restoring saved puts the write position
                // after the kept bytes; offset still points at the unfinished packet.
                buffer.position(saved);
                return packets;
            }
        } while (buffer.hasRemaining());

        // Reached once the parser leaves no remaining bytes, so the next parse call clears the
        // buffer.
        finishParse();
        return packets;
    }

    public final void setParser(@NotNull Function1<? super ByteBuffer, ? extends Packet> parser) {
        this.parser = parser;
    }


    @NotNull
    public static final PacketParser.Companion companion = new PacketParser.Companion(null);

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final byte[] toByteArray(@NotNull ByteBuffer bleBuff) {
            // Because of the flip, the copy runs from index 0 up to the position the buffer had,
            // and the buffer is left read up to that point.
            bleBuff.flip();
            int remaining = bleBuff.remaining();

            byte[] data = new byte[remaining];
            bleBuff.get(data);

            return data;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
