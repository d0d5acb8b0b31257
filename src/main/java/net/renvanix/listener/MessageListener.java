/*
 * Base listener whose onMessage and onSessionCreated throw a NullPointerException unless a
 * subclass overrides them, while onMessageSent does nothing.
 */
package net.renvanix.listener;

import app.socket.server.ServerSession;

import org.jetbrains.annotations.Nullable;

public class MessageListener {
    public void onMessage(@Nullable ServerSession serverSession, @Nullable Object message) {
        throw null;
    }

    public void onMessageSent(@Nullable ServerSession serverSession, @Nullable Object message) {
    }

    public void onSessionCreated(@Nullable ServerSession serverSession) {
        throw null;
    }
}
