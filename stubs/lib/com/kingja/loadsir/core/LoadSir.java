/*
 * Stand-in for the LoadSir library (com.kingja.loadsir), which no registry serves: only the
 * members this app calls, written from its callers. LoadSir holds the state callbacks and wraps a
 * target view so that they can be shown in its place.
 */
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static volatile LoadSir defaultInstance;
    final List<Callback> callbacks;

    private LoadSir(List<Callback> callbacks) {
        this.callbacks = callbacks;
    }

    public static LoadSir getDefault() {
        if (defaultInstance == null) {
            synchronized (LoadSir.class) {
                if (defaultInstance == null) {
                    defaultInstance = new Builder().build();
                }
            }
        }
        return defaultInstance;
    }

    /** Wraps the target view; its state views are shown through the returned service. */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        return new LoadService<>((android.view.View) target, callbacks, onReloadListener);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public LoadSir build() {
            return new LoadSir(callbacks);
        }
    }
}
