/*
 * Holds a string and a charset, and encodes the string only when toBytes is called.
 */
package app.ble.payload;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;

import org.jetbrains.annotations.NotNull;

public final class TextPayload implements Payload {
    @NotNull
    public final String msg;
    @NotNull
    public final Charset charset;

    @Override
    @NotNull
    public byte[] toBytes() {
        String text = this.msg;
        Charset charset = this.charset;
        // Encoding runs on every call, so each call returns a new array; characters the charset
        // cannot map become its replacement bytes.
        byte[] bytes = text.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    public TextPayload(@NotNull String msg, @NotNull Charset charset) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(charset, "charset");

        this.msg = msg;
        this.charset = charset;
    }


}
