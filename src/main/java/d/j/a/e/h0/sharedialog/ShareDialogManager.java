/*
 * Tracks one share dialog for the whole process: showDialog builds a cancelable type-1 dialog with
 * the given theme and keeps it through a weak reference, and dismiss closes it if it is still
 * reachable.
 */
package d.j.a.e.h0.sharedialog;

import android.content.Context;

import app.share.progress.ProgressDialogHelper;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShareDialogManager {
    /**
     * Weak, so the manager does not keep a dialog and its Context alive; each showDialog
     * overwrites it, so dismiss only reaches the latest dialog.
     */
    @Nullable
    public static WeakReference<ShareDialog> dialogRef;
    @NotNull
    public static final ShareDialogManager INSTANCE = new ShareDialogManager();

    @NotNull
    public final ShareDialog showDialog(@NotNull Context cxt, int themeResId) {
        ShareDialog dialog = (new ShareDialog.Builder(cxt)).setDialogType(1).setThemeRes(themeResId).setCancelable(true).build();
        dialogRef = new WeakReference<>(dialog);

        return dialog;
    }

    public final void dismiss() {
        WeakReference<ShareDialog> dialogRef = ShareDialogManager.dialogRef;
        ProgressDialogHelper dialog;
        if (dialogRef != null) {
            dialog = dialogRef.get();
        } else {
            dialog = null;
        }

        if (dialog != null) {
            dialog.dismissDialog();
        }

        // Cleared in every case, including when the dialog had already been collected.
        ShareDialogManager.dialogRef = null;
    }
}
