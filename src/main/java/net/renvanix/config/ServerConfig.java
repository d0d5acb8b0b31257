/*
 * Carries a protocol number and a port between Android components as a Parcelable, written and
 * read as two ints in the order protocol, then port. The protocol is a plain int that
 * TransportServer compares against Protocol ordinals. The default-argument constructor supplies
 * UDP's ordinal and port 41235.
 */
package net.renvanix.config;

import android.os.Parcel;
import android.os.Parcelable;

import net.renvanix.server.Protocol;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ServerConfig implements Parcelable {

    @NotNull
    public static final Parcelable.Creator<ServerConfig> CREATOR = new ServerConfigCreator();
    public int port;
    public int protocol;

    public static final class ServerConfigCreator implements Parcelable.Creator<ServerConfig> {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public final ServerConfig createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads must follow writeToParcel's order: the first int is the protocol and the
            // second the port, matching the constructor's parameter order.
            return new ServerConfig(parcel.readInt(), parcel.readInt());
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final ServerConfig[] newArray(int size) {
            return new ServerConfig[size];
        }
    }

    public ServerConfig(int protocol, int port) {
        this.protocol = protocol;
        this.port = port;
    }

    public final int getPort() {
        return this.port;
    }

    public final int getProtocol() {
        return this.protocol;
    }

    public final void setPort(int port) {
        this.port = port;
    }

    public final void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    // Default-argument constructor: bit 0 selects the default protocol, bit 1 the default port
    public ServerConfig(int protocol, int port, int mask, DefaultConstructorMarker marker) {
        // For example, mask 3 gives protocol 0 (UDP is declared first) and port 41235 whatever was
        // passed, while mask 2 keeps the passed protocol and replaces only the port.
        this((mask & 1) != 0 ? Protocol.UDP.ordinal() : protocol, (mask & 2) != 0 ? 41235 : port);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.protocol);
        parcel.writeInt(this.port);
    }
}
