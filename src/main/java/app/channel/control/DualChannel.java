/*
 * Maps ports 0 and 1 onto two static Counter objects, reading through getValue and writing through
 * setValue.
 */
package app.channel.control;

import app.ble.util.Counter;

import org.jetbrains.annotations.NotNull;

public final class DualChannel {
    @NotNull
    public static final DualChannel INSTANCE = new DualChannel();

    @NotNull
    public static final Counter primaryChannel   = new Counter();
    @NotNull
    public static final Counter secondaryChannel = new Counter();

    public final int readPort(int port) {
        switch (port) {
            case 0: return primaryChannel.getValue();
            case 1: return secondaryChannel.getValue();
            default: throw new IllegalArgumentException("port:" + port + " invalid");
        }
    }
    /**
     * Unlike readPort, which throws for any port but 0 or 1, this ignores other ports without
     * error.
     */
    public final void writePort(int port, int value) {
        switch (port) {
            case 0: primaryChannel.setValue(value); break;
            case 1: secondaryChannel.setValue(value); break;
        }
    }
}
