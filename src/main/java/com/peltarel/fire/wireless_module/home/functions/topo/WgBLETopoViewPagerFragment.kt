package com.peltarel.fire.wireless_module.home.functions.topo

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.lifecycle.Observer
import app.base.BaseSampleActivity
import app.livedata.LiveDataBus
import app.params.ActivityParams
import app.params.MenuConfig
import app.tab.model.TabItem
import app.ui.menu.MenuClickListener
import com.google.android.material.tabs.TabLayoutMediator
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.databinding.CommonFragmentViewpager2Binding
import com.open.jack.commonlibrary.fragment.BaseFragment
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.wireless_module.home.functions.topo.pages.WgBLEDeviceFaultListFragment
import com.peltarel.fire.wireless_module.home.functions.topo.pages.WgBLEDeviceFireListFragment
import com.peltarel.fire.wireless_module.home.functions.topo.pages.WgBLEDeviceSignalFragment
import com.peltarel.fire.wireless_module.home.functions.topo.pages.WgBLEDeviceWeakSignalListFragment
import com.peltarel.fire.wireless_module.home.functions.topo.pages.WirelessTopologyFragment
import d.j.a.e.h0.sharedialog.BottomSelectorDialog
import lib.device.common.core.module.menu.CommonMenus

/**
 * The topology pages' host (function list item 2), opened in IotSimpleActivity: one tab per page
 * (the tree, the signal chart, the fire, fault and weak-signal lists; the last four read the
 * WirelessTopoCache the tree fills, and are made again each time the tree posts LOADED_ALL_DEVICE or
 * LOADED_ALL_DEVICE_DETAIL). The menu loads all devices or their details and exports them
 * (WirelessTopologyFragment's loadAllDevice, loadAllDeviceDetail and export).
 */
class WgBLETopoViewPagerFragment : BaseFragment<CommonFragmentViewpager2Binding, CommonViewModel>(), MenuClickListener {

    private val titles = listOf("拓扑", "信号", "火警", "故障", "弱信号")
    private val bottomSelectDlg by lazy { BottomSelectorDialog(requireContext(), null) }
    /** Counts the cache's fillings: the cache pages' item ids change with it, so the pager makes them again. */
    private var generation = 0L

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = titles.size

            override fun getItemId(position: Int): Long = if (position == 0) 0L else position + generation * titles.size

            override fun containsItem(itemId: Long): Boolean = itemId == 0L || itemId / titles.size == generation

            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> WirelessTopologyFragment.create()
                1 -> WgBLEDeviceSignalFragment.create()
                2 -> WgBLEDeviceFireListFragment.create()
                3 -> WgBLEDeviceFaultListFragment.create()
                else -> WgBLEDeviceWeakSignalListFragment.create()
            }
        }
        // The tree keeps its paging state while the other tabs show.
        binding.viewPager2.offscreenPageLimit = titles.size
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            tab.text = titles[position]
        }.attach()
        for (key in listOf(WirelessTopologyFragment.LOADED_ALL_DEVICE, WirelessTopologyFragment.LOADED_ALL_DEVICE_DETAIL)) {
            LiveDataBus.getInstance().getOrCreate(key, String::class.java).observe(this, Observer {
                generation++
                binding.viewPager2.adapter?.notifyItemRangeChanged(1, titles.size - 1)
            })
        }
    }

    /** The tree page, once the pager has made it. */
    fun topology(): WirelessTopologyFragment? = childFragmentManager.findFragmentByTag("f0") as? WirelessTopologyFragment

    override fun onLeftMenuClick(): Boolean = MenuClickListener.Defaults.defaultLeftMenuClick(this)

    override fun onRightMenuClick() {
        MenuClickListener.Defaults.defaultRightMenuClick(this)
        val items = arrayListOf(TabItem("加载所有设备", 1, null), TabItem("加载所有设备详情", 2, null),
            TabItem("导出拓扑", 3, null), TabItem("导出设备详情", 4, null))
        bottomSelectDlg.showWithDatas(items) { _, item ->
            val page = topology() ?: return@showWithDatas
            when (item.type) {
                1 -> page.loadAllDevice()
                2 -> page.loadAllDeviceDetail()
                3 -> page.export(0)
                4 -> page.export(1)
            }
        }
    }

    companion object {
        fun start(cxt: Context) {
            val params = ActivityParams(WgBLETopoViewPagerFragment::class.java, null, "拓扑", MenuConfig(CommonMenus.export(), null, null, 6, null), true)
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity::class.java, params, null))
        }
    }
}
