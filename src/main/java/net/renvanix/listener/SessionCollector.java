/*
 * Listener that logs and records every non-null session it is told about in a plain ArrayList, and
 * ignores incoming messages instead of throwing as the base class does.
 */
package net.renvanix.listener;

import app.socket.log.SocketLog;
import app.socket.server.ServerSession;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SessionCollector extends MessageListener {
    @Override // net.renvanix.listener.MessageListener
    public void onSessionCreated(@Nullable ServerSession serverSession) {
        SocketLog.info("sessionCreated:" + serverSession);
        if (serverSession != null) {
            this.sessions.add(serverSession);
        }
    }

    @NotNull
    public List<ServerSession> sessions = new ArrayList<>();

    @Override // net.renvanix.listener.MessageListener
    public void onMessage(@Nullable ServerSession serverSession, @Nullable Object message) {
    }
}
