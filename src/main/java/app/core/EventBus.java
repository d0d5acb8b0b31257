/*
 * Posts an event to the ObservableBus observable registered under a key, typed as Object. The
 * singleton is reachable directly or through Companion.getInstance, which returns the same
 * INSTANCE.
 */
package app.core;

import app.livedata.share.ObservableBus;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class EventBus {
    @NotNull
    public static final EventBus INSTANCE = new EventBus();
    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final EventBus getInstance() {
        return INSTANCE;
    }

    public final void post(@NotNull Object event, @NotNull String key) {
        ObservableBus.getInstance().getObservable(key, Object.class).post(event);
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final EventBus getInstance() {
            return EventBus.getInstance();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
