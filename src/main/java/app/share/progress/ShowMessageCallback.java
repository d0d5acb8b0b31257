package app.share.progress;

import d.a.a.c_2;

import g.Unit;
import g.a0.c.Function0;
import g.a0.c.Function1;
import g.a0.d.Intrinsics;
import g.a0.d.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Adapts an optional action to a one-argument callback taking the dialog. A null action makes it a
 * no-op; the result is always Unit.
 */
public final class ShowMessageCallback extends Lambda implements Function1 {
  public final Function0<Object> callback;

  public final void handleClick(@NotNull c_2 it) {
    Intrinsics.f(it, "it");
    Function0 action = this.callback;
    if (action != null) {
      action.invoke();
    }

  }

  @Override
  public Object invoke(Object dialog) {
    this.handleClick((c_2)dialog);
    return Unit.INSTANCE;
  }

  public ShowMessageCallback(Function0<? extends Object> callback) {
    super(1);
    this.callback = (Function0<Object>)callback;
  }
}
