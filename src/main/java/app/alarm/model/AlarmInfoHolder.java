package app.alarm.model;

import app.device.protocol.parse.ProtocolParser;

import org.jetbrains.annotations.NotNull;

/**
 * Wraps one ShortStatus; the field is public and may be replaced after construction.
 */
public final class AlarmInfoHolder {

    @NotNull
    public ProtocolParser.ShortStatus alarmInfo;

    public AlarmInfoHolder(@NotNull ProtocolParser.ShortStatus alarm) {
        g.a0.d.l.f(alarm, "alarm");
        this.alarmInfo = alarm;
    }

    @NotNull
    public final ProtocolParser.ShortStatus getAlarmInfo() {
        return alarmInfo;
    }

}
