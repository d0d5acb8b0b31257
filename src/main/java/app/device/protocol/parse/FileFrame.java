/*
 * Holds one received file-body chunk: a command byte, a 3-byte index, a 2-byte size and the chunk
 * bytes, all stored as given. getIndex and getSize decode the raw arrays again on every call.
 */
package app.device.protocol.parse;

import app.codec.ByteUtilsKt;
import app.core.Logger;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class FileFrame {
    // 命令
    public final byte cmdCode;

    @NotNull
    public final byte[] index;
    @NotNull
    public final byte[] size;
    @NotNull
    public final byte[] payload;


    public FileFrame(byte cmd, byte[] index, byte[] size, byte[] data) {
        this.cmdCode = cmd;
        this.index = index;
        this.size = size;
        this.payload = data;
        // Decodes index and size right away for the log, so both arrays must already hold their
        // bytes.
        Logger.INSTANCE.debug("收到文件index:" + getIndex() + " size:" + getSize());

    }

    public FileFrame(byte cmd, byte[] index, byte[] size, byte[] data, DefaultConstructorMarker marker) {
        this(cmd, index, size, data);
    }

    public final int getIndex() {
        return ByteUtilsKt.readUInt24Le(index);
    }

    @NotNull
    public final byte[] getPayload() {
        return payload;
    }

    public final int getSize() {
        return ByteUtilsKt.readUInt16Le(size);
    }

    @Override
    @NotNull
    public String toString() {
        // Masks the command, so (byte)0xFF prints cmd:255.
        return "cmd:" + (((int) this.cmdCode) & 255);
    }
}
