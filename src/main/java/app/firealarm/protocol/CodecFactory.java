/*
 * Hands MINA a fixed encoder and decoder: getEncoder and getDecoder ignore the session and return
 * the instances given to the constructor, so every session built from one factory shares them and
 * any state they hold.
 */
package app.firealarm.protocol;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolEncoder;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CodecFactory implements ProtocolCodecFactory {

    /**
     * Public and final, so callers can read the codec directly as well as through the getters.
     */
    @NotNull
    public final MessageEncoder<Packet> encoder;

    @NotNull
    public final FrameDecoder decoder;

    public CodecFactory(@NotNull MessageEncoder<app.firealarm.protocol.Packet> encoder, @NotNull FrameDecoder decoder) {
        this.encoder = encoder;
        this.decoder = decoder;
    }

    @Override
    @NotNull
    public ProtocolDecoder getDecoder(@Nullable IoSession session) {
        return this.decoder;
    }

    @Override
    @NotNull
    public ProtocolEncoder getEncoder(@Nullable IoSession session) {
        return this.encoder;
    }
}
