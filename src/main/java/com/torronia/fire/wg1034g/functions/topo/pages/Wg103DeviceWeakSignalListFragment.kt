/*
 * Lists the devices that the topology cache reports as having weak signal. Unlike the fault and
 * fire lists, it reloads on every onResume. It first clears the rows and then appends the current
 * cached beans, so returning to the page shows up-to-date contents without duplicates.
 * Pull-to-refresh is disabled, leaving onResume as the only reload path. Rows reuse the
 * device-status layout but show only a name and a signal icon.
 */
package com.torronia.fire.wg1034g.functions.topo.pages

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.peltarel.fire.sharesystem.databinding.RecyclerItemDeviceStatusBinding
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessTopoBean
import app.ui.adapter.BaseBindingAdapter
import app.ui.adapter.LayoutIdBindingAdapter
import app.common.lib.base.recycler.adapter.core.BaseRecyclerAdapter
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.databinding.CcommonFragmentRecyclerBinding
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment
import d.j.a.constants.LayoutRes
import com.share.app.constants.SignalRes
import app.eeprom.WirelessTopoCache
import com.blankj.utilcode.util.SizeUtils

class Wg103DeviceWeakSignalListFragment
    : BaseGeneralRecyclerFragment<CcommonFragmentRecyclerBinding, CommonViewModel, WirelessTopoBean>() {

    // The inner adapter needs requireContext(), so the fragment must be attached when it is
    // created.
    override fun getAdapter(): BaseRecyclerAdapter<WirelessTopoBean> = WeakSignalListAdapter()

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        val padding_16 = SizeUtils.dp2px(16f)
        rootView.setPadding(padding_16, SizeUtils.dp2px(8f), padding_16, 0)
        setRefreshEnable(false)
    }

    override fun onResume() {
        super.onResume()
        // reload the list each time the page becomes visible
        clearAll()
        appendRequestData(WirelessTopoCache.INSTANCE.getWeakSignalBeans())
    }

    inner class WeakSignalListAdapter : LayoutIdBindingAdapter<RecyclerItemDeviceStatusBinding, WirelessTopoBean>(
        requireContext(),
        BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER
    ) {
        override fun getLayoutId(position: Int): Int? {
            return LayoutRes.ITEM_DEVICE_STATUS
        }

        override fun onBindItemData(
            binding: RecyclerItemDeviceStatusBinding,
            item: WirelessTopoBean,
            holder: RecyclerView.ViewHolder?
        ) {
            super.onBindItemData(binding, item, holder)
            // The name comes from the bean's displayName property, not from the getDisplayName()
            // call the other lists use.
            binding.tvName.text = item.displayName
            // Signal levels 1 to 3 map directly, 4 and 5 share LEVEL_4, and anything else shows
            // LEVEL_0.
            binding.imgSignal.setImageResource(
                when (item.signal) {
                    1 -> SignalRes.LEVEL_1
                    2 -> SignalRes.LEVEL_2
                    3 -> SignalRes.LEVEL_3
                    4, 5 -> SignalRes.LEVEL_4
                    else -> SignalRes.LEVEL_0
                }
            )
        }
    }


    companion object {
        const val TAG = "Wg103DeviceWeakSignalListFragment"
        fun create(): Wg103DeviceWeakSignalListFragment {
            return Wg103DeviceWeakSignalListFragment()
        }
    }
}
