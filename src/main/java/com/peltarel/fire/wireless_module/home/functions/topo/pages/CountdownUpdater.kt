/*
 * Sets a button's text to the seconds left out of five for a given tick. The Ref is passed on to
 * the companion function, which does the write inside a lambda handed to g0.p.
 */
package com.peltarel.fire.wireless_module.home.functions.topo.pages

import android.widget.TextView
import d.d.a.c.g0
import kotlin.jvm.internal.Ref

class CountdownUpdater(
    private val btnRefreshDetail: Ref.ObjectRef<TextView>,
) {



    fun updateCountdown(tick: Long) {
        g0.p { setCountdownText(btnRefreshDetail, tick) }
    }

    companion object {
        fun setCountdownText(
            btnRefreshDetail: Ref.ObjectRef<TextView>,
            tick: Long
        ) {
            // Tick 0 shows "5s" and tick 3 shows "2s". The Ref is read only when this runs, so it
            // must hold a view by then.
            btnRefreshDetail.element.text = "${5 - tick}s"
        }

    }


}
