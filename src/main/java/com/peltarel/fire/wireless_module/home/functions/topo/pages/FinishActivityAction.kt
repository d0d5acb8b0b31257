/*
 * When invoked, closes the activity hosting the fragment and ignores the c argument;
 * NoOpClickHandler has a matching handler that does nothing.
 */
package com.peltarel.fire.wireless_module.home.functions.topo.pages

import d.a.a.c

class FinishActivityAction(
    private val fragment: WirelessTopologyFragment,
) {
    fun finishPage(it: c) {
        // requireActivity throws if the fragment is not attached at call time.
        fragment.requireActivity().finish()
    }

    object NoOpClickHandler {
        fun onClick(it: c) {
            // No-op
        }
    }
}
