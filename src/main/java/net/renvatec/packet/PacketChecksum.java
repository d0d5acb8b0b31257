/*
 * Computes the frame checksum that PacketBuilder writes and PacketParser checks: the low byte of
 * the sum of all bytes between a skipped head and tail.
 */
package net.renvatec.packet;

import android.util.Log;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PacketChecksum {
    @NotNull
    public static final PacketChecksum.Companion Companion = new PacketChecksum.Companion(null);

    // Leaves out the expected checksum when bit 0x20 of the mask is set.
    public static int calculateChecksumDefault(PacketChecksum checksum, List bytes, int length, int offset, int skipHead, int skipTail, Integer expected, int mask, Object marker) {
        // A non-null marker can only mean a super call, which this path rejects.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCheckSum");
        } else {
            if ((mask & 32) != 0) {
                expected = null;
            }

            return checksum.calculateChecksum(bytes, length, offset, skipHead, skipTail, expected);
        }
    }

    // Sums the bytes between the skipped head and tail and keeps the low byte.
    public final int calculateChecksum(@NotNull List<Byte> bs, int length, int offset, int skipHead, int skipTail, @Nullable Integer expected) {
        int sum = 0;
        // Frames no longer than head plus tail have nothing to sum and get 0, and no
        // expected-value check is done.
        if (length > skipHead + skipTail) {
            int end = length - skipTail + offset;

            for (int index = skipHead + offset; index < end; index++) {
                // Bytes are added as signed values, but the low byte of the total comes out the
                // same as summing them unsigned.
                sum += bs.get(index).intValue();
            }

            // For example, a sum of 300 gives 44 and a sum of -1 gives 255.
            sum = this.unsignedByte(sum);
            if (expected != null && expected != sum) {
                Log.i("t", "real !=  cal");
            }
        }

        return sum;
    }

    public final int unsignedByte(int value) {
        return value & 255;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
