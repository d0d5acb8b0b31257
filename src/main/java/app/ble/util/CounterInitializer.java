package app.ble.util;

import g.a0.c.a;
import g.a0.d.m;

import org.jetbrains.annotations.NotNull;

public final class CounterInitializer extends m<Counter> implements a<Counter> {
    public static final CounterInitializer instance = new CounterInitializer();

    @Override
    @NotNull
    public final Counter invoke() {
        // Each invoke builds a new Counter whose value starts at 0.
        return new Counter();
    }

    public CounterInitializer() {
        super(0);
    }
}
