/*
 * Arity-one handler for the "重新请求" choice after a node-detail request times out. It calls
 * requestNodeDetail again with the captured PSN; the fragment lowers requestDetailing before
 * showing the dialog, so the retry gets past that guard.
 */
package com.peltarel.fire.wireless_module.home.functions.topo;

import d.a.a.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class RetryNodeDetailAction extends Lambda implements Function1 {

    public final WirelessTopologyFragment fragment;

    public final String psn;

    public final void retryNodeDetail(@NotNull c_2 it) {
        fragment.requestNodeDetail(psn);
    }

    @Override
    public Object invoke(Object o1) {
        retryNodeDetail((c_2) o1);
        return Unit.INSTANCE;
    }

    public RetryNodeDetailAction(WirelessTopologyFragment fragment, String psn) {
        super(1);
        this.fragment = fragment;
        this.psn = psn;
    }
}
