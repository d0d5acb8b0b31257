/*
 * Shows a read-only list of WirelessTopoBean items. getAdapter builds the inner
 * WeakSignalStatusAdapter, initWidget pads the root view and turns off refresh, and
 * initDataAfterWidget passes the cached weak-signal beans to the base list. Each row uses the
 * recycler_item_device_status layout and fills only its name and signal icon, from the bean's
 * displayName and signal fields.
 */
package com.peltarel.fire.wireless_module.home.functions.topo.pages

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.peltarel.fire.sharesystem.R
import app.eeprom.WirelessTopoCache
import app.ui.adapter.BaseBindingAdapter
import app.ui.adapter.LayoutIdBindingAdapter
import app.common.lib.base.recycler.adapter.core.BaseRecyclerAdapter
import com.peltarel.fire.sharesystem.databinding.RecyclerItemDeviceStatusBinding
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessTopoBean
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.databinding.CcommonFragmentRecyclerBinding
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment
import com.blankj.utilcode.util.SizeUtils

/**
 * Lists the beans from WirelessTopoCache.INSTANCE.getWeakSignalBeans(). Refresh is off, so the list is
 * filled only when the page is built. Unlike the fault and fire lists, it shows no state text.
 */
class WgBLEDeviceWeakSignalListFragment :
    BaseGeneralRecyclerFragment<CcommonFragmentRecyclerBinding, CommonViewModel, WirelessTopoBean>() {

    companion object {

        const val TAG = "WgBLEDeviceWeakSignalListFragment"

        fun create() = WgBLEDeviceWeakSignalListFragment()

    }

    /**
     * Builds the inner adapter. Its constructor needs requireContext(), so calling this while the
     * fragment is detached throws IllegalStateException.
     */
    override fun getAdapter(): BaseRecyclerAdapter<WirelessTopoBean> =
        WeakSignalStatusAdapter()

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        // Sets 16 dp padding left and right, 8 dp on top and 0 at the bottom, with dp converted to
        // pixels for the current screen density.
        rootView.setPadding(SizeUtils.dp2px(16f), SizeUtils.dp2px(8f), SizeUtils.dp2px(16f), 0)
        setRefreshEnable(false)
    }

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        appendRequestData(WirelessTopoCache.INSTANCE.getWeakSignalBeans())
    }

    inner class WeakSignalStatusAdapter :
        LayoutIdBindingAdapter<RecyclerItemDeviceStatusBinding, WirelessTopoBean>(
            requireContext(),
            BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER
        ) {
        override fun onBindItemData(
            binding: RecyclerItemDeviceStatusBinding,
            item: WirelessTopoBean,
            holder: RecyclerView.ViewHolder?
        ) {
            super.onBindItemData(binding, item, holder)
            binding.tvName.text = item.displayName
            // The signal value is matched as it is: 1, 2 and 3 pick their own icons, 4 and 5 both
            // pick ic_signal_4, and any other value, such as 0, picks ic_signal_0.
            val drawableId = when (item.signal) {
                1 -> R.drawable.ic_signal_1
                2 -> R.drawable.ic_signal_2
                3 -> R.drawable.ic_signal_3
                4, 5 -> R.drawable.ic_signal_4
                else -> R.drawable.ic_signal_0
            }
            binding.imgSignal.setImageResource(drawableId)
        }

        override fun getLayoutId(viewType: Int): Int? = R.layout.recycler_item_device_status

    }

}
