/*
 * Keeps a fragment and a WirelessTopoBean, so a later call asks the fragment for that node's
 * detail; the c argument is ignored.
 */
package com.peltarel.fire.wireless_module.home.functions.topo.pages

import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessTopoBean
import d.a.a.c

class RequestNodeDetailAction(
    private val fragment: WirelessTopologyFragment,
    private val bean: WirelessTopoBean,
) {
    fun requestNodeDetail(it: c) {
        fragment.requestNodeDetail(bean)
    }

    object NoOpClickHandler {
        /**
         * Takes the same argument as requestNodeDetail but does nothing.
         */
        fun handleNodeClick(it: c) {
            // No-op
        }
    }
}
