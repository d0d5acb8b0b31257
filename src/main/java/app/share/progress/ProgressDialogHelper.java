package app.share.progress;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import org.jetbrains.annotations.NotNull;

/**
 * The waiting dialog: a spinner shown over the page while the app waits for an answer.
 */
public class ProgressDialogHelper extends Dialog {

    public ProgressDialogHelper(@NotNull Context context, int themeRes, boolean cancelable, int dialogType) {
        super(context, themeRes);
        setCancelable(cancelable);
        setContentView(new ProgressBar(context));
    }

    /**
     * Closes the dialog if it is on screen.
     */
    public final void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Shows the dialog. This is Kotlin's default-argument form (mask bit 1: no message); the
     * spinner carries no text, so the message is not shown.
     */
    public static void show(@NotNull ProgressDialogHelper dialog, String message, int mask, Object marker) {
        dialog.show();
    }
}
