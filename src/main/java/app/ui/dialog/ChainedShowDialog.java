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
     * Stores the listener and never passes it on to Dialog, which is given this dialog instead, so
     * it runs through this dialog's onShow. A null listener makes onShow do nothing.
     */
    @Override
    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        this.showListener = listener;
        super.setOnShowListener(this);
    }
}
