package app.ui.dialog;

import android.content.Context;
import android.view.View;

import app.share.sheet.CustomContentDialog;

import org.jetbrains.annotations.NotNull;

/**
 * A CustomContentDialog around a view that already exists.
 */
public class BottomContentDialog extends CustomContentDialog {
    public BottomContentDialog(@NotNull Context context, @NotNull View contentView) {
        super(context, parent -> contentView);
    }
}
