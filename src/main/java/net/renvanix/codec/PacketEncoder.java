/*
 * Declares one abstract step that turns a message for a session into a nullable byte array.
 */
package net.renvanix.codec;

import app.socket.server.ServerSession;

import org.jetbrains.annotations.Nullable;

public abstract class PacketEncoder {

    @Nullable
    public abstract byte[] encode(@Nullable ServerSession serverSession, @Nullable Object message);
}
