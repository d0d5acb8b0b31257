/*
 * Arity-one handler given as the "取消" action of the topology-request timeout dialog. Invoking it
 * finishes the activity that hosts the fragment, which needs the fragment attached, because
 * requireActivity throws otherwise.
 */
package com.peltarel.fire.wireless_module.home.functions.topo;

import d.a.a.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class FinishActivityAction extends Lambda implements Function1 {

    public final WirelessTopologyFragment fragment;

    public final void finishHost(@NotNull c_2 it) {
        fragment.requireActivity().finish();
    }

    @Override
    public Object invoke(Object o) {
        finishHost((c_2) o);
        return Unit.INSTANCE;
    }

    public FinishActivityAction(WirelessTopologyFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
