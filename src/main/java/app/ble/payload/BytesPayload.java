package app.ble.payload;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * byte 数组形式的数据
 */
public final class BytesPayload implements Payload {
    @NotNull
    public byte[] bytes;

    @Override
    @NotNull
    public byte[] toBytes() {
        return this.bytes;
    }

    /**
     * The array is kept by reference, so later changes to it show in toBytes.
     */
    public BytesPayload(@NotNull byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        this.bytes = bytes;
    }
}
