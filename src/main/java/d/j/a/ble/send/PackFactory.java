/*
 * Builds outgoing packets for the BLE link. Most builders read WirelessBleManager's getSeqNo value
 * to choose the packet class: 2 gives a PortPacket, 3 gives a StatePacket, and any other value
 * gives a plain Packet. Binary packets take the StatePacket branch only for 3 and otherwise use
 * PortPacket. Sequence numbers come from ChannelCounters per channel unless the caller's value is
 * kept. Text payloads are encoded as US-ASCII. The static $default bridges fill in Kotlin default
 * arguments from a bit mask and then delegate to the instance builders.
 */
package d.j.a.ble.send;

import com.peltarel.fire.wireless_module.ble.WirelessBleManager;

import app.ble.payload.BytesPayload;
import app.ble.payload.TextPayload;
import app.channel.control.ChannelCounters;
import app.wg.protocol.PacketFactory;
import app.wg.protocol.packet.Packet;
import app.wg.protocol.packet.PortPacket;
import app.wg.protocol.packet.RawPacket;
import app.wg.protocol.packet.StatePacket;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PackFactory {
    @NotNull
    public static final PackFactory Companion = new PackFactory();

    // Default-argument bridges: mask bits 2, 4, 8 and 16 select the defaults for the following parameters.
    public static Packet createPack$default(PackFactory packFactory, String text, byte type, int port, Integer seqNo, int mask, Object marker) {
        return packFactory.createPack(text, (mask & 2) != 0 ? (byte) 4 : type, (mask & 4) != 0 ? 0 : port, (mask & 8) != 0 ? null : seqNo);
    }

    public static Packet createBinaryPack$default(PackFactory packFactory, byte[] bs, byte type, int port, Integer seqNo, int mask, Object marker) {
        return packFactory.createBinaryPack(bs, (mask & 2) != 0 ? (byte) 4 : type, (mask & 4) != 0 ? 0 : port, (mask & 8) != 0 ? null : seqNo);
    }

    public static PortPacket createTextPack$default(PackFactory packFactory, String text, byte type, int port, Integer seqNo, boolean autoSeqNo, int mask, Object marker) {
        return packFactory.createTextPack(text, (mask & 2) != 0 ? (byte) 4 : type, (mask & 4) != 0 ? 0 : port, (mask & 8) != 0 ? null : seqNo, (mask & 16) != 0 ? false : autoSeqNo);
    }

    public static StatePacket createAltTextPack$default(PackFactory packFactory, String text, byte type, int port, Integer seqNo, boolean autoSeqNo, int mask, Object marker) {
        return packFactory.createAltTextPack(text, (mask & 2) != 0 ? (byte) 4 : type, (mask & 4) != 0 ? 0 : port, (mask & 8) != 0 ? null : seqNo, (mask & 16) != 0 ? false : autoSeqNo);
    }

    public static Packet createSimplePack$default(PackFactory packFactory, String text, byte type, int port, Integer seqNo, boolean autoSeqNo, int mask, Object marker) {
        return packFactory.createSimplePack(text, (mask & 2) != 0 ? (byte) 4 : type, (mask & 4) != 0 ? 0 : port, (mask & 8) != 0 ? null : seqNo, (mask & 16) != 0 ? false : autoSeqNo);
    }

    /**
     * Kotlin callers' form with the defaults (type 4, channel 0, own counter).
     */
    public static Packet createPack(String text) {
        // Mask 14 is 2+4+8, so the placeholder type 0, port 0 and null seqNo become type 4, port 0
        // and seqNo null. createPack then picks the builder, and that builder reads channel 0's
        // counter.
        return createPack$default(Companion, text, (byte) 0, 0, null, 14, null);
    }

    public static Packet createBinaryPack(byte[] bs) {
        // Same mask 14, so port is 0 and seqNo is null, and createBinaryPack fills seqNo from the
        // zero-channel counter.
        return createBinaryPack$default(Companion, bs, (byte) 0, 0, null, 14, null);
    }

    @NotNull
    public final Packet createDefaultPack() {
        // The manager's getSeqNo value is handed straight to PacketFactory, which builds the
        // packet.
        return PacketFactory.instance.createPacket(WirelessBleManager.Companion.getInstance().getSeqNo());
    }

    @NotNull
    public final Packet createPackByType(int port) {
        ChannelCounters.INSTANCE.readPort(port);
        if (WirelessBleManager.Companion.getInstance().getSeqNo() == 2) {
            // Mask 16 forces autoSeqNo false, so for ports 0 and 1 the placeholder seqNo 0 is
            // replaced by a fresh counter. A null text gives a packet without a payload.
            return createTextPack$default(this, null, (byte) 0, port, 0, false, 16, null);
        }
        if (WirelessBleManager.Companion.getInstance().getSeqNo() == 3) {
            // For value 3 the packet comes from StatePacket's own factory and not from
            // createAltTextPack.
            return StatePacket.factory.createWithMode(port);
        }
        return createSimplePack$default(this, null, (byte) 0, port, 0, false, 16, null);
    }

    @NotNull
    public final Packet createPack(@Nullable String text, byte type, int port, @Nullable Integer seqNo) {
        // Each branch passes mask 16, so autoSeqNo is false. Ports 0 and 1 then get a fresh
        // counter, while any other port keeps seqNo, which must be non-null or the builder's null
        // check throws.
        if (WirelessBleManager.Companion.getInstance().getSeqNo() == 2) {
            return createTextPack$default(this, text, type, port, seqNo, false, 16, null);
        }
        if (WirelessBleManager.Companion.getInstance().getSeqNo() == 3) {
            return createAltTextPack$default(this, text, type, port, seqNo, false, 16, null);
        }
        return createSimplePack$default(this, text, type, port, seqNo, false, 16, null);
    }

    @NotNull
    public final Packet createBinaryPack(@NotNull byte[] bs, byte type, int port, @Nullable Integer seqNo) {
        Intrinsics.checkNotNullParameter(bs, "bs");
        // An explicit counter wins; otherwise channels 0, 1 and 3 read their own counters and any
        // other channel leaves seqNo null.
        if (seqNo == null) {
            if (port != 0) {
                if (port != 1) {
                    if (port == 3) {
                        seqNo = ChannelCounters.INSTANCE.readThreeCounter();
                    }
                } else {
                    seqNo = ChannelCounters.INSTANCE.readOneCounter();
                }
            } else {
                seqNo = ChannelCounters.INSTANCE.readZeroCounter();
            }
        }
        // If seqNo is still null here, meaning a port other than 0, 1 or 3 with no explicit value,
        // checkNotNull throws NullPointerException.
        if (WirelessBleManager.Companion.getInstance().getSeqNo() == 3) {
            BytesPayload bytesPayload = new BytesPayload(bs);
            Intrinsics.checkNotNull(seqNo);
            return new StatePacket(type, bytesPayload, seqNo, port, null, false, 48, null);
        }
        BytesPayload bytesPayload2 = new BytesPayload(bs);
        Intrinsics.checkNotNull(seqNo);
        return new PortPacket(type, bytesPayload2, seqNo, port, null, false, 48, null);
    }

    public final PortPacket createTextPack(String text, byte type, int port, Integer seqNo, boolean autoSeqNo) {
        // With autoSeqNo false, channels 0 and 1 always take a fresh counter and discard seqNo; with
        // autoSeqNo true, the caller's seqNo is kept.
        if (!autoSeqNo) {
            if (port != 0) {
                if (port != 1) {
                } else {
                    seqNo = ChannelCounters.INSTANCE.readOneCounter();
                }
            } else {
                seqNo = ChannelCounters.INSTANCE.readZeroCounter();
            }
        }
        // A null text builds a packet with no payload but the same type, port and sequence number.
        if (text != null) {
            TextPayload textPayload = new TextPayload(text, StandardCharsets.US_ASCII);
            // For ports other than 0 and 1, or with autoSeqNo true, the caller's seqNo is used,
            // and it must not be null.
            Intrinsics.checkNotNull(seqNo);
            return new PortPacket(type, textPayload, seqNo, port, null, autoSeqNo, 16, null);
        }
        Intrinsics.checkNotNull(seqNo);
        return new PortPacket(type, null, seqNo, port, null, autoSeqNo, 16, null);
    }

    /**
     * Uses the same counter rules as createTextPack but builds a StatePacket, passing port in the
     * same argument position.
     */
    public final StatePacket createAltTextPack(String text, byte type, int port, Integer seqNo, boolean autoSeqNo) {
        if (!autoSeqNo) {
            if (port != 0) {
                if (port != 1) {
                } else {
                    seqNo = ChannelCounters.INSTANCE.readOneCounter();
                }
            } else {
                seqNo = ChannelCounters.INSTANCE.readZeroCounter();
            }
        }
        if (text != null) {
            TextPayload textPayload = new TextPayload(text, StandardCharsets.US_ASCII);
            Intrinsics.checkNotNull(seqNo);
            return new StatePacket(type, textPayload, seqNo, port, null, autoSeqNo, 16, null);
        }
        Intrinsics.checkNotNull(seqNo);
        return new StatePacket(type, null, seqNo, port, null, autoSeqNo, 16, null);
    }

    /**
     * Unlike the other text builders, channels 0 and 1 replace seqNo here even when autoSeqNo is true.
     */
    public final Packet createSimplePack(String text, byte type, int port, Integer seqNo, boolean autoSeqNo) {
        // Here port only selects the counter to read; the plain Packet built below is not given
        // the port.
        if (port != 0) {
            if (port != 1) {
            } else {
                seqNo = ChannelCounters.INSTANCE.readOneCounter();
            }
        } else {
            seqNo = ChannelCounters.INSTANCE.readZeroCounter();
        }
        if (text != null) {
            TextPayload textPayload = new TextPayload(text, StandardCharsets.US_ASCII);
            Intrinsics.checkNotNull(seqNo);
            return new Packet(type, textPayload, seqNo, null, autoSeqNo, 8, null);
        }
        Intrinsics.checkNotNull(seqNo);
        return new Packet(type, null, seqNo, null, autoSeqNo, 8, null);
    }

    @NotNull
    public final Packet createNoResponsePack(@Nullable String text, byte type, int port, int seqNo) {
        if (WirelessBleManager.Companion.getInstance().getSeqNo() == 2) {
            return createTextPack(text, type, port, seqNo, true);
        }
        if (WirelessBleManager.Companion.getInstance().getSeqNo() == 3) {
            return createAltTextPack(text, type, port, seqNo, true);
        }
        return createSimplePack(text, type, port, seqNo, true);
    }

    @NotNull
    public final RawPacket getBleConfig() {
        // Returns the combined packet built by PacketFactory; none of the seqNo branching applies.
        return PacketFactory.instance.createCombinedPacket();
    }
}
