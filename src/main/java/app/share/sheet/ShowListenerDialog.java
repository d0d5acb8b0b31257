/*
 * A Dialog that registers itself as its own show listener and forwards each show event to the
 * listener stored last. The override of setOnShowListener only stores the listener, so later
 * callers cannot replace this forwarding.
 */
package app.share.sheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class ShowListenerDialog extends Dialog implements DialogInterface.OnShowListener {

    public DialogInterface.OnShowListener showListener;

    public ShowListenerDialog(Context context, int themeResId) {
        super(context, themeResId);
        // This calls the base setter directly, because the override below only assigns the field.
        super.setOnShowListener(this);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (showListener != null) {
            showListener.onShow(dialog);
        }
    }

    @Override
    public void setOnShowListener(OnShowListener listener) {
        showListener = listener;
    }
}
