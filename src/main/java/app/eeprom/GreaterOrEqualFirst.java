/*
 * Reports whether the first number is at least the second; WgVersionUtil.SpecTable pairs it with
 * the WG101 entry at 3.0, level 20.
 */
package app.eeprom;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class GreaterOrEqualFirst extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final GreaterOrEqualFirst INSTANCE = new GreaterOrEqualFirst();

    public GreaterOrEqualFirst() {
        super(2);
    }

    @NotNull
    public final Boolean invoke(double left, double right) {
        // Equal values give true, so 3.0 against 3.0 passes; a NaN operand makes the result false.
        return Boolean.valueOf(left >= right);
    }

    @Override
    public Object invoke(Object left, Object right) {
        return invoke(((Number) left).doubleValue(), ((Number) right).doubleValue());
    }
}
