package app.ui.state.callback;

import android.content.Context;
import android.view.View;

import app.resid.LayoutIds;

import com.kingja.loadsir.callback.Callback;

public class LoadingCallback extends Callback {

    @Override
    public int onCreateView() {
        return LayoutIds.layoutLoading;
    }

    /**
     * With true, a tap on the loading view does not start another load.
     */
    @Override
    public boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
