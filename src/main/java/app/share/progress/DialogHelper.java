/*
 * Shows modal MaterialDialog prompts with a fixed title. Back press and outside touch cannot
 * dismiss them. showMessage shows one button and showConfirm shows two. Each positive button wraps
 * the caller's action in a callback object, ShowMessageCallback or ShowConfirmCallback, and the
 * dialog calls that object on click.
 */
package app.share.progress;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;

import d.k.a.edittext.DialogStringIds;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DialogHelper {
  @NotNull
  public static final DialogHelper INSTANCE = new DialogHelper();

  /**
   * This is a default-argument bridge. When bit 4 of mask is set, the callback is replaced by
   * null, so mask 4 shows the message with no click action and mask 0 keeps the caller's callback.
   * marker is not read.
   */
  public static void showMessageDefault(DialogHelper helper, Context context, String message, Function0 callback, int mask, Object marker) {
    if ((mask & 4) != 0) {
      callback = null;
    }

    helper.showMessage(context, message, callback);
  }

  public final void showMessage(@NotNull Context cxt, @NotNull String message, @Nullable Function0<? extends Object> callback) {
    Intrinsics.checkNotNullParameter(cxt, "cxt");
    Intrinsics.checkNotNullParameter(message, "message");
    MaterialDialog dialog = new MaterialDialog(cxt, ModalDialog.INSTANCE);
    dialog.title(DialogStringIds.titleText, null);
    dialog.cancelable(false);
    dialog.message(null, message, null);
    // The callback is optional here, and ShowMessageCallback checks it for null before running it.
    dialog.positiveButton(DialogStringIds.confirmText, null, new ShowMessageCallback(callback));
    dialog.show();
  }

  public final void showConfirm(@NotNull Context cxt, @NotNull String message, @NotNull Function0<? extends Object> onClickSure) {
    Intrinsics.checkNotNullParameter(cxt, "cxt");
    Intrinsics.checkNotNullParameter(message, "message");
    Intrinsics.checkNotNullParameter(onClickSure, "onClickSure");
    MaterialDialog dialog = new MaterialDialog(cxt, ModalDialog.INSTANCE);
    dialog.title(DialogStringIds.titleText, null);
    dialog.cancelable(false);
    dialog.message(null, message, null);
    // The negative button gets no click action, so tapping it never runs onClickSure.
    dialog.negativeButton(DialogStringIds.cancelText, null, null);
    dialog.positiveButton(DialogStringIds.confirmText, null, new ShowConfirmCallback(onClickSure));
    dialog.show();
  }
}
