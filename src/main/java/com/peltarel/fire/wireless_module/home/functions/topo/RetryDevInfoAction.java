/*
 * Arity-one handler for the "重新请求" choice after a DEVINFO request times out. It calls
 * requestDEVINFO again with the PSN captured at construction, so each retry can time out and build
 * another such handler.
 */
package com.peltarel.fire.wireless_module.home.functions.topo;

import d.a.a.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class RetryDevInfoAction extends Lambda implements Function1 {

    public final WirelessTopologyFragment fragment;

    public final String psn;

    public final void retryDevInfo(@NotNull c_2 it) {
        fragment.requestDEVINFO(psn);
    }

    @Override
    public Object invoke(Object o) {
        retryDevInfo((c_2) o);
        return Unit.INSTANCE;
    }

    public RetryDevInfoAction(WirelessTopologyFragment fragment, String psn) {
        super(1);
        this.fragment = fragment;
        this.psn = psn;
    }
}
