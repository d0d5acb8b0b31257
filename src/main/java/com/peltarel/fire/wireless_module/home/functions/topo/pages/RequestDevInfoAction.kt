/*
 * Keeps a fragment and a psn, so a later call asks the fragment for device info on that psn;
 * NoOpClickHandler ignores the call.
 */
package com.peltarel.fire.wireless_module.home.functions.topo.pages

import d.a.a.c

class RequestDevInfoAction(
    private val fragment: WirelessTopologyFragment,
    private val psn: String,
) {
    fun requestDevInfo(it: c) {
        fragment.requestDEVINFO(psn)
    }

    object NoOpClickHandler {
        fun handleClick(it: c) {
            // No-op
        }
    }
}
