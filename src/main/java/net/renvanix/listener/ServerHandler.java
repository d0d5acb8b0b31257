/*
 * MINA handler that keeps a thread-safe list of open sessions. sessionCreated adds each non-null
 * session, sessionClosed closes and removes it, and closeAll closes every tracked session and
 * empties the list. Errors are logged through SocketLog by their message only, and the remaining
 * callbacks just defer to IoHandlerAdapter.
 */
package net.renvanix.listener;

import app.socket.log.SocketLog;

import net.renvanix.server.TransportServer;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class ServerHandler extends IoHandlerAdapter {

    @Nullable
    public TransportServer server;

    @NotNull
    public List<IoSession> sessions;

    public ServerHandler(@Nullable TransportServer transportServer) {
        this.server = transportServer;
        // CopyOnWriteArrayList lets closeAll iterate over a snapshot while MINA callbacks on other
        // threads add or remove sessions.
        this.sessions = new CopyOnWriteArrayList<>();
    }

    public final void closeSession(IoSession ioSession) {
        // Closing comes first and happens whether or not the session is tracked; remove drops only
        // the first matching entry.
        ioSession.closeNow();
        if (this.sessions.contains(ioSession)) {
            this.sessions.remove(ioSession);
        }
    }

    @Override
    public void exceptionCaught(@Nullable IoSession ioSession, @Nullable Throwable throwable) throws Exception {
        super.exceptionCaught(ioSession, throwable);
        SocketLog.error(throwable != null ? throwable.getMessage() : null);
    }

    @Override
    public void messageReceived(@Nullable IoSession ioSession, @Nullable Object obj) throws Exception {
        super.messageReceived(ioSession, obj);
    }

    @Override
    public void messageSent(@Nullable IoSession ioSession, @Nullable Object obj) throws Exception {
        super.messageSent(ioSession, obj);
    }

    @Override
    public void sessionClosed(@Nullable IoSession ioSession) throws Exception {
        super.sessionClosed(ioSession);
        SocketLog.info("sessionClosed:" + ioSession);
        if (ioSession != null) {
            closeSession(ioSession);
        }
    }

    @Override
    public void sessionCreated(@Nullable IoSession ioSession) throws Exception {
        super.sessionCreated(ioSession);
        SocketLog.info("sessionCreated:" + ioSession);
        if (ioSession != null) {
            this.sessions.add(ioSession);
        }
    }

    @Override
    public void sessionIdle(@Nullable IoSession ioSession, @Nullable IdleStatus idleStatus) throws Exception {
        super.sessionIdle(ioSession, idleStatus);
    }

    public final void closeAll() {
        Iterator<IoSession> it = this.sessions.iterator();
        while (it.hasNext()) {
            // Closing can lead MINA to call sessionClosed, which removes the entry, but the
            // snapshot iterator still visits every session, and clear then drops any that are
            // left.
            it.next().closeNow();
        }
        this.sessions.clear();
    }

    // Default-argument constructor: bit 0 leaves the server unset
    public ServerHandler(TransportServer transportServer, int mask, DefaultConstructorMarker marker) {
        // Mask 1 passes null as the server; mask 0 keeps the given one.
        this((mask & 1) != 0 ? null : transportServer);
    }
}
