package app.alarm.model;

import app.device.protocol.parse.ProtocolParser;

import org.jetbrains.annotations.NotNull;

/**
 * Wraps one DeviceStatus; the constructor keeps the given object itself, not a copy.
 */
public final class AlarmHolder {

    @NotNull
    public ProtocolParser.DeviceStatus alarm;

    public AlarmHolder(@NotNull ProtocolParser.DeviceStatus alarm) {
        g.a0.d.l.f(alarm, "alarm");
        this.alarm = alarm;
    }

    @NotNull
    public final ProtocolParser.DeviceStatus getAlarm() {
        return alarm;
    }

}
