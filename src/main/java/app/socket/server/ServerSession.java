/*
 * Represents one UDP peer: the socket and encoder used for replies, the peer's address and port,
 * and a free-form attribute map. UdpServer builds a candidate for each datagram and finds an
 * existing session through equals, which compares address and port. send encodes a message and
 * writes it to the stored address and port.
 */
package app.socket.server;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.HashMap;

import net.renvanix.codec.PacketEncoder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ServerSession {

    @Nullable
    public DatagramSocket socket;


    @Nullable
    public PacketEncoder encoder;

    public final void reset() {
    }


    public ServerSession(@Nullable DatagramSocket socket, @Nullable PacketEncoder encoder) {
        this.socket = socket;
        this.encoder = encoder;
        this.attributes = new HashMap<>();
    }

    /**
     * Bit 0 of mask replaces socket with null, and bit 1 does the same for encoder.
     */
    public ServerSession(DatagramSocket socket, PacketEncoder encoder, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : socket, (mask & 2) != 0 ? null : encoder);
    }

    public ServerSession() {
        this(null, null);
    }

    @NotNull
    public HashMap<Object, Object> attributes;


    /**
     * Returns null for a missing key; setAttribute rejects null keys and values.
     */
    @Nullable
    public final Object getAttribute(@NotNull Object key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.attributes.get(key);
    }

    public final void setAttribute(@NotNull Object key, @NotNull Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.attributes.put(key, value);
    }

    @Nullable
    public InetAddress address;

    @Nullable
    public Integer port;

    public final void setAddress(@Nullable InetAddress address) {
        this.address = address;
    }

    public final void setPort(@Nullable Integer port) {
        this.port = port;
    }


    /**
     * Matches on the string forms of both addresses and on port, compared null-safely. If the
     * other session has no address, or either value differs, identity decides. Example: the same
     * address with ports 5000 and 5001 is not equal, so each port gets its own session.
     */
    @Override
    public boolean equals(@Nullable Object obj) {

        if (!(obj instanceof ServerSession)) return super.equals(obj);

        ServerSession session = (ServerSession) obj;

        if (session.address == null) return super.equals(obj);

        if (this.address != null && this.address.toString().equals(session.address.toString()) && Intrinsics.areEqual(session.port, this.port)) {
            return true;
        }

        return super.equals(obj);
    }

    /**
     * Needs a non-null encoder that returns bytes and a non-null port, or Intrinsics.checkNotNull
     * throws; with no socket nothing is sent. Checked exceptions from sending are rethrown
     * unchecked.
     */
    public final void send(@NotNull Object message) {
        try {
            Intrinsics.checkNotNullParameter(message, "message");

            byte[] bytes = this.encoder != null ? this.encoder.encode(this, message) : null;
            Intrinsics.checkNotNull(bytes);
            int length = bytes.length;

            DatagramPacket datagramPacket = new DatagramPacket(bytes, length);

            datagramPacket.setAddress(this.address);

            Integer num = this.port;
            Intrinsics.checkNotNull(num);
            datagramPacket.setPort(num);

            DatagramSocket socket = this.socket;
            if (socket != null) {
                socket.send(datagramPacket);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    @NotNull
    public String toString() {
        // A null address or port prints as null.
        String string = this.address + ":" + this.port;
        return string;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable leaves unchanged; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }


}
