/*
 * Declares one abstract dispatch step that takes a session, a byte buffer with a length and a
 * listener, and returns a boolean.
 */
package net.renvanix.codec;

import net.renvanix.listener.MessageListener;
import app.socket.server.ServerSession;

import org.jetbrains.annotations.Nullable;

public abstract class PacketCodec {

    public abstract boolean dispatch(@Nullable ServerSession serverSession, @Nullable byte[] buffer, int length, @Nullable MessageListener messageListener);

}
