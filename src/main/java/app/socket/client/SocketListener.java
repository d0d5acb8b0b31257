/*
 * Base receiver of SocketClient connection events; its defaults only log. After a connection opens
 * the client calls setSocket and then onConnect. For each chunk read it calls interceptBytes and
 * then onBytes, onError on failures and onClosed at end of stream. Subclasses override the hooks
 * they need.
 */
package app.socket.client;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.net.Socket;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SocketListener {

    /**
     * Only used in log messages here.
     */
    @Nullable
    public Socket socket;


    @NotNull
    public static final SocketListener.ListenerCompanion companion = new SocketListener.ListenerCompanion((DefaultConstructorMarker) null);

    /**
     * Returning true keeps the client from passing the chunk to onBytes; the default lets every
     * chunk through.
     */
    public boolean interceptBytes(@NotNull byte[] byteBuffer, int byteSize) {
        Intrinsics.checkNotNullParameter(byteBuffer, "byteBuffer");

        return false;
    }

    public void onBytes(@NotNull byte[] byteBuffer, int byteSize) {
        Intrinsics.checkNotNullParameter(byteBuffer, "byteBuffer");
    }

    public void onClosed() {
        SocketLogger.companion.debug("onClosed:" + this.socket);
    }

    public void onError(@NotNull Exception ex) {
        Intrinsics.checkNotNullParameter(ex, "ex");
        SocketLogger.companion.debug("onError: " + this.socket + ex);
    }

    public void onConnect() {
        SocketLogger.companion.debug("onConnect:" + this.socket);
    }

    public final void setSocket(@NotNull Socket socket) {
        Intrinsics.checkNotNullParameter(socket, "socket");
        this.socket = socket;
    }

    public static final class ListenerCompanion {
        public ListenerCompanion() {
        }

        public ListenerCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
