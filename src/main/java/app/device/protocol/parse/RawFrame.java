/*
 * Holds a command byte and the unparsed bytes after it, as built by parseRawFrame; data is stored
 * as given and returned by getData.
 */
package app.device.protocol.parse;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class RawFrame {
    // 命令
    public final byte cmdCode;

    @NotNull
    public final byte[] data;


    public RawFrame(byte cmd, byte[] data) {
        this.cmdCode = cmd;
        this.data = data;
    }

    public RawFrame(byte cmd, byte[] data, DefaultConstructorMarker marker) {
        this(cmd, data);
    }

    @NotNull
    public final byte[] getData() {
        return data;
    }

    @Override
    @NotNull
    public String toString() {
        // Masks the command, so (byte)0x80 prints cmd:128.
        return "cmd:" + (((int) this.cmdCode) & 255);
    }
}
