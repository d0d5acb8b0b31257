/*
 * Stand-in for the LoadSir library (com.kingja.loadsir), which no registry serves: only the
 * members this app calls, written from its callers. A LoadService puts its target view into a
 * frame and shows either the target or one callback's state view there.
 */
package com.kingja.loadsir.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.List;

public class LoadService<T> {
    private final View target;
    private final FrameLayout frame;
    private final List<Callback> callbacks;
    private final Callback.OnReloadListener onReloadListener;
    private View stateView;

    LoadService(View target, List<Callback> callbacks, Callback.OnReloadListener onReloadListener) {
        this.target = target;
        this.callbacks = callbacks;
        this.onReloadListener = onReloadListener;
        frame = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(frame, index, params);
        }
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows the state view of the registered callback of that class instead of the target. */
    public void showCallback(Class<? extends Callback> callbackClass) {
        for (Callback callback : callbacks) {
            if (callback.getClass() == callbackClass) {
                removeStateView();
                View view = LayoutInflater.from(frame.getContext()).inflate(callback.onCreateView(), frame, false);
                view.setOnClickListener(v -> {
                    if (!callback.onReloadEvent(v.getContext(), v) && onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                });
                frame.addView(view);
                stateView = view;
                target.setVisibility(View.INVISIBLE);
                return;
            }
        }
        throw new IllegalArgumentException("No callback registered for " + callbackClass.getName());
    }

    /** Shows the target again. */
    public void showSuccess() {
        removeStateView();
        target.setVisibility(View.VISIBLE);
    }

    private void removeStateView() {
        if (stateView != null) {
            frame.removeView(stateView);
            stateView = null;
        }
    }
}
