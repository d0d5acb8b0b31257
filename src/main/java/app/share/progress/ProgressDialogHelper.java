package app.share.progress;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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
     * Shows the dialog, with the message as its title when one is given.
     */
    public final void showDialog(@Nullable String message) {
        if (message != null) {
            setTitle(message);
        }
        if (!isShowing()) {
            show();
        }
    }

    /**
     * Bit 1 of mask means the message was omitted: none.
     */
    public static void showDialog$default(ProgressDialogHelper dialog, String message, int mask, Object marker) {
        dialog.showDialog((mask & 1) != 0 ? null : message);
    }

    public final void updateMessage(@Nullable String message) {
        setTitle(message);
    }
}
