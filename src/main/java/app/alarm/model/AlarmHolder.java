/*
 * Wraps one ProtocolParser.DeviceStatus, rejecting null at construction through the Kotlin runtime
 * check, and exposes it through getAlarm.
 */
package app.alarm.model;


import kotlin.jvm.internal.Intrinsics;
import app.device.protocol.parse.ProtocolParser;

import org.jetbrains.annotations.NotNull;

public final class AlarmHolder {

    @NotNull
    public ProtocolParser.DeviceStatus alarm;

    public AlarmHolder(@NotNull ProtocolParser.DeviceStatus alarm) {
        Intrinsics.checkNotNullParameter(alarm, "alarm");
        this.alarm = alarm;
    }

    @NotNull
    public final ProtocolParser.DeviceStatus getAlarm() {
        return alarm;
    }

}
