/*
 * Holds the replaceable function that turns a ByteBuffer into a ParseResult, which defaults to the
 * magic-byte dispatcher. It also holds lastMagic, the static byte that the dispatcher reads and
 * writes between calls.
 */
package com.peltarel.fire.wireless_module.ble.protocol.parse;

import d.k.a.c.k.ParseResult;

import g.a0.c.Function1;
import g.a0.d.Intrinsics;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProtocolPredict {

    /**
     * Null until the dispatcher records a magic; while it is null, the scan accepts either magic
     * byte.
     */
    @Nullable   // 跳过的时候下就这里有意义了
    static Byte lastMagic = null;

    @NotNull
    public static final ProtocolPredict INSTANCE = new ProtocolPredict();

    @NotNull
    private static Function1<? super ByteBuffer,? extends ParseResult> predict = ProtocolPredict$predict$1.INSTANCE;

    private ProtocolPredict() {
    }
    @NotNull
    public final Function1<ByteBuffer,ParseResult> getPredict() {
        return (Function1<ByteBuffer,ParseResult>)ProtocolPredict.predict;
    }

    public final void setPredict(@NotNull Function1<? super ByteBuffer, ? extends ParseResult> predict) {
        Intrinsics.checkNotNullParameter(predict, "<set-?>");
        // The field is static, so the new function is what every later getPredict call returns.
        ProtocolPredict.predict = predict;
    }
}
