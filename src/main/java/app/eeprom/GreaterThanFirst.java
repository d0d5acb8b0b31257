package app.eeprom;

import g.a0.c.p;
import g.a0.d.m;

import org.jetbrains.annotations.NotNull;

/**
 * Singleton for the WG101 table's 2.8 entry; strict, so equal operands give false.
 */
public final class GreaterThanFirst extends m implements p {
    public static final GreaterThanFirst INSTANCE = new GreaterThanFirst();

    public GreaterThanFirst() {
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
