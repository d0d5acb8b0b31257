/*
 * Stand-in for the LoadSir library (com.kingja.loadsir), which no registry serves: only the
 * members this app calls, written from its callers. A Callback is one state view (no data,
 * error, ...) that a LoadService can show in place of its target view.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {

    /** Receives taps on a state view that the callback did not handle itself. */
    public interface OnReloadListener {
        void onReload(View v);
    }

    /** The layout of this state view. */
    public abstract int onCreateView();

    /** Returns true when the callback handled the tap itself, so the reload listener is not called. */
    public boolean onReloadEvent(Context context, View view) {
        return false;
    }
}
