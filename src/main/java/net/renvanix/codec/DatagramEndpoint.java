/*
 * Holds a nullable DatagramSocket alongside the inherited ServerOptions fields, assigned directly
 * or through setSocket.
 */
package net.renvanix.codec;

import java.net.DatagramSocket;

import app.socket.server.ServerOptions;

import org.jetbrains.annotations.Nullable;

public final class DatagramEndpoint extends ServerOptions {

    @Nullable
    public DatagramSocket socket;

    public final void setSocket(@Nullable DatagramSocket datagramSocket) {
        this.socket = datagramSocket;
    }
}
