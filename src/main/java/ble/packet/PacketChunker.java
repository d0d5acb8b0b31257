/*
 * Splits a payload's serialized bytes into chunks of at most 20 bytes for sending. send serializes
 * the payload and sets the chunk index, and the caller then calls nextChunk repeatedly until it
 * returns null. Payloads of up to 20 bytes come back whole in a single call.
 */
package ble.packet;

import app.ble.payload.Payload;
import app.ble.util.BleLog;
import app.ble.util.BytesUtil;

import java.nio.ByteBuffer;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PacketChunker<T extends Payload> {
    @NotNull
    public final ByteBuffer buffer = ByteBuffer.allocate(20);

    @Nullable
    public T packet;

    @Nullable
    public byte[] data;

    public int chunkIndex;

    /**
     * Leaves data and chunkIndex unchanged, so pending chunks remain until send replaces them.
     */
    public final void reset() {
        buffer.clear();
        this.packet = null;
    }

    public final void clear2() {
        this.reset();
    }

    @Nullable
    public final byte[] nextChunk() {
        byte[] b = this.data;

        // -1 marks a payload that fits into a single chunk
        if (this.chunkIndex == -1) {
            // Clearing data makes the following call return null.
            this.data = null;
            return b;
        }

        if (b != null) {
            // Counts the bytes left after the chunks already sent; for example, 45 bytes at index
            // 2 leave 5.
            int size = b.length - this.chunkIndex * 20;
            if (size > 0) {
                int fragment_size;
                if (size >= 20) {
                    fragment_size = 20;
                } else {
                    fragment_size = size;
                }

                byte[] chunk;
                if (fragment_size >= 20) {
                    buffer.clear();
                    chunk = buffer.put(b, (this.chunkIndex++) * 20, 20).array();
                } else {
                    // The final partial chunk is a fresh copy of the tail, so with 45 bytes, chunk
                    // 2 holds bytes 40 to 44.
                    chunk = ArraysKt.copyOfRange(b, b.length - size, b.length);
                    this.chunkIndex += 1;
                }

                return chunk;
            }
        }

        return null;
    }

    public final void send(@NotNull T packet) {
        this.reset();

        this.packet = packet;
        byte[] bytes = packet.toBytes();

        BleLog.logInfo("----------->send pack:" + BytesUtil.toHexLimited$default(BytesUtil.INSTANCE, bytes, false, 2, null));

        this.data = bytes;
        // Payloads of 20 bytes or fewer use -1; longer ones start at chunk 0, so 45 bytes yield
        // chunks of 20, 20 and 5 before null.
        this.chunkIndex = bytes.length <= 20 ? -1 : 0;
    }

    @NotNull
    public static final PacketChunker.Companion companion = new PacketChunker.Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
