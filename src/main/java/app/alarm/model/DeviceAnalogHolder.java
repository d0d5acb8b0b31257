/*
 * Holds one ProtocolParser.DateTimeInfo in the field deviceAnalog. The constructor rejects null
 * through the Kotlin runtime check, and the getter returns the object unchanged.
 */
package app.alarm.model;


import kotlin.jvm.internal.Intrinsics;
import app.device.protocol.parse.ProtocolParser;

import org.jetbrains.annotations.NotNull;

public final class DeviceAnalogHolder {

    @NotNull
    public ProtocolParser.DateTimeInfo deviceAnalog;

    public DeviceAnalogHolder(@NotNull ProtocolParser.DateTimeInfo deviceAnalog) {
        Intrinsics.checkNotNullParameter(deviceAnalog, "deviceAnalog");
        this.deviceAnalog = deviceAnalog;
    }

    @NotNull
    public final ProtocolParser.DateTimeInfo getDeviceAnalog() {
        return deviceAnalog;
    }

}
