/*
 * Lists the devices that the wireless topology cache reports as faulty. The base recycler fragment
 * owns the list, and FaultListAdapter draws each row. initWidget adds padding and turns off
 * pull-to-refresh. initDataAfterWidget appends the cached fault devices once. Because refresh is
 * off, the rows are not reloaded while the view stays alive.
 */
package com.torronia.fire.wg1034g.functions.topo.pages

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.peltarel.fire.sharesystem.databinding.RecyclerItemDeviceStatusBinding
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessTopoDeviceMore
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

class Wg103DeviceFaultListFragment
    : BaseGeneralRecyclerFragment<CcommonFragmentRecyclerBinding, CommonViewModel, WirelessTopoDeviceMore>() {

    // FaultListAdapter calls requireContext() when it is built, so this must only run while the
    // fragment is attached.
    override fun getAdapter(): BaseRecyclerAdapter<WirelessTopoDeviceMore> = FaultListAdapter()

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        val padding_16 = SizeUtils.dp2px(16f)
        // Padding is 16dp on the left and right, 8dp on top and none at the bottom.
        rootView.setPadding(padding_16, SizeUtils.dp2px(8f), padding_16, 0)
        setRefreshEnable(false)
    }


    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        // The cache contents are read once when the view is set up; later changes to the cache do
        // not reach this list.
        appendRequestData(WirelessTopoCache.INSTANCE.getFaultDevices())
    }

    inner class FaultListAdapter : LayoutIdBindingAdapter<RecyclerItemDeviceStatusBinding, WirelessTopoDeviceMore>(
        requireContext(),
        BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER
    ) {
        override fun getLayoutId(position: Int): Int? {
            return LayoutRes.ITEM_DEVICE_STATUS
        }

        override fun onBindItemData(
            binding: RecyclerItemDeviceStatusBinding,
            item: WirelessTopoDeviceMore,
            holder: RecyclerView.ViewHolder?
        ) {
            super.onBindItemData(binding, item, holder)
            binding.tvName.text = item.getDisplayName()
            // Signal 1 to 3 map to matching icon levels, 4 and 5 both map to LEVEL_4, and any
            // other value falls back to LEVEL_0.
            binding.imgSignal.setImageResource(
                when (item.signal) {
                    1 -> SignalRes.LEVEL_1
                    2 -> SignalRes.LEVEL_2
                    3 -> SignalRes.LEVEL_3
                    4, 5 -> SignalRes.LEVEL_4
                    else -> SignalRes.LEVEL_0
                }
            )
            // Only this fault list and the fire list show the state text; the weak-signal list
            // leaves it unset.
            binding.tvState.text = item.staStr()
        }
    }


    companion object {
        const val TAG = "Wg103DeviceFaultListFragment"
        fun create(): Wg103DeviceFaultListFragment {
            return Wg103DeviceFaultListFragment()
        }
    }
}
