package app.ble.payload;

import g.a0.d.l;

import org.jetbrains.annotations.NotNull;

/**
 * byte 数组形式的数据
 */
public final class BytesPayload implements Payload {
    @NotNull
    public byte[] bytes;

    @Override
    @NotNull
    public byte[] getBytes2() {
        return this.bytes;
    }

    /**
     * The array is kept by reference, so later changes to it show in getBytes2.
     */
    public BytesPayload(@NotNull byte[] bytes) {
        l.f(bytes, "bytes");
        this.bytes = bytes;
    }
}
