/*
 * Stateless arity-one handler with an empty body. The fragment passes the shared INSTANCE as the
 * "否" action of the first export prompt, before any auto-loading, so choosing it only returns
 * Unit.
 */
package com.peltarel.fire.wireless_module.home.functions.topo;

import d.a.a.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ExportDeclineAction extends Lambda implements Function1 {

    public static final ExportDeclineAction INSTANCE = new ExportDeclineAction();

    public final void onNegativeClick(@NotNull c_2 it) {
    }

    public ExportDeclineAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        onNegativeClick((c_2) o);
        return Unit.INSTANCE;
    }
}
