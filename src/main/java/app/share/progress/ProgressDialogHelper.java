package app.share.progress;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

/**
 * The waiting dialog: a spinner shown over the page while the app waits for an answer, with an
 * optional line of text under it.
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
        updateMessage(message);
    }

    /** Shows the dialog with the given text under the spinner. */
    public final void show(String message) {
        updateMessage(message);
        show();
    }

    /** Replaces the text under the spinner; an empty or null text hides the line. */
    public final void updateMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the given waiting dialog.
     */
    public static void showDialog(@NotNull ProgressDialogHelper dialog) {
        dialog.show();
    }

    /**
     * Shows the dialog. This is Kotlin's default-argument form: mask bit 1 leaves the message as
     * it was.
     */
    public static void show(@NotNull ProgressDialogHelper dialog, String message, int mask, Object marker) {
        if ((mask & 1) == 0) {
            dialog.updateMessage(message);
        }
        dialog.show();
    }
}
