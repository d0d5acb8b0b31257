/*
 * Byte-to-hex function that bytesToHexOrSize hands to joinToString, turning each byte into two
 * uppercase hex digits. invoke unboxes the element as a Number and delegates to formatByte.
 */
package app.ui.binding;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.NotNull;

public final class LimitedHexMapper extends Lambda implements Function1 {
    public static final LimitedHexMapper INSTANCE = new LimitedHexMapper();

    public LimitedHexMapper() {
        super(1);
    }

    @NotNull
    public final CharSequence formatByte(byte it) {
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String str = "%02X";
        Object[] args = {Byte.valueOf(it)};
        // For a Byte, %X prints the unsigned value, so -1 yields "FF" and 10 yields "0A".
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
