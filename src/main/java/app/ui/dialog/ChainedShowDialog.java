package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 将onShow转发给外部设置的showListener的弹窗
 */
public class ChainedShowDialog extends Dialog implements DialogInterface.OnShowListener {

    public DialogInterface.OnShowListener showListener;

    public ChainedShowDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        DialogInterface.OnShowListener listener = this.showListener;
        if (listener != null) {
            listener.onShow(dialog);
        }
    }

    /**
     * Only stores the listener and never passes it on to Dialog, so it runs only when onShow is
     * called on this dialog. A null listener makes onShow do nothing.
     */
    @Override
    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        this.showListener = listener;
    }
}
