/*
 * Wraps a ProtocolParser.SystemInfo and derives a readiness flag from its revision.
 */
package app.alarm.model;


import kotlin.jvm.internal.Intrinsics;
import app.device.protocol.parse.ProtocolParser;

import org.jetbrains.annotations.NotNull;

public final class DeviceStateHolder {

    @NotNull
    public ProtocolParser.SystemInfo state;

    public DeviceStateHolder(@NotNull ProtocolParser.SystemInfo state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
    }

    public final boolean isReady() {
        // Ready only when getRevision returns exactly 1; every other value reads as not ready.
        return state.getRevision() == 1;
    }

}
