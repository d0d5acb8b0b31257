/*
 * Adapts a no-argument action into the one-argument click handler MaterialDialog expects. invoke
 * casts its argument to MaterialDialog, runs the action and returns Unit. showConfirm always
 * passes a non-null action, so handleClick calls it without a null check.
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

public final class ShowConfirmCallback extends Lambda implements Function1 {
  public final Function0<Object> callback;

  public final void handleClick(@NotNull MaterialDialog it) {
    Intrinsics.checkNotNullParameter(it, "it");
    ((Function0)this.callback).invoke();
  }

  @Override
  public Object invoke(Object dialog) {
    this.handleClick((MaterialDialog)dialog);
    return Unit.INSTANCE;
  }

  public ShowConfirmCallback(Function0<? extends Object> callback) {
    super(1);
    this.callback = (Function0<Object>)callback;
  }
}
