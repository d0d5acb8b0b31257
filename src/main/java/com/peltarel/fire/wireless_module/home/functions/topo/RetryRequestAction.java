/*
 * Arity-one handler for the "重新请求" choice after a topology page request times out. It calls
 * request with the same refresh flag, so a retried refresh keeps tmpReceiveCount and a retried
 * fresh page resets it.
 */
package com.peltarel.fire.wireless_module.home.functions.topo;

import d.a.a.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class RetryRequestAction extends Lambda implements Function1 {

    public final WirelessTopologyFragment fragment;

    public final boolean refresh;

    public final void retryRequest(@NotNull c_2 it) {
        fragment.request(refresh);
    }

    @Override
    public Object invoke(Object o) {
        retryRequest((c_2) o);
        return Unit.INSTANCE;
    }

    public RetryRequestAction(WirelessTopologyFragment fragment, boolean refresh) {
        super(1);
        this.fragment = fragment;
        this.refresh = refresh;
    }
}
