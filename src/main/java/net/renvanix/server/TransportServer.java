/*
 * Sets up Apache MINA networking from a Builder. In SERVER role, configure creates a UDP or TCP
 * acceptor, adds a logging filter and an optional codec filter, attaches a ServerHandler and binds
 * the configured port. In CLIENT role, it replaces the socket connector with a fresh one carrying
 * the same filters. The Builder starts in CLIENT role with UDP and port 41238, and withConfig
 * given a non-null ServerConfig switches it to SERVER with that config's values. startServer runs
 * configure and stop undoes it for the current role; the Builder is kept as config, so later
 * builder changes affect the next configure.
 */
package net.renvanix.server;

import app.socket.log.SocketLog;
import app.socket.server.ServerRegistry;
import net.renvanix.config.ServerConfig;
import net.renvanix.listener.ServerHandler;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.net.InetSocketAddress;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.mina.core.filterchain.DefaultIoFilterChainBuilder;
import org.apache.mina.core.service.IoAcceptor;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.logging.LoggingFilter;
import org.apache.mina.transport.socket.DatagramSessionConfig;
import org.apache.mina.transport.socket.SocketSessionConfig;
import org.apache.mina.transport.socket.nio.NioDatagramAcceptor;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;
import org.apache.mina.transport.socket.nio.NioSocketConnector;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TransportServer {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @Nullable
    public IoAcceptor acceptor;
    @NotNull
    public final Builder config;
    @NotNull
    public final ConcurrentHashMap<String, ?> attributes;

    @Nullable
    public NioSocketConnector connector;
    @Nullable
    public ServerHandler handler;
    @NotNull
    public final Object lock = new Object() {
    };

    @NotNull
    public final ServerRegistry options;

    public static final class Builder {
        @Nullable
        public ProtocolCodecFactory codecFactory;
        /**
         * This is the client default. ServerConfig's own default port is 41235, so a server built
         * from a default ServerConfig listens on 41235.
         */
        public int port = 41238;

        /**
         * Stored as an ordinal int so it can be copied straight from ServerConfig.getProtocol().
         */
        public int protocol = Protocol.UDP.ordinal();

        @NotNull
        public Role role = Role.CLIENT;

        @NotNull
        public final Builder setCodecFactory(@NotNull ProtocolCodecFactory protocolCodecFactory) {
            Intrinsics.checkNotNullParameter(protocolCodecFactory, "codecFactory");
            this.codecFactory = protocolCodecFactory;
            return this;
        }

        @Nullable
        public final ProtocolCodecFactory getCodecFactory() {
            return this.codecFactory;
        }

        public final int getPort() {
            return this.port;
        }

        @NotNull
        public final Role getRole() {
            return this.role;
        }

        // A non-null config switches the builder to server mode
        @NotNull
        public final Builder withConfig(@Nullable ServerConfig serverConfig) {
            if (serverConfig != null) {
                // The role changes only here; a null config leaves role, protocol and port as they
                // were.
                this.role = Role.SERVER;
                this.protocol = serverConfig.getProtocol();
                this.port = serverConfig.getPort();
            }
            return this;
        }

        public final int getProtocol() {
            return this.protocol;
        }

        @NotNull
        public final TransportServer build() {
            // The builder itself is kept, not copied, so later setter calls change how configure
            // behaves.
            return new TransportServer(this);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        private Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public TransportServer(@NotNull Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.config = builder;
        this.options = new ServerRegistry(false, 1, (DefaultConstructorMarker) null);
        this.attributes = new ConcurrentHashMap<>();
    }

    public final void configure() {
        if (this.config.getRole() == Role.SERVER) {
            // Any protocol value other than UDP's ordinal, including out-of-range ints, takes the
            // TCP branch.
            if (this.config.getProtocol() == Protocol.UDP.ordinal()) {
                NioDatagramAcceptor nioDatagramAcceptor = new NioDatagramAcceptor();
                DatagramSessionConfig sessionConfig = nioDatagramAcceptor.getSessionConfig();
                if (sessionConfig != null) {
                    // Both branches use the same session settings: 2048-byte reads, sessions
                    // marked idle after 20 seconds without reads or writes, and 1024-byte socket
                    // buffers.
                    sessionConfig.setReadBufferSize(2048);
                    sessionConfig.setIdleTime(IdleStatus.BOTH_IDLE, 20);
                    sessionConfig.setReuseAddress(true);
                    sessionConfig.setReceiveBufferSize(1024);
                    sessionConfig.setSendBufferSize(1024);
                }
                this.acceptor = nioDatagramAcceptor;
            } else {
                NioSocketAcceptor nioSocketAcceptor = new NioSocketAcceptor();
                // Reuse is asked of the session config below, which MINA does not apply to the
                // listening socket; without it the port cannot be bound again while connections
                // the app closed are still in TIME_WAIT, as after logout.
                nioSocketAcceptor.setReuseAddress(true);
                SocketSessionConfig sessionConfig2 = nioSocketAcceptor.getSessionConfig();
                if (sessionConfig2 != null) {
                    sessionConfig2.setReadBufferSize(2048);
                    sessionConfig2.setIdleTime(IdleStatus.BOTH_IDLE, 20);
                    sessionConfig2.setReuseAddress(true);
                    sessionConfig2.setReceiveBufferSize(1024);
                    sessionConfig2.setSendBufferSize(1024);
                }
                this.acceptor = nioSocketAcceptor;
            }
            IoAcceptor ioAcceptor = this.acceptor;
            if (ioAcceptor != null) {
                DefaultIoFilterChainBuilder filterChain = ioAcceptor.getFilterChain();
                if (filterChain != null) {
                    filterChain.addLast("logger", new LoggingFilter());
                    // The codec filter sits after the logger, so the logger sees raw bytes on the
                    // way in and encoded bytes on the way out; with no codec factory, messages
                    // reach the handler unconverted.
                    if (this.config.getCodecFactory() != null) {
                        filterChain.addLast("codec", new ProtocolCodecFilter(this.config.getCodecFactory()));
                    }
                }
                // A handler from setHandler or an earlier configure is reused, so its session list
                // carries over.
                if (this.handler == null) {
                    this.handler = createHandler();
                }
                ioAcceptor.setHandler(this.handler);
                // A failed bind is printed, the acceptor is disposed and cleared, and configure
                // returns normally.
                try {
                    // Binds the wildcard address on the configured port.
                    ioAcceptor.bind(new InetSocketAddress(this.config.getPort()));
                    SocketLog.info("服务监听中...");
                } catch (Exception e) {
                    e.printStackTrace();
                    ioAcceptor.dispose();
                    this.acceptor = null;
                }
            }
        } else {
            // Each client-mode configure disposes the previous connector before building a new
            // one, so repeated calls leave only one.
            if (this.connector != null) {
                this.connector.dispose();
            }
            NioSocketConnector nioSocketConnector = new NioSocketConnector();
            // Connect attempts time out after 10 seconds; this code only builds the connector and
            // opens no connection.
            nioSocketConnector.setConnectTimeoutMillis(10000L);
            DefaultIoFilterChainBuilder filterChain2 = nioSocketConnector.getFilterChain();
            filterChain2.addLast("logger", new LoggingFilter());
            if (this.config.getCodecFactory() != null) {
                filterChain2.addLast("codec", new ProtocolCodecFilter(this.config.getCodecFactory()));
            }
            this.connector = nioSocketConnector;
        }
    }

    public final ServerHandler createHandler() {
        // The handler holds this server as its back-reference.
        return new ServerHandler(this);
    }

    public final void setHandler(@Nullable ServerHandler serverHandler) {
        this.handler = serverHandler;
    }

    public final void startServer() {
        SocketLog.info("startServer--->");
        // startServer is configure plus a log line, so it also serves client mode.
        configure();
    }

    /**
     * In client mode the connector is disposed and cleared.
     */
    public final void stop() {
        if (this.config.getRole() == Role.SERVER) {
            ServerHandler serverHandler = this.handler;
            if (serverHandler != null) {
                // Sessions are closed through the handler before unbinding, which also empties its
                // tracked list.
                serverHandler.closeAll();
            }
            IoAcceptor ioAcceptor = this.acceptor;
            if (ioAcceptor != null) {
                ioAcceptor.unbind();
                ioAcceptor.dispose();
            }
            // The field is cleared even when already null, so a later configure starts from a
            // fresh acceptor; the handler is kept and reused.
            this.acceptor = null;
        } else if (this.connector != null) {
            this.connector.dispose();
            this.connector = null;
        }
    }
}
