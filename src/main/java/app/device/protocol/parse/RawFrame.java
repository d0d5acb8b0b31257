package app.device.protocol.parse;

import g.a0.d.g_2;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the command byte and the bytes after it, stored as given.
 */
public final class RawFrame {
    // 命令
    public final byte cmdCode;

    @NotNull
    public final byte[] data;


    public RawFrame(byte cmd, byte[] data) {
        this.cmdCode = cmd;
        this.data = data;
    }

    /**
     * The marker argument is ignored.
     */
    public RawFrame(byte cmd, byte[] data, g_2 marker) {
        this(cmd, data);
    }

    @NotNull
    public final byte[] getData() {
        return data;
    }

    @Override
    @NotNull
    public String toString() {
        return "cmd:" + (((int) this.cmdCode) & 255);
    }
}
