/*
 * Starts one listening server from the stored "mode" preference and tears it down again, keeping a
 * single shared instance. connect builds a fresh ServerConfig. It then sets MessageHandler's
 * file-request flag and, from that flag, builds either a TransportServer with TcpSessionHandler or
 * a UdpServer with TcpSessionHandlerV2. disconnect reads the same flag to pick which handler's
 * closeAll and which server to stop, so the flag must not change between connect and disconnect.
 * The codec and queue objects are created once per instance and reused by every connect; connect
 * replaces config and the one server reference for its path.
 */
package app.net.session;

import android.os.Handler;

import app.config.PrefsStore;
import app.core.MessageHandler;
import app.core.TimeoutTimer;
import app.firealarm.protocol.CodecFactory;
import app.firealarm.protocol.FrameDecoder;
import app.firealarm.protocol.MessageEncoder;
import app.firealarm.protocol.Packet;
import app.firealarm.protocol.PacketSerializer;
import app.firealarm.protocol.SessionDecoder;
import net.renvanix.config.ServerConfig;
import net.renvanix.server.Protocol;
import net.renvanix.server.TransportServer;
import app.socket.server.UdpServer;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConnectionManager {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final ConnectionManager instance = new ConnectionManager();
    @Nullable
    public TransportServer tcpConnection;
    @Nullable
    public UdpServer connector;
    @Nullable
    public ServerConfig config;
    @NotNull
    public SessionDecoder encoder = new SessionDecoder();
    @NotNull
    public final PacketSerializer<Packet> sendQueue = new PacketSerializer<>();
    @NotNull
    public FrameDecoder decoder = new FrameDecoder();
    @NotNull
    public final MessageEncoder<Packet> receiveQueue = new MessageEncoder<>();

    public static final ConnectionManager getInstance() {
        return instance;
    }

    /**
     * Returns null until connect has stored a config; after that it compares the stored protocol
     * number with the UDP ordinal.
     */
    @Nullable
    public final Boolean isUdp() {
        ServerConfig it = this.config;
        if (it != null) {
            return Boolean.valueOf(it.getProtocol() == Protocol.UDP.ordinal());
        }
        return null;
    }

    /**
     * The path is chosen by the file-request flag, not by which server field is non-null, so a
     * server left from an earlier connect on the other path is not stopped here.
     */
    public final void disconnect() {
        if (MessageHandler.INSTANCE.isFileRequestEnabled()) {
            TcpSessionHandler.Companion.closeAll();
            TransportServer it = this.tcpConnection;
            if (it != null) {
                it.stop();
            }
        } else {
            TcpSessionHandlerV2.Companion.closeAll();
            UdpServer it2 = this.connector;
            if (it2 != null) {
                it2.closeSockets();
            }
        }
        // Runs on both paths after the sessions and server are shut down.
        MessageHandler.INSTANCE.clearReported();
    }

    public final void connect(@NotNull WeakReference<Handler> msgHandler) {
        // A new config is made and stored on every call, built through the default-arguments
        // constructor with mask 3; protocol and port are set on it below.
        ServerConfig param = new ServerConfig(0, 0, 3, null);
        this.config = param;
        // Reads -1 when the key is absent. Any value other than the two ordinals matches neither
        // branch: the timer is untouched, the protocol keeps its default, and the file-request
        // flag keeps whatever value it had before, which then alone picks the server built below.
        int value = PrefsStore.sharedPreferences.getInt("mode", -1);
        if (value == Protocol.UDP.ordinal()) {
            TimeoutTimer.INSTANCE.cancel();
            MessageHandler.INSTANCE.setFileRequestEnabled(false);
            param.setProtocol(Protocol.UDP.ordinal());
        } else if (value == Protocol.TCP.ordinal()) {
            // The TCP path arms the shared timeout timer with 5, while the UDP path cancels it.
            TimeoutTimer.INSTANCE.setRemaining(5);
            MessageHandler.INSTANCE.setFileRequestEnabled(true);
            param.setProtocol(Protocol.TCP.ordinal());
        }
        // Both paths listen on the same fixed port.
        param.setPort(41238);
        if (MessageHandler.INSTANCE.isFileRequestEnabled()) {
            // The TCP codec reads through receiveQueue and decoder; these are the same objects on
            // every connect.
            this.tcpConnection = new TransportServer.Builder().withConfig(param).setCodecFactory(new CodecFactory(this.receiveQueue, this.decoder)).build();
            TransportServer it = this.tcpConnection;
            if (it != null) {
                // The handler is attached before startServer so the first session and packet
                // already reach it. Mask 2 keeps msgHandler (2 & 1 is 0) and forces serverMode to
                // true (2 & 2 is non-zero).
                it.setHandler(new TcpSessionHandler(msgHandler, false, 2, null));
            }
            TransportServer it2 = this.tcpConnection;
            if (it2 != null) {
                it2.startServer();
            }
        } else {
            // Order on this path: the listener, decoder and encoder are all set before
            // startListening, so the first datagram is decoded and its session can reply.
            TcpSessionHandlerV2 listener = new TcpSessionHandlerV2(msgHandler, false, 2, null);
            TransportServer.Builder builder = new TransportServer.Builder().withConfig(param);
            this.connector = new UdpServer(builder);
            UdpServer it3 = this.connector;
            if (it3 != null) {
                it3.setHandler(listener);
                it3.setCallback(this.encoder);
                it3.setEncoder(this.sendQueue);
                it3.startListening();
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final ConnectionManager getInstance() {
            return ConnectionManager.getInstance();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
