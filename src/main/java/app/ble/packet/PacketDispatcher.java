package app.ble.packet;

import app.ble.model.Packet;
import kotlin.jvm.functions.Function2;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the packet parser in use, {@link DefaultPacketParser} unless replaced,
 * and the magic byte used to find the next packet after a broken one.
 */
public final class PacketDispatcher {

    @NotNull
    public static final PacketDispatcher instance = new PacketDispatcher();

    /**
     * Replaceable at runtime. Callers reach it through getParser, which casts it to the exact
     * function type.
     */
    @NotNull
    public static Function2<? super ByteBuffer, ? super String, ? extends Packet> parser = DefaultPacketParser.instance;

    /**
     * Shared by all buffers. Once set, recovery after a bad byte looks only for this magic.
     */
    @Nullable
    public static Byte pendingMagic;

    public static final Byte getPendingMagic() {
        return PacketDispatcher.pendingMagic;
    }

    public static final void setPendingMagic(Byte value) {
        PacketDispatcher.pendingMagic = value;
    }

    @NotNull
    public final Function2<ByteBuffer, String, Packet> getParser() {
        return (Function2<ByteBuffer, String, Packet>) parser;
    }
}
