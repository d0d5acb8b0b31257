/*
 * Holds an enabled flag, an empty session list and an HTTP client built with OkHttp's default
 * builder settings.
 */
package app.socket.server;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ServerRegistry {

    @NotNull
    public static final ServerRegistry.RegistryCompanion companion = new ServerRegistry.RegistryCompanion((DefaultConstructorMarker) null);

    @NotNull
    public final OkHttpClient httpClient;

    /**
     * Created empty and never filled by this class.
     */
    @NotNull
    public final ArrayList<?> sessions;

    public boolean enabled = false;

    public ServerRegistry(boolean enabled) {
        this.enabled = enabled;
        this.sessions = new ArrayList<>();
        OkHttpClient client = (new OkHttpClient.Builder()).build();

        Intrinsics.checkNotNullExpressionValue(client, "Builder()\n        //.pin…SECONDS)\n        .build()");

        this.httpClient = client;
    }

    /**
     * When bit 0 of mask is set, enabled becomes true whatever is passed; the marker is ignored.
     */
    public ServerRegistry(boolean enabled, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? true : enabled);
    }

    public static final class RegistryCompanion {

        public RegistryCompanion() {
        }

        public RegistryCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
