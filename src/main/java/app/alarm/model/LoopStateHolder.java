/*
 * Wraps one ProtocolParser.StateReport as loopState, rejecting null in the constructor via the
 * Kotlin runtime check; getLoopState returns the stored object.
 */
package app.alarm.model;


import kotlin.jvm.internal.Intrinsics;
import app.device.protocol.parse.ProtocolParser;

import org.jetbrains.annotations.NotNull;

public final class LoopStateHolder {

    @NotNull
    public ProtocolParser.StateReport loopState;

    public LoopStateHolder(@NotNull ProtocolParser.StateReport loopState) {
        Intrinsics.checkNotNullParameter(loopState, "loopState");
        this.loopState = loopState;
    }

    @NotNull
    public final ProtocolParser.StateReport getLoopState() {
        return loopState;
    }

}
