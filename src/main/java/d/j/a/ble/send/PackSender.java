/*
 * Sends a packet through WirelessBleManager and returns whether it succeeded. The same boolean is
 * passed to an optional callback first. A shared instance is created on first use by
 * Companion.getInstance, which stores it in the static instance field.
 */
package d.j.a.ble.send;


import kotlin.jvm.internal.Intrinsics;
import com.peltarel.fire.wireless_module.ble.WirelessBleManager;

import app.wg.protocol.packet.Packet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;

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
     * The callback runs synchronously, before this method returns, with the same value that is
     * then returned; a null callback is skipped.
     */
    public final boolean send(@NotNull Packet pack, @Nullable Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(pack, "pack");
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
            // The first call creates the instance; later calls return the one stored in the static
            // field.
            if (PackSender.getInstance() == null) {
                PackSender.setInstance(new PackSender());
            }
            PackSender instance = PackSender.getInstance();
            Intrinsics.checkNotNull(instance);
            return instance;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
