/*
 * Stateless arity-one handler with an empty body. The fragment uses the shared INSTANCE as the
 * "取消" choice after a DEVINFO request times out, so cancelling only returns Unit and sends
 * nothing.
 */
package com.peltarel.fire.wireless_module.home.functions.topo;

import d.a.a.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class NoOpDialogAction extends Lambda implements Function1 {

    public static final NoOpDialogAction INSTANCE = new NoOpDialogAction();

    public final void onNegativeClick(@NotNull c_2 it) {
    }

    public NoOpDialogAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        onNegativeClick((c_2) o);
        return Unit.INSTANCE;
    }
}
