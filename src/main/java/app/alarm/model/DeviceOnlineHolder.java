/*
 * Wraps a ProtocolParser.PairInfo and reads online state from its second element.
 */
package app.alarm.model;


import kotlin.jvm.internal.Intrinsics;
import app.device.protocol.parse.ProtocolParser;

import org.jetbrains.annotations.NotNull;

public final class DeviceOnlineHolder {

    @NotNull
    public ProtocolParser.PairInfo deviceState;

    public DeviceOnlineHolder(@NotNull ProtocolParser.PairInfo state) {
        Intrinsics.checkNotNullParameter(state, "state");
        deviceState = state;
    }

    public final boolean isOnline() {
        // Only a second value of exactly 1 counts as online; 0 or any other value gives false.
        return deviceState.getSecond() == 1;
    }

}
