/*
 * Holds a file header: the command, a type byte, a 4-byte size and an MD5 array, plus totalSize.
 * getFileSize decodes size on every call, while totalSize is a separate mutable int set by the
 * caller. parseFileInfo fills totalSize from the same size bytes, so the two agree unless
 * totalSize is changed later.
 */
package app.device.protocol.parse;

import app.codec.ByteUtilsKt;
import app.core.Logger;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class FileInfoFrame {
    // 命令
    public final byte cmdCode;
    // 文件类型
    public final byte type;
    // 文件大小
    @NotNull
    public final byte[] size;
    // 文件 MD5 校验值
    @NotNull
    public final byte[] md5;
    public int totalSize;


    public FileInfoFrame(byte cmd, byte type, byte[] size, byte[] md5, int totalSize) {
        this.cmdCode = cmd;
        this.type = type;
        this.size = size;
        this.md5 = md5;
        this.totalSize = totalSize;
        Logger.INSTANCE.debug("文件总共Size:" + getFileSize());

    }

    public FileInfoFrame(byte cmd, byte type, byte[] size, byte[] md5, int totalSize, DefaultConstructorMarker marker) {
        this(cmd, type, size, md5, totalSize);
    }


    public final int getFileSize() {
        return ByteUtilsKt.readUInt32Le(size);
    }

    @Override
    @NotNull
    public String toString() {
        // Command and type are masked to unsigned values, and md5 prints as signed byte values.
        return "cmd:" + (cmdCode & 255) + " type:" + (type & 255) + " FileSize:" + getFileSize() + " md5:" + Arrays.toString(md5) + " totalSize:" + totalSize;
    }
}
