package app.eeprom;

import g.a0.c.p;
import g.a0.d.m;

import org.jetbrains.annotations.NotNull;

/**
 * Singleton for the WG102 table's 0.1 entry; strict, so equal operands give false.
 */
public final class GreaterThanSecond extends m implements p {
    public static final GreaterThanSecond INSTANCE = new GreaterThanSecond();

    public GreaterThanSecond() {
        super(2);
    }

    @NotNull
    public final Boolean invoke(double left, double right) {
        return Boolean.valueOf(left > right);
    }

    @Override
    public Object invoke(Object left, Object right) {
        // Non-Number arguments throw ClassCastException.
        return invoke(((Number) left).doubleValue(), ((Number) right).doubleValue());
    }
}
