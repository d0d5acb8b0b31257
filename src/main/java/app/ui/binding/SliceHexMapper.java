/*
 * Formats bytes as two uppercase hex digits for bytesToHex, which joins them with no separator.
 * invoke accepts any boxed Number, narrows it to a byte and delegates to formatByte.
 */
package app.ui.binding;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.NotNull;

public final class SliceHexMapper extends Lambda implements Function1 {
    public static final SliceHexMapper INSTANCE = new SliceHexMapper();

    public SliceHexMapper() {
        super(1);
    }

    @NotNull
    public final CharSequence formatByte(byte it) {
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String str = "%02X";
        Object[] args = {Byte.valueOf(it)};
        // Negative bytes come out unsigned: -128 gives "80".
        String formatted = String.format(str, Arrays.copyOf(args, 1));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
        return formatted;
    }

    @Override
    public Object invoke(Object obj) {
        // An element that is not a Number throws ClassCastException.
        return formatByte(((Number) obj).byteValue());
    }
}
