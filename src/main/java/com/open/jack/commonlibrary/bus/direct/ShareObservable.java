/*
 * Delivers posted values to listeners tied to lifecycle owners, on top of java.util.Observable.
 * observe subscribes this object to the owner's lifecycle, wraps the listener in an
 * ObservableAdapter, stores it under the owner's simple class name and adds it as an observer.
 * post notifies each adapter still added, and onDestroy uses the destroyed owner's simple class
 * name to remove its entry.
 */
package com.open.jack.commonlibrary.bus.direct;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.livedata.share.ChangeListener;
import app.livedata.share.ObservableAdapter;

import java.util.HashMap;
import java.util.Observable;

public class ShareObservable<T> extends Observable implements DefaultLifecycleObserver {
    public HashMap<String, ObservableAdapter> ownerObservers = new HashMap<>();

    public ShareObservable() {
    }

    public void observe(LifecycleOwner lifecycleOwner, ChangeListener<T> listener) {
        lifecycleOwner.getLifecycle().addObserver(this);
        String className = lifecycleOwner.getClass().getSimpleName();
        ObservableAdapter<T> observerAdapter = new ObservableAdapter<>(listener);
        ownerObservers.put(className, observerAdapter);
        addObserver(observerAdapter);
    }

    public void post(T obj) {
        // notifyObservers sends nothing unless the changed flag is set, and it clears the flag
        // afterwards.
        setChanged();
        notifyObservers(obj);
    }

    public final void unregister(String lifecycleOwnerClassName) {
        ObservableAdapter observerAdapter = ownerObservers.get(lifecycleOwnerClassName);
        if (null != observerAdapter) {
            ownerObservers.remove(lifecycleOwnerClassName);
            deleteObserver(observerAdapter);
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        String className = owner.getClass().getSimpleName();
        unregister(className);
    }
}
