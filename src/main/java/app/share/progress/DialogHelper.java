package app.share.progress;

import android.content.Context;

import d.a.a.c_2;

import d.k.a.edittext.DialogStringIds;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DialogHelper {
  @NotNull
  public static final DialogHelper INSTANCE = new DialogHelper();

  /**
   * Default-argument bridge: bit 4 in mask means callback was omitted and becomes null. marker is
   * ignored.
   */
  public static void showMessageDefault(DialogHelper helper, Context context, String message, Function0 callback, int mask, Object marker) {
    if ((mask & 4) != 0) {
      callback = null;
    }

    helper.showMessage(context, message, callback);
  }

  /**
   * Shows a titled dialog with the message and a confirm button. callback may be null;
   * ShowMessageCallback then does nothing.
   */
  public final void showMessage(@NotNull Context cxt, @NotNull String message, @Nullable Function0<? extends Object> callback) {
    Intrinsics.f(cxt, "cxt");
    Intrinsics.f(message, "message");
    c_2 dialog = new c_2(cxt, null, 2, null);
    c_2.x(dialog, DialogStringIds.titleText, null, 2, null);
    dialog.b(false);
    c_2.o(dialog, null, message, null, 5, null);
    c_2.u(dialog, DialogStringIds.confirmText, null, new ShowMessageCallback(callback), 2, null);
    dialog.show();
  }

  /**
   * Same as showMessage plus a cancel button. onClickSure is required and wrapped in
   * ShowConfirmCallback.
   */
  public final void showConfirm(@NotNull Context cxt, @NotNull String message, @NotNull Function0<? extends Object> onClickSure) {
    Intrinsics.f(cxt, "cxt");
    Intrinsics.f(message, "message");
    Intrinsics.f(onClickSure, "onClickSure");
    c_2 dialog = new c_2(cxt, null, 2, null);
    c_2.x(dialog, DialogStringIds.titleText, null, 2, null);
    dialog.b(false);
    c_2.o(dialog, null, message, null, 5, null);
    c_2.q(dialog, DialogStringIds.cancelText, null, null, 6, null);
    c_2.u(dialog, DialogStringIds.confirmText, null, new ShowConfirmCallback(onClickSure), 2, null);
    dialog.show();
  }
}
