package app.share.progress;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The waiting dialog: a spinner shown over the page while the app waits for an answer.
 */
public class ProgressDialogHelper extends Dialog {
    private final TextView messageView;


    public ProgressDialogHelper(@NotNull Context context, int themeRes, boolean cancelable, int dialogType) {
        super(context, themeRes);
        setCancelable(cancelable);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.addView(new ProgressBar(context));
        messageView = new TextView(context);
        content.addView(messageView);
        setContentView(content);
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
     * The text shown under the spinner.
     */
    public final void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * Shows the given waiting dialog.
     */
    public static void showDialog(@NotNull ProgressDialogHelper dialog) {
        dialog.show();
    }

    /**
     * Shows the dialog, with the message under the spinner when one is given.
     */
    public final void showDialog(@Nullable String message) {
        if (message != null) {
            setMessage(message);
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
        setMessage(message);
    }
}
