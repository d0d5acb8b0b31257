/*
 * Keeps raw byte frames in a ConcurrentLinkedQueue in arrival order. enqueue appends, and dequeue
 * returns the head or null when the queue is empty.
 */
package app.wg.protocol.packet;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Thread-safe FIFO queue of raw packet byte arrays.
 * */
public final class RawPacketQueue {
    @NotNull
    public final ConcurrentLinkedQueue<byte[]> packets = new ConcurrentLinkedQueue();

    public final void clear() {
        this.packets.clear();
    }

    @Nullable
    public final byte[] dequeue() {
        byte[] packet;
        // Only dequeue takes the lock on this object.
        synchronized(this) {
            packet = (byte[])this.packets.poll();
        }

        return packet;
    }

    public final void enqueue(@NotNull byte[] data) {
        Intrinsics.checkNotNullParameter(data, "pack");
        this.packets.offer(data);
    }

    /**
     * The port argument is not consulted. Because a ConcurrentLinkedQueue never holds null
     * elements, the non-null test passes for each one and every queued frame is removed.
     */
    public final void removeAll(int port) {
        Iterator it = this.packets.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "packetQueue.iterator()");

        while(it.hasNext()) {
            byte[] p = (byte[])it.next();
            if (p != null) {
                it.remove();
            }
        }
    }
}
