/*
 * Switches the topology page between a root layout and a list. A non-null psn shows the list and
 * reloads the fragment's adapter from WirelessTopoCache. Null shows the root layout and leaves the
 * adapter untouched.
 */
package com.peltarel.fire.wireless_module.home.functions.topo.pages

import android.view.View
import app.eeprom.WirelessTopoCache
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentDeviceTopologyBinding

class TopoListUpdater(
    private val binding: WirelessFragmentDeviceTopologyBinding,
    private val fragment: WirelessTopologyFragment
) {
    fun update(s: String?) {
        if (s != null) {
            binding.layRoot.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            val findByPsn = WirelessTopoCache.findByPsn(s)
            // C runs before either B call, so a psn missing from the cache still ends with B given
            // an empty list.
            fragment.itemAdapter.C()
            if (findByPsn != null) {
                fragment.itemAdapter.B(findByPsn)
            } else {
                fragment.itemAdapter.B(emptyList())
            }
        } else {
            binding.layRoot.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
    }
}
