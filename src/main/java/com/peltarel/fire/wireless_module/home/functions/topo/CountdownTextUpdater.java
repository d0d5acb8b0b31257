/*
 * Shows a countdown on the TextView in a Ref.ObjectRef. Each Long it is invoked with becomes the
 * text 5 minus that value plus "s", and the write is handed to e0.m.
 */
package com.peltarel.fire.wireless_module.home.functions.topo;

import android.widget.TextView;

import d.d.a.c.e0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class CountdownTextUpdater extends Lambda implements Function1 {

    public final Ref.ObjectRef<TextView> btnHolder;

    /**
     * Worked example: l = 0 gives "5s" and l = 5 gives "0s". element is read at call time, so the
     * holder must be filled before the first value arrives.
     */
    public static final void setCountdownText(Ref.ObjectRef btnRefreshDetail, Long l) {
        ((TextView) btnRefreshDetail.element).setText(5 - l + "s");
    }

    public final void updateCountdown(Long l) {
        e0.m(() -> setCountdownText(btnHolder, l));
    }

    @Override
    public Object invoke(Object o) {
        updateCountdown((Long) o);
        return Unit.INSTANCE;
    }

    public CountdownTextUpdater(Ref.ObjectRef<TextView> btnHolder) {
        super(1);
        this.btnHolder = btnHolder;
    }
}
