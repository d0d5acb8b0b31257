/*
 * Process-wide counter whose next returns values that wrap within 0 to 255. It is reached through
 * Companion.getInstance, which builds the single instance lazily with CounterInitializer on first
 * use.
 */
package app.ble.util;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

@Deprecated
public final class Counter {
    @NotNull
    public static final kotlin.Lazy<Counter> instanceLazy;
    /**
     * Volatile so that getValue sees writes from other threads without locking.
     */
    public volatile int value;
    @NotNull
    public static final Counter.Companion Companion = new Counter.Companion(null);


    public final int getValue() {
        return this.value;
    }

    public final int next() {
        synchronized(this){
            int current = this.value;
            value = current + 1;

            // Example: value 255 becomes 256, then 256 % 256 = 0 is stored and returned; starting
            // from 0, the first call returns 1.
            int nextValue = this.value % 256;
            if(this.value != nextValue) {
                this.value = nextValue;    // 防止溢出  循环
            }

            return nextValue;
        }

    }


    public final void setValue(int value) {
        this.value = value;
    }


    @NotNull
    public static final kotlin.Lazy getInstanceLazy() {
        return instanceLazy;
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final Counter getInstance() {
            return (Counter) getInstanceLazy().getValue();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        instanceLazy = kotlin.LazyKt.lazy(CounterInitializer.instance);
    }
}
