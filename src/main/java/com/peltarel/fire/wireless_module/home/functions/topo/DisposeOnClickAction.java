/*
 * Arity-one function that ignores its c_2 argument and disposes the b_2 subscription it was built
 * with. The fragment registers it on the node-detail dialog so the countdown stream can be stopped
 * from there.
 */
package com.peltarel.fire.wireless_module.home.functions.topo;

import d.a.a.c_2;

import e.a.k.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class DisposeOnClickAction extends Lambda implements Function1 {

    public final b_2 subscription;

    public final void disposeSubscription(@NotNull c_2 it) {
        subscription.dispose();
    }

    @Override
    public Object invoke(Object o) {
        disposeSubscription((c_2) o);
        return Unit.INSTANCE;
    }

    public DisposeOnClickAction(b_2 subscription) {
        super(1);
        this.subscription = subscription;
    }
}
