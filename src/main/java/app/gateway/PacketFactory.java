/*
 * Builds outgoing gateway packets and picks the packet class from GatewayClient's listen port:
 * port 2 gives a PortPacket, port 3 a StatePacket, and any other port falls back to one or the
 * other depending on the method. Sequence numbers come from ChannelCounters, from the zero counter
 * for type 0 and the one counter for type 1, unless the caller passes one. Text payloads are
 * encoded as US-ASCII, and byte payloads are wrapped as given.
 */
package app.gateway;

import app.ble.payload.BytesPayload;
import app.ble.payload.TextPayload;
import app.channel.control.ChannelCounters;
import app.wg.protocol.packet.Packet;
import app.wg.protocol.packet.PortPacket;
import app.wg.protocol.packet.RawPacket;
import app.wg.protocol.packet.StatePacket;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PacketFactory {

    public static final PacketFactory INSTANCE = new PacketFactory();

    @NotNull
    public final Packet createDefault() {
        // The default packet comes from the protocol-level PacketFactory, which shares this
        // class's simple name and so is written out in full.
        return app.wg.protocol.PacketFactory.instance.createPacket(GatewayClient.Companion.getInstance().getListenPort());
    }

    @NotNull
    public final Packet createForType(int type) {
        ChannelCounters.INSTANCE.readPort(type);
        // Ports other than 2 build the same StatePacket as port 3.
        if (GatewayClient.Companion.getInstance().getListenPort() == 2) {
            return new PortPacket((byte) 0, null, 0, type, null, false, 48, null);
        } else if (GatewayClient.Companion.getInstance().getListenPort() == 3) {
            return StatePacket.factory.createWithMode(type);
        } else {
            return StatePacket.factory.createWithMode(type);
        }
    }

    @NotNull
    public final Packet createSend(byte payloadType, @NotNull byte[] payloadBytes, int type, @Nullable Integer seqNo) {
        Integer seqNo2 = seqNo;
        // A caller-supplied seqNo wins; otherwise type 0 draws from the zero counter and type 1
        // from the one counter. Any other type with a null seqNo reaches requireNonNull with null
        // and throws NullPointerException.
        if (seqNo == null) {
            if (type == 0) {
                seqNo2 = ChannelCounters.INSTANCE.readZeroCounter();
            } else {
                if (type == 1) {
                    seqNo2 = ChannelCounters.INSTANCE.readOneCounter();
                }
            }
        }
        int listenPort = GatewayClient.Companion.getInstance().getListenPort();
        Objects.requireNonNull(seqNo2);
        // Only port 3 gives a StatePacket here; port 2 and every other port give a PortPacket.
        if (listenPort == 3) {
            return new StatePacket(payloadType, new BytesPayload(payloadBytes), seqNo2, type, null, false, 48, null);
        } else {
            return new PortPacket(payloadType, new BytesPayload(payloadBytes), seqNo2, type, null, false, 48, null);
        }
    }

    @NotNull
    public final Packet createFromString(@NotNull String payloadStr, byte payloadType) {
        // 0 stands for the default type, a DATA frame (4), as in the BLE twin's PackFactory.
        if (payloadType == 0) payloadType = 4;
        // Port 3 takes the StatePacket text path, while port 2 and any other port take the legacy
        // PortPacket path.
        if (GatewayClient.Companion.getInstance().getListenPort() == 2) {
            return createLegacyText(payloadStr, payloadType);
        } else if (GatewayClient.Companion.getInstance().getListenPort() == 3) {
            return createText(payloadStr, payloadType);
        } else {
            return createLegacyText(payloadStr, payloadType);
        }
    }

    @NotNull
    public final Packet createFromBytes(@NotNull byte[] payloadBytes, byte payloadType, int type) {
        // The sequence number comes from the zero counter even when type is 1.
        int seq = ChannelCounters.INSTANCE.readZeroCounter();
        if (GatewayClient.Companion.getInstance().getListenPort() == 3) {
            return new StatePacket(payloadType, new BytesPayload(payloadBytes), seq, type, null, false, 48, null);
        } else {
            return new PortPacket(payloadType, new BytesPayload(payloadBytes), seq, type, null, false, 48, null);
        }
    }

    /**
     * Both text helpers use type 0 and the zero counter; e.g. "AT" becomes a two-byte US-ASCII
     * payload.
     */
    public final PortPacket createLegacyText(String payloadStr, byte payloadType) {
        int seq = ChannelCounters.INSTANCE.readZeroCounter();
        return new PortPacket(payloadType, new TextPayload(payloadStr, kotlin.text.Charsets.US_ASCII), seq, 0, null, false, 48, null);
    }


    public final Packet createText(String payloadStr, byte payloadType) {
        int seq = ChannelCounters.INSTANCE.readZeroCounter();
        return new StatePacket(payloadType, new TextPayload(payloadStr, kotlin.text.Charsets.US_ASCII), seq, 0, null, false, 48, null);
    }

    @NotNull
    public final Packet createEmpty(byte payloadType, int seqNo, int type) {
        // Empty packets carry no payload and pass true and 16 where the other builders pass false
        // and 48; port 2 gives a PortPacket and every other port a StatePacket.
        if (GatewayClient.Companion.getInstance().getListenPort() == 2) {
            return new PortPacket(payloadType, null, seqNo, type, null, true, 16, null);
        } else if (GatewayClient.Companion.getInstance().getListenPort() == 3) {
            return new StatePacket(payloadType, null, seqNo, type, null, true, 16, null);
        } else {
            return new StatePacket(payloadType, null, seqNo, type, null, true, 16, null);
        }
    }


    @NotNull
    public final RawPacket getDispatcher() {
        // Returns a combined RawPacket built by the protocol-level factory.
        return app.wg.protocol.PacketFactory.instance.createCombinedPacket();
    }
}
