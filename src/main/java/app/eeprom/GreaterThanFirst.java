/*
 * Reports whether the first number is strictly greater than the second; WgVersionUtil.SpecTable
 * pairs it with the WG101 entry at 2.8, level 1.
 */
package app.eeprom;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class GreaterThanFirst extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final GreaterThanFirst INSTANCE = new GreaterThanFirst();

    public GreaterThanFirst() {
        super(2);
    }

    @NotNull
    public final Boolean invoke(double left, double right) {
        // Strict test: 2.8 against 2.8 gives false, as does any NaN operand.
        return Boolean.valueOf(left > right);
    }

    @Override
    public Object invoke(Object left, Object right) {
        return invoke(((Number) left).doubleValue(), ((Number) right).doubleValue());
    }
}
