/*
 * Holds packs waiting to be sent, first in, first out, in a concurrent queue: push adds at the
 * tail, pop takes from the head, and onDestroy empties it.
 */
package com.peltarel.fire.wireless_module.ble.protocol.pack;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * packet queue
 */
public final class WirelessPackQueue {

    @NotNull
    private final ConcurrentLinkedQueue<WirelessPack> packetQueue = new ConcurrentLinkedQueue<>();

    /**
     * pop wireless pack
     */
    @Nullable
    public final WirelessPack pop() {
        synchronized (this) {
            // poll returns null when the queue is empty, so callers must handle a null pack.
            WirelessPack uart = packetQueue.poll();
            return uart;
        }
    }

    /**
     * push wireless pack
     */
    public final void push(@NotNull WirelessPack pack) {
        packetQueue.offer(pack);
    }

    /**
     * Currently removes nothing from the queue.
     */
    public final void removePacks(int index) {
    }

    /**
     * remove pack
     */
    public final void onDestroy() {
        // Drops any pending packs without informing their listeners.
        packetQueue.clear();
    }
}
