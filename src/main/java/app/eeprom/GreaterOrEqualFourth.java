package app.eeprom;

import g.a0.c.p;
import g.a0.d.m;

import org.jetbrains.annotations.NotNull;

/**
 * Singleton for the WG103 table's 1.1 entry; inclusive, so equal operands give true.
 */
public final class GreaterOrEqualFourth extends m implements p {
    public static final GreaterOrEqualFourth INSTANCE = new GreaterOrEqualFourth();

    public GreaterOrEqualFourth() {
        super(2);
    }

    @NotNull
    public final Boolean invoke(double left, double right) {
        return Boolean.valueOf(left >= right);
    }

    @Override
    public Object invoke(Object left, Object right) {
        // Non-Number arguments throw ClassCastException.
        return invoke(((Number) left).doubleValue(), ((Number) right).doubleValue());
    }
}
