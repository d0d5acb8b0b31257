/*
 * Reports whether the first number is at least the second; WgVersionUtil.SpecTable pairs it with
 * the WG103 entry at 0.1, level 1.
 */
package app.eeprom;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class GreaterOrEqualThird extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final GreaterOrEqualThird INSTANCE = new GreaterOrEqualThird();

    public GreaterOrEqualThird() {
        super(2);
    }

    @NotNull
    public final Boolean invoke(double left, double right) {
        return Boolean.valueOf(left >= right);
    }

    @Override
    public Object invoke(Object left, Object right) {
        // Widens integers and floats alike to double; a null or non-Number argument throws.
        return invoke(((Number) left).doubleValue(), ((Number) right).doubleValue());
    }
}
