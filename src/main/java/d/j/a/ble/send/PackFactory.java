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
    public static Packet createPack$default(PackFactory packFactory, String str, byte b, int i, Integer num, int i2, Object obj) {
        // Defaults: type byte 4, channel 0, counter null, and for the text builders a false flag.
        return packFactory.createPack(str, (i2 & 2) != 0 ? (byte) 4 : b, (i2 & 4) != 0 ? 0 : i, (i2 & 8) != 0 ? null : num);
    }

    public static Packet createBinaryPack$default(PackFactory packFactory, byte[] bArr, byte b, int i, Integer num, int i2, Object obj) {
        return packFactory.createBinaryPack(bArr, (i2 & 2) != 0 ? (byte) 4 : b, (i2 & 4) != 0 ? 0 : i, (i2 & 8) != 0 ? null : num);
    }

    public static PortPacket createTextPack$default(PackFactory packFactory, String str, byte b, int i, Integer num, boolean z, int i2, Object obj) {
        return packFactory.createTextPack(str, (i2 & 2) != 0 ? (byte) 4 : b, (i2 & 4) != 0 ? 0 : i, (i2 & 8) != 0 ? null : num, (i2 & 16) != 0 ? false : z);
    }

    public static StatePacket createAltTextPack$default(PackFactory packFactory, String str, byte b, int i, Integer num, boolean z, int i2, Object obj) {
        return packFactory.createAltTextPack(str, (i2 & 2) != 0 ? (byte) 4 : b, (i2 & 4) != 0 ? 0 : i, (i2 & 8) != 0 ? null : num, (i2 & 16) != 0 ? false : z);
    }

    public static Packet createSimplePack$default(PackFactory packFactory, String str, byte b, int i, Integer num, boolean z, int i2, Object obj) {
        return packFactory.createSimplePack(str, (i2 & 2) != 0 ? (byte) 4 : b, (i2 & 4) != 0 ? 0 : i, (i2 & 8) != 0 ? null : num, (i2 & 16) != 0 ? false : z);
    }

    /**
     * Kotlin callers' form with the defaults (type 4, channel 0, own counter).
     */
    public static Packet createPack(String str) {
        return createPack$default(Companion, str, (byte) 0, 0, null, 14, null);
    }

    public static Packet createBinaryPack(byte[] bs) {
        return createBinaryPack$default(Companion, bs, (byte) 0, 0, null, 14, null);
    }

    @NotNull
    public final Packet createDefaultPack() {
        return PacketFactory.instance.createPacket(WirelessBleManager.Companion.getInstance().getSeqNo());
    }

    /**
     * The manager's getSeqNo picks the packet family: 2 gives PortPacket, 3 StatePacket, anything
     * else a plain Packet.
     */
    @NotNull
    public final Packet createPackByType(int i) {
        ChannelCounters.INSTANCE.readPort(i);
        if (WirelessBleManager.Companion.getInstance().getSeqNo() == 2) {
            // Mask 16 defaults only the flag, so type byte 0 and counter 0 pass as given; channels
            // 0 and 1 then replace the counter.
            return createTextPack$default(this, null, (byte) 0, i, 0, false, 16, null);
        }
        if (WirelessBleManager.Companion.getInstance().getSeqNo() == 3) {
            return StatePacket.factory.createWithMode(i);
        }
        return createSimplePack$default(this, null, (byte) 0, i, 0, false, 16, null);
    }

    @NotNull
    public final Packet createPack(@Nullable String str, byte b, int i, @Nullable Integer num) {
        if (WirelessBleManager.Companion.getInstance().getSeqNo() == 2) {
            // Mask 16 means only the flag takes its default, false, so the packet expects a
            // response.
            return createTextPack$default(this, str, b, i, (Integer) num, false, 16, null);
        }
        if (WirelessBleManager.Companion.getInstance().getSeqNo() == 3) {
            return createAltTextPack$default(this, str, b, i, (Integer) num, false, 16, null);
        }
        return createSimplePack$default(this, str, b, i, (Integer) num, false, 16, null);
    }

    @NotNull
    public final Packet createBinaryPack(@NotNull byte[] bs, byte b, int i, @Nullable Integer num) {
        Intrinsics.checkNotNullParameter(bs, "bs");
        // An explicit counter wins; otherwise channels 0, 1 and 3 read their own counters and any
        // other channel leaves num null.
        if (num == null) {
            if (i != 0) {
                if (i != 1) {
                    if (i == 3) {
                        num = ChannelCounters.INSTANCE.readThreeCounter();
                    }
                } else {
                    num = ChannelCounters.INSTANCE.readOneCounter();
                }
            } else {
                num = ChannelCounters.INSTANCE.readZeroCounter();
            }
        }
        // Binary payloads become StatePacket in mode 3 and PortPacket otherwise, never a plain
        // Packet.
        if (WirelessBleManager.Companion.getInstance().getSeqNo() == 3) {
            BytesPayload bytesPayload = new BytesPayload(bs);
            Intrinsics.checkNotNull(num);
            return new StatePacket(b, bytesPayload, (Integer) num, i, null, false, 48, null);
        }
        BytesPayload bytesPayload2 = new BytesPayload(bs);
        Intrinsics.checkNotNull(num);
        return new PortPacket(b, bytesPayload2, (Integer) num, i, null, false, 48, null);
    }

    public final PortPacket createTextPack(String str, byte b, int i, Integer num, boolean z) {
        // With z false, channels 0 and 1 always take a fresh counter and discard num; with z true,
        // the caller's num is kept.
        if (!z) {
            if (i != 0) {
                if (i != 1) {
                } else {
                    num = ChannelCounters.INSTANCE.readOneCounter();
                }
            } else {
                num = ChannelCounters.INSTANCE.readZeroCounter();
            }
        }
        Integer num2 = (Integer) num;
        if (str != null) {
            TextPayload textPayload = new TextPayload(str, StandardCharsets.US_ASCII);
            Intrinsics.checkNotNull(num2);
            return new PortPacket(b, textPayload, (Integer) num2, i, null, z, 16, null);
        }
        Intrinsics.checkNotNull(num2);
        return new PortPacket(b, null, num2, i, null, z, 16, null);
    }

    public final StatePacket createAltTextPack(String str, byte b, int i, Integer num, boolean z) {
        if (!z) {
            if (i != 0) {
                if (i != 1) {
                } else {
                    num = ChannelCounters.INSTANCE.readOneCounter();
                }
            } else {
                num = ChannelCounters.INSTANCE.readZeroCounter();
            }
        }
        Integer num2 = (Integer) num;
        if (str != null) {
            TextPayload textPayload = new TextPayload(str, StandardCharsets.US_ASCII);
            Intrinsics.checkNotNull(num2);
            return new StatePacket(b, textPayload, num2, i, null, z, 16, null);
        }
        Intrinsics.checkNotNull(num2);
        return new StatePacket(b, null, num2, i, null, z, 16, null);
    }

    /**
     * Unlike the other text builders, channels 0 and 1 replace num here even when z is true.
     */
    public final Packet createSimplePack(String str, byte b, int i, Integer num, boolean z) {
        if (i != 0) {
            if (i != 1) {
            } else {
                num = ChannelCounters.INSTANCE.readOneCounter();
            }
        } else {
            num = ChannelCounters.INSTANCE.readZeroCounter();
        }
        Integer num2 = (Integer) num;
        if (str != null) {
            TextPayload textPayload = new TextPayload(str, StandardCharsets.US_ASCII);
            Intrinsics.checkNotNull(num2);
            return new Packet(b, textPayload, num2, null, z, 8, null);
        }
        Intrinsics.checkNotNull(num2);
        return new Packet(b, null, num2, null, z, 8, null);
    }

    @NotNull
    public final Packet createNoResponsePack(@Nullable String str, byte b, int i, int i2) {
        if (WirelessBleManager.Companion.getInstance().getSeqNo() == 2) {
            return createTextPack(str, b, i, i2, true);
        }
        if (WirelessBleManager.Companion.getInstance().getSeqNo() == 3) {
            return createAltTextPack(str, b, i, i2, true);
        }
        return createSimplePack(str, b, i, i2, true);
    }

    @NotNull
    public final RawPacket getBleConfig() {
        return PacketFactory.instance.createCombinedPacket();
    }
}
