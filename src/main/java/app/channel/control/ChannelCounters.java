/*
 * Hands out sequence numbers for channels 0, 1 and 3 from three static Sequencer objects, so every
 * ChannelCounters instance, INSTANCE included, shares the same counters. readPort returns the next
 * value as it is. The per-channel read methods instead reset a counter once it yields 256 or more
 * and return the value drawn after that reset. resetCounters resets one counter or all three.
 */
package app.channel.control;

import app.ble.util.Sequencer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChannelCounters {
    @NotNull
    public static final ChannelCounters INSTANCE = new ChannelCounters();

    @NotNull
    public static final Sequencer zeroCounter  = new Sequencer(-1);
    @NotNull
    public static final Sequencer oneCounter   = new Sequencer(-1);
    @NotNull
    public static final Sequencer threeCounter = new Sequencer(-1);

    /**
     * Port 2 and any value other than 0, 1 or 3 throw IllegalArgumentException; no 256 check is
     * made on this path, so its values are never wrapped.
     */
    public final int readPort(int port) {
        switch (port) {
            case 0: return zeroCounter.next();
            case 1: return oneCounter.next();
            case 3: return threeCounter.next();
            default: throw new IllegalArgumentException("port:" + port + " invalid");
        }
    }
    @NotNull
    public final Sequencer getZeroCounter() { return zeroCounter; }
    @NotNull
    public final Sequencer getOneCounter()  { return oneCounter; }

    public final int readZeroCounter() {
        int n = zeroCounter.next();
        // For example, when next() returns 256 the counter is reset, and the next() result after
        // the reset is returned instead.
        if (n >= 256) {
            zeroCounter.reset();
            n = zeroCounter.next();
        }
        return n;
    }
    public final int readOneCounter() {
        int n = oneCounter.next();
        if (n >= 256) {
            oneCounter.reset();
            n = oneCounter.next();
        }
        return n;
    }

    public final int readThreeCounter() {
        int n = threeCounter.next();
        if (n >= 256) {
            threeCounter.reset();
            n = threeCounter.next();
        }
        return n;
    }
    /**
     * When bit 0 of mask is set, channel is replaced by null, which resets all three counters.
     */
    public static void resetCountersDefault(ChannelCounters receiver, Integer channel, int mask, Object handler) {
        // Mask 1 or 3 forces null and resets all three counters, while mask 0 or 2 passes the
        // given channel through unchanged.
        if ((mask & 1) != 0) {
            channel = null;
        }
        receiver.resetCounters(channel);
    }

    /**
     * A channel other than null, 0, 1 or 3 resets nothing and throws nothing, unlike readPort.
     */
    public final void resetCounters(@Nullable Integer channel) {
        if (channel == null) {
            zeroCounter.reset();
            oneCounter.reset();
            threeCounter.reset();
        }
        else if (channel == 0) { zeroCounter.reset(); }
        else if (channel == 1) { oneCounter.reset(); }
        else if (channel == 3) { threeCounter.reset(); }
    }
}
