/*
 * LoadSir state that shows the no-data layout; a reload click writes a debug log line and then
 * gets the base Callback's default handling.
 */
package app.ui.state.callback;

import android.content.Context;
import android.util.Log;
import android.view.View;

import app.resid.LayoutIds;

import com.kingja.loadsir.callback.Callback;

public class NoDataCallback extends Callback {

    @Override
    public int onCreateView() {
        return LayoutIds.layoutNoData;
    }

    @Override
    public boolean onReloadEvent(Context context, View view) {
        Log.d("NoDataCallback", "onReloadEvent: " );
        return super.onReloadEvent(context, view);
    }

}
