package app.socket.server;

import g.a0.d.g_2;
import g.a0.d.l;

import i.d0;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Holds an enabled flag, a session list that starts empty, and a d0 built once per registry at
 * construction.
 */
public final class ServerRegistry {

    @NotNull
    public static final ServerRegistry.RegistryCompanion companion = new ServerRegistry.RegistryCompanion((g_2) null);

    @NotNull
    public final d0 httpClient;

    @NotNull
    public final ArrayList<?> sessions;

    public boolean enabled = false;

    public ServerRegistry(boolean enabled) {
        this.enabled = enabled;
        this.sessions = new ArrayList<>();
        d0 client = (new d0.b_2()).b();

        l.e(client, "Builder()\n        //.pin…SECONDS)\n        .build()");

        this.httpClient = client;
    }

    /**
     * Mask bit 1 forces enabled to true regardless of the argument; e.g. mask 1 with false still
     * gives an enabled registry.
     */
    public ServerRegistry(boolean enabled, int mask, g_2 defaultConstructorMarker) {
        this((mask & 1) != 0 ? true : enabled);
    }

    public static final class RegistryCompanion {

        public RegistryCompanion() {
        }

        public RegistryCompanion(g_2 defaultConstructorMarker) {
            this();
        }
    }

}
