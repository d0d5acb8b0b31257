/*
 * Per-byte formatter that bytesToHexFrom uses when converting the bytes after from. Each byte
 * becomes two uppercase hex digits, and invoke narrows its boxed Number argument before
 * formatting.
 */
package app.ui.binding;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.NotNull;

public final class TailHexMapper extends Lambda implements Function1 {
    public static final TailHexMapper INSTANCE = new TailHexMapper();

    public TailHexMapper() {
        super(1);
    }

    @NotNull
    public final CharSequence formatByte(byte it) {
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String str = "%02X";
        Object[] args = {Byte.valueOf(it)};
        // A value of 255 narrowed to a byte becomes -1 and prints as "FF", while 5 prints as "05".
        String formatted = String.format(str, Arrays.copyOf(args, 1));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
        return formatted;
    }

    @Override
    public Object invoke(Object obj) {
        // Elements arrive boxed from the dropped list, and an element that is not a Number throws
        // ClassCastException.
        return formatByte(((Number) obj).byteValue());
    }
}
