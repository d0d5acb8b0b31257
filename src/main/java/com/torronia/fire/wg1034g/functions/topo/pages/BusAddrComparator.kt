/*
 * Orders topology beans by ascending bus_addr via compareValues, which puts null addresses first.
 */
package com.torronia.fire.wg1034g.functions.topo.pages

import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessTopoBean

class BusAddrComparator : Comparator<WirelessTopoBean> {

    override fun compare(o1: WirelessTopoBean, o2: WirelessTopoBean): Int {
        return compareValues(o1.bus_addr, o2.bus_addr)
    }
}
