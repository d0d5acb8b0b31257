package app.socket.server;

import com.blankj.utilcode.util.ThreadUtils;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

import app.socket.log.SocketLog;
import net.renvanix.codec.PacketCodec;
import net.renvanix.listener.MessageListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Blocking receive loop for one server socket. It runs until receiving fails, including when the
 * socket is closed; a failure while handling one datagram skips only that datagram.
 */
public final class ReceiveTask extends ThreadUtils.Task<Object> {

    private final UdpServer server;
    private final DatagramSocket socket;

    public ReceiveTask(DatagramSocket socket, UdpServer server) {
        super();
        this.socket = socket;
        this.server = server;
    }

    @Override
    @NotNull
    public Object doInBackground() {
        do {
            try {
                // A fresh 2048-byte array per packet means arrays already dispatched are never
                // overwritten. Longer datagrams are cut to 2048 bytes by receive.
                byte[] receiveData = new byte[2048];
                final DatagramPacket packet = new DatagramPacket(receiveData, 2048);

                socket.receive(packet);

                SocketLog.info("address:" + packet.getAddress());

                // Only the first sender is recorded as the server's client address and port; later
                // senders never replace it.
                if (UdpServer.getClientAddress(server) == null) {
                    UdpServer.setClientAddress(server, packet.getAddress());

                    UdpServer.setClientPort(server, packet.getPort());
                }

                final ServerSession session = server.getOrCreateSession(packet.getAddress(), packet.getPort());
                final MessageListener listener = UdpServer.getListener(server);

                try {
                    if (listener != null) {
                        listener.onMessageSent(session, packet);
                    }

                    // getData returns the whole 2048-byte array, and only the first getLength() bytes
                    // belong to this datagram, which is why the length is passed on.
                    final byte[] receivedMessage = packet.getData();

                    final PacketCodec codec = server.getCallback();
                    if (codec != null) {
                        codec.dispatch(session, receivedMessage, packet.getLength(), UdpServer.getListener(server));
                    }
                } catch (Exception e) {
                    // A failure while handling this datagram skips it; receiving goes on.
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Any other failure ends the loop for good; nothing here restarts receiving.
                break;
            }

        } while (true);

        return 1;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFail(@Nullable Throwable v) {
    }

    @Override
    public void onSuccess(@Nullable Object result) {
    }
}
