/*
 * Kotlin Function0 whose invoke builds a new Counter; Counter's static block hands this shared
 * instance to lazy, which calls it at most once.
 */
package app.ble.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class CounterInitializer extends kotlin.jvm.internal.Lambda<Counter> implements kotlin.jvm.functions.Function0<Counter> {
    public static final CounterInitializer instance = new CounterInitializer();

    @Override
    @NotNull
    public final Counter invoke() {
        return new Counter();
    }

    public CounterInitializer() {
        super(0);
    }
}
