/*
 * LoadSir state that shows the error layout and returns true from onReloadEvent when that view is
 * clicked.
 */
package app.ui.state.callback;

import android.content.Context;
import android.view.View;

import app.resid.LayoutIds;

import com.kingja.loadsir.callback.Callback;

public class ErrorCallback extends Callback {

    @Override
    public int onCreateView() {
        return LayoutIds.layoutError;
    }

    @Override
    public boolean onReloadEvent(Context context, View view)  {
        // 返回 true，表示已处理重试点击
        return true;
    }
}
