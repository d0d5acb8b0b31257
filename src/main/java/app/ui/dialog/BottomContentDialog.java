package app.ui.dialog;

import android.content.Context;
import android.view.View;

import app.share.sheet.CustomContentDialog;

/**
 * A CustomContentDialog whose content is a view built beforehand.
 */
public class BottomContentDialog extends CustomContentDialog {
    public BottomContentDialog(Context context, View content) {
        super(context, parent -> content);
    }
}
