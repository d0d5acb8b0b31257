/*
 * Stateless arity-one handler with an empty body. The fragment uses the shared INSTANCE as the
 * "取消" choice after a node-detail request times out, so cancelling only returns Unit and sends
 * nothing.
 */
package com.peltarel.fire.wireless_module.home.functions.topo;

import d.a.a.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class NoOpNodeDialogAction extends Lambda implements Function1 {

    public static final NoOpNodeDialogAction INSTANCE = new NoOpNodeDialogAction();

    public final void onNegativeClick(@NotNull c_2 it) {
    }

    public NoOpNodeDialogAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o1) {
        onNegativeClick((c_2) o1);
        return Unit.INSTANCE;
    }
}
