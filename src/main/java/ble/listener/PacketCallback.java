/*
 * Generic packet-result callback whose single static onHandled hook does nothing.
 */
package ble.listener;

import org.jetbrains.annotations.NotNull;

public interface PacketCallback<T> {

    final class DefaultImpls {
        public static <T> void onHandled(@NotNull PacketCallback<? extends T> $this) {
        }
    }
}
