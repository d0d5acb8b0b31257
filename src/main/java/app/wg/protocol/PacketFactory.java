package app.wg.protocol;

import app.channel.control.ChannelCounters;
import app.wg.protocol.packet.Packet;
import app.wg.protocol.packet.PortPacket;
import app.wg.protocol.packet.RawPacket;
import app.wg.protocol.packet.StatePacket;

import org.jetbrains.annotations.NotNull;

/**
 * Creates transport layer packets by type code.
 *
 * [createCombinedPacket] concatenates a state, a port and a base packet into a single raw frame.
 */
public final class PacketFactory {
    public static final PacketFactory instance = new PacketFactory();

    @NotNull
    public final Packet createPacket(int type) {
        // Runs before the type is examined, so every call reads the zero counter, even for unknown
        // type codes; the value read is not used here.
        ChannelCounters.INSTANCE.readZeroCounter();
        // Codes 0 to 3 each select a builder. Any other code, negative included, falls through to
        // the same ack packet as code 0, so the result is never null.
        switch (type) {
            case 0: return Packet.builder.createAckPacket();
            case 1: return Packet.builder.createSynPacket();
            case 2: return PortPacket.factory.create();
            case 3: return StatePacket.factory.createWithMode(0);
        }

        return Packet.builder.createAckPacket();
    }

    @NotNull
    public final RawPacket createCombinedPacket() {
        return StatePacket.factory.createCombined();
    }
}
