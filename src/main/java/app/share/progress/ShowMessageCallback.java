/*
 * Adapts an optional no-argument action into the one-argument handler MaterialDialog calls on a
 * button click. invoke casts its argument to MaterialDialog, runs the action only when one was
 * given, and returns Unit. showMessage builds it with null when no callback is passed, and then a
 * click runs nothing.
 */
package app.share.progress;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ShowMessageCallback extends Lambda implements Function1 {
  public final Function0<Object> callback;

  public final void handleClick(@NotNull MaterialDialog it) {
    Intrinsics.checkNotNullParameter(it, "it");
    Function0 action = this.callback;
    if (action != null) {
      action.invoke();
    }

  }

  @Override
  public Object invoke(Object dialog) {
    this.handleClick((MaterialDialog)dialog);
    return Unit.INSTANCE;
  }

  public ShowMessageCallback(Function0<? extends Object> callback) {
    super(1);
    this.callback = (Function0<Object>)callback;
  }
}
