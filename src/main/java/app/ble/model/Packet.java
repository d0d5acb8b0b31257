/*
 * Mutable holder for a channel number, an offset and an optional byte payload, with no checks on
 * any of them.
 */
package app.ble.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Packet {

    @Nullable
    public byte[] payload;

    public int offset;
    public int channel;

    public Packet(int channel ,int offset ,@Nullable byte[] payload){
        this.channel = channel;
        this.offset = offset;
        this.payload = payload;
    }

    @Nullable
    public final byte[] getPayload() {
        return payload;
    }

    public final int getOffset() {
        return offset;
    }

    public final int getChannel() {
        return channel;
    }

    // offset 与 payload 的默认值由 mask 决定
    public Packet(int channel, int offset, byte[] payload, int mask, DefaultConstructorMarker marker) {
        // Bit 1 has no effect because channel has no default; e.g. mask 6 builds Packet(channel,
        // 0, null).
        this(channel, (mask & 2) != 0 ? 0 : offset, (mask & 4) != 0 ? null : payload);
    }


    /**
     * Holds no members.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
