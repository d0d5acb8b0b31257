/*
 * Receives UDP datagrams in the server role and keeps one session per peer address and port.
 * startListening binds a reusable socket on the configured port, stores it, and starts a
 * ReceiveTask on the cached pool. That task records the first peer, calls getOrCreateSession for
 * each datagram and passes the datagram to the listener and codec. The handler, created on demand,
 * also serves as the listener through a cast. closeSockets closes the sockets in the server role,
 * which ends the receive loop.
 */
package app.socket.server;

import com.blankj.utilcode.util.ThreadUtils;

import kotlin.jvm.internal.Intrinsics;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.ArrayList;

import app.socket.log.SocketLog;
import net.renvanix.codec.DatagramEndpoint;
import net.renvanix.codec.PacketCodec;
import net.renvanix.codec.PacketEncoder;
import net.renvanix.listener.MessageListener;
import net.renvanix.listener.SessionCollector;
import net.renvanix.server.Protocol;
import net.renvanix.server.Role;
import net.renvanix.server.TransportServer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UdpServer {

    /**
     * Supplies role, protocol and port; only the SERVER role with the UDP protocol starts
     * listening.
     */
    @NotNull
    public final TransportServer.Builder config;

    /**
     * clientAddress and clientPort are set from the first datagram received and kept after that.
     */
    @Nullable
    public InetAddress clientAddress;

    @Nullable
    public Integer clientPort;

    /**
     * Receives the bound socket in startListening.
     */
    @NotNull
    public final DatagramEndpoint options;

    @Nullable
    public Socket tcpSocket;

    @Nullable
    public DatagramSocket udpSocket;

    @Nullable
    public MessageListener listener;

    @Nullable
    public SessionCollector handler;

    @Nullable
    public PacketCodec callback;

    @Nullable
    public PacketEncoder encoder;

    /**
     * One entry per distinct peer address and port. Entries are only added, never removed here,
     * and the receive thread adds them.
     */
    @NotNull
    public ArrayList<ServerSession> sessions;

    /**
     * Builds a candidate with the current socket and encoder and looks it up with indexOf, which
     * relies on ServerSession.equals. Example: two datagrams from the same host and port 5000
     * return the first session, while one from port 5001 creates and adds a new one. Existing
     * sessions keep the socket and encoder they were built with.
     */
    @NotNull
    public final ServerSession getOrCreateSession(@NotNull InetAddress clientAddress, int port) {
        Intrinsics.checkNotNullParameter(clientAddress, "clientAddress");
        ServerSession newSession = new ServerSession(this.udpSocket, this.encoder);
        newSession.setPort(port);
        newSession.setAddress(clientAddress);
        int index = this.sessions.indexOf(newSession);
        if (index >= 0) {
            Object existing = this.sessions.get(index);
            Intrinsics.checkNotNullExpressionValue(existing, "sessions.get(existIndex)");

            return (ServerSession) existing;
        } else {
            // not found
            MessageListener callback = this.listener;

            if (callback != null) {
                // The listener hears about the new session before it is added to the list.
                callback.onSessionCreated(newSession);
            }

            this.sessions.add(newSession);

            return newSession;
        }
    }

    public UdpServer(@NotNull TransportServer.Builder builder) {
        super();
        this.sessions = new ArrayList<>();

        this.options = new DatagramEndpoint();

        Intrinsics.checkNotNullParameter(builder, "builder");
        this.config = builder;
    }

    public final void closeSockets() {
        try {
            // Does nothing for other roles; any failure, checked ones included, is rethrown
            // unchecked.
            if (this.config.getRole() == Role.SERVER) {

                if (this.tcpSocket != null) {
                    this.tcpSocket.shutdownInput();
                    if (this.tcpSocket != null) {
                        this.tcpSocket.close();
                    }

                    this.tcpSocket = null;
                }

                if (this.udpSocket != null) {
                    // Closing the socket makes the blocked receive throw, which ends ReceiveTask's
                    // loop.
                    this.udpSocket.close();
                    this.udpSocket = null;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Nullable
    public final PacketCodec getCallback() {
        return this.callback;
    }

    public final void startListening() {
        DatagramSocket socket = null;
        try {
            if (this.config.getRole() == Role.SERVER) {
                // getProtocol returns an int, which is compared with the ordinal of Protocol.UDP.
                if (this.config.getProtocol() == Protocol.UDP.ordinal()) {
                    // Created unbound so that setReuseAddress takes effect before bind.
                    socket = new DatagramSocket((SocketAddress) null);

                    if (this.handler == null) {
                        this.handler = this.createPacketHandler();
                    }

                    // The listener is fixed here from the handler, so a setHandler call after this
                    // no longer changes it.
                    this.listener = ((MessageListener) this.handler);
                    socket.setReuseAddress(true);
                    socket.bind((SocketAddress) (new InetSocketAddress(this.config.getPort())));
                    SocketLog.info("listening...");

                    // The socket is in place before the loop starts, so the first peer's session
                    // gets it for its replies.
                    this.udpSocket = socket;
                    this.options.setSocket(socket);
                    this.startReceiving(socket);
                }
            }
        } catch (Exception e) {
            // The error is printed, and the new socket is closed unless it was already stored as
            // udpSocket.
            e.printStackTrace();
            SocketLog.logStackTrace(e);
            if (socket != null && socket != this.udpSocket) {
                socket.close();
            }
        }

    }


    public final SessionCollector createPacketHandler() {
        return new SessionCollector();
    }



    /**
     * Takes effect only when called before startListening.
     */
    public final void setHandler(@Nullable SessionCollector handler) {
        this.handler = handler;
    }

    /**
     * Read again for every datagram, so it can be replaced while receiving.
     */
    public final void setCallback(@Nullable PacketCodec codec) {
        this.callback = codec;
    }

    /**
     * Used only for sessions created after the change.
     */
    public final void setEncoder(@Nullable PacketEncoder encoder) {
        this.encoder = encoder;
    }

    /**
     * Each call starts one more receive loop on the cached thread pool.
     */
    public final void startReceiving(DatagramSocket socket) {
        ThreadUtils.executeByCached(new ReceiveTask(socket, this));
    }

    /**
     * These static accessors are used by ReceiveTask.
     */
    public static final InetAddress getClientAddress(UdpServer server) {
        return server.clientAddress;
    }

    public static final void setClientAddress(UdpServer server, InetAddress address) {
        server.clientAddress = address;
    }

    public static final void setClientPort(UdpServer server, Integer port) {
        server.clientPort = port;
    }

    public static final MessageListener getListener(UdpServer server) {
        return server.listener;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
