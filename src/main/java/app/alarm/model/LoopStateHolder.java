package app.alarm.model;

import app.device.protocol.parse.ProtocolParser;

import org.jetbrains.annotations.NotNull;

/**
 * Wraps one StateReport; the object passed in is kept as is, not copied.
 */
public final class LoopStateHolder {

    @NotNull
    public ProtocolParser.StateReport loopState;

    public LoopStateHolder(@NotNull ProtocolParser.StateReport loopState) {
        g.a0.d.l.f(loopState, "loopState");
        this.loopState = loopState;
    }

    @NotNull
    public final ProtocolParser.StateReport getLoopState() {
        return loopState;
    }

}
