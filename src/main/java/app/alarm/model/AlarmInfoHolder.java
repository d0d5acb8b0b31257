/*
 * Wraps one ProtocolParser.ShortStatus as alarmInfo. The constructor rejects a null argument via
 * the Kotlin runtime parameter check, and getAlarmInfo returns it.
 */
package app.alarm.model;


import kotlin.jvm.internal.Intrinsics;
import app.device.protocol.parse.ProtocolParser;

import org.jetbrains.annotations.NotNull;

public final class AlarmInfoHolder {

    @NotNull
    public ProtocolParser.ShortStatus alarmInfo;

    public AlarmInfoHolder(@NotNull ProtocolParser.ShortStatus alarm) {
        Intrinsics.checkNotNullParameter(alarm, "alarm");
        this.alarmInfo = alarm;
    }

    @NotNull
    public final ProtocolParser.ShortStatus getAlarmInfo() {
        return alarmInfo;
    }

}
