/*
 * Assembles outgoing frames byte by byte into one growing list. build writes, in order, a 64,64
 * start marker, the serial, the byte 2 with the value PacketParser stored from byte 5 of the first
 * valid frame it saw, a timestamp, six-byte source and destination, the payload length, the type
 * byte and the payload. It then writes a zero checksum slot and a 35,35 end marker, and patches
 * the slot with the sum from PacketChecksum. The offsets this produces (serial 2, length 24, type
 * 26, payload 27) are the ones PacketParser reads back.
 */
package net.renvatec.packet;

import app.device.protocol.parse.Frame;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PacketBuilder extends PacketChecksum {
    @NotNull
    public static final PacketBuilder.Companion companion = new PacketBuilder.Companion(null);
    @NotNull
    public final List<Byte> buffer = new ArrayList<>();
    /**
     * Index in buffer where the frame being built starts; addChecksum sums only from here, so
     * earlier frames don't affect the new checksum.
     */
    private int frameStart;

    public final void addSixBytes(byte first, byte second, byte third, byte fourth, byte fifth, byte sixth) {
        this.buffer.add(first);
        this.buffer.add(second);
        this.buffer.add(third);
        this.buffer.add(fourth);
        this.buffer.add(fifth);
        this.buffer.add(sixth);
    }

    public final void addByte(byte value) {
        this.buffer.add(value);
    }

    /**
     * A null list writes length 0 as two zero bytes, which matches appendList writing nothing for
     * null.
     */
    public final void addListLength(@Nullable List<Byte> list) {
        int length;
        if (list != null) {
            length = list.size();
        } else {
            length = 0;
        }

        this.addUnsignedShort(length);
    }

    public final void appendList(@Nullable List<Byte> list) {
        if (list != null) {
            this.buffer.addAll(list);
        }

    }

    /**
     * Appends a non-null list whatever its length; only null is replaced by six zero bytes, which
     * keeps the destination field at offsets 18 to 23.
     */
    public final void appendPaddedList(@Nullable List<Byte> list) {
        if (list != null) {
            this.buffer.addAll(list);
        } else {
            this.addSixBytes((byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0);
        }

    }

    public final void addEndMarker() {
        this.addTwoBytes((byte) 35, (byte) 35);
    }

    public final void addStartMarker() {
        this.addTwoBytes((byte) 64, (byte) 64);
    }

    public final void addShort(int value) {
        this.addUnsignedShort(value);
    }

    public final void addTwoBytes(byte first, byte second) {
        this.buffer.add(first);
        this.buffer.add(second);
    }

    // Little-endian: low byte first.
    public final void addUnsignedShort(int value) {
        // For example, 0x1234 is written as 0x34 then 0x12; bits above the lowest 16 are dropped,
        // so 65536 is written as 0, 0.
        this.addTwoBytes((byte) (value & 255), (byte) (value >> 8 & 255));
    }

    public final void appendDataOrZeros(@Nullable List<Byte> list) {
        if (list != null) {
            this.buffer.addAll(list);
        } else {
            this.addSixBytes((byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0);
        }

    }

    // Seconds, minutes, hours, day, month, two-digit year.
    public final void addTimestamp() {
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 1, 2, 5, 11, 12 and 13 are YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY,
        // MINUTE and SECOND; MONTH counts from 0, hence the +1, and 2024 becomes 24.
        int year = calendar.get(1) % 100;
        int month = calendar.get(2) + 1;
        int day = calendar.get(5);
        int hour = calendar.get(11);
        int minute = calendar.get(12);
        this.addSixBytes((byte) calendar.get(13), (byte) minute, (byte) hour, (byte) day, (byte) month, (byte) year);
    }

    public final void addCachedChecksum() {
        // Null until PacketParser has accepted a frame, in which case 0 is written instead.
        Integer cached = PacketParser.Companion2.getLastChecksum();
        byte value;
        if (cached != null) {
            value = (byte) cached.intValue();
        } else {
            value = 0;
        }

        this.addTwoBytes((byte) 2, value);
    }

    public final void addChecksum() {
        // The sublist is a view, not a copy; it covers the whole frame so far, including the zero
        // placeholder and the end marker.
        List<Byte> bytes = this.buffer.subList(this.frameStart, this.buffer.size());
        // Mask 32 drops the expected value, and skipping 2 at the head and 3 at the tail leaves
        // out the start marker, the checksum slot and the end marker.
        byte checksum = (byte) PacketChecksum.calculateChecksumDefault(this, bytes, bytes.size(), 0, 2, 3, null, 32, null);
        this.replaceChecksum(checksum);
    }

    @NotNull
    public final List<Byte> build(int type, int serial, @Nullable List<Byte> source, @Nullable List<Byte> destination, @Nullable Frame frame) {
        List<Byte> frameBytes;
        if (frame != null) {
            frameBytes = frame.toBytes();
        } else {
            frameBytes = null;
        }

        // Must be taken before any byte of this frame is added, or addChecksum would sum the wrong
        // range.
        this.frameStart = this.buffer.size();
        this.addStartMarker();
        this.addShort(serial);
        this.addCachedChecksum();
        this.addTimestamp();
        this.appendDataOrZeros(source);
        this.appendPaddedList(destination);
        this.addListLength(frameBytes);
        this.addByte((byte) type);
        this.appendList(frameBytes);
        // Placeholder for the checksum, filled in by addChecksum.
        this.buffer.add((byte) 0);
        this.addEndMarker();
        this.addChecksum();
        // The returned list is the builder's own buffer, so later builds on this instance change
        // it.
        return this.buffer;
    }

    public final void replaceChecksum(byte checksum) {
        List<Byte> bytes = this.buffer;
        // The checksum slot sits three bytes from the end, just before the two end-marker bytes,
        // so this call is only correct right after addEndMarker.
        bytes.set(bytes.size() - 3, checksum);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
