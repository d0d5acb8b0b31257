package d.j.a.ble.send;

import com.peltarel.fire.wireless_module.ble.WirelessBleManager;

import app.wireless.core.base.wg.protocol.packet.Packet;

import g.a0.c.l;
import g.a0.d.g_2;
import g.t;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PackSender {

    public static final PackSender getInstance() {
        return instance;
    }

    public static final void setInstance(PackSender packSender) {
        instance = packSender;
    }

    @NotNull
    public static final Companion companion = new Companion(null);
    public static int retryCount = -100;
    @Nullable
    public static PackSender instance;

    /**
     * The callback receives the same result this returns; a null callback simply skips
     * notification.
     */
    public final boolean send(@NotNull Packet pack, @Nullable l<? super Boolean, t> callback) {
        g.a0.d.l.f(pack, "pack");
        boolean result = WirelessBleManager.Companion.getInstance().sendPack(pack);
        if (result) {
            if (callback != null) {
                callback.invoke(true);
            }
        } else {
            if (callback != null) {
                callback.invoke(false);
            }
        }
        return result;
    }

    public static final class Companion {

        public Companion() {
        }

        @NotNull
        public final PackSender getInstance() {
            // Creates the shared sender on first use and returns that same instance afterwards.
            if (PackSender.getInstance() == null) {
                PackSender.setInstance(new PackSender());
            }
            PackSender instance = PackSender.getInstance();
            g.a0.d.l.c(instance);
            return instance;
        }

        public Companion(g_2 marker) {
            this();
        }
    }

}
