/*
 * Holds an Android SparseArray that maps integer keys to ProtocolParser.CodeRange values. The
 * constructor rejects null through the Kotlin runtime check, and the getter returns the stored
 * array.
 */
package app.alarm.model;


import kotlin.jvm.internal.Intrinsics;
import android.util.SparseArray;

import app.device.protocol.parse.ProtocolParser;

import org.jetbrains.annotations.NotNull;

public final class RegisteredDeviceHolder {

    @NotNull
    public SparseArray<ProtocolParser.CodeRange> regDevices;

    public RegisteredDeviceHolder(@NotNull SparseArray<ProtocolParser.CodeRange> mRegDevices) {
        Intrinsics.checkNotNullParameter(mRegDevices, "mRegDevices");
        this.regDevices = mRegDevices;
    }

    @NotNull
    public final SparseArray<ProtocolParser.CodeRange> getRegDevices() {
        return regDevices;
    }

}
