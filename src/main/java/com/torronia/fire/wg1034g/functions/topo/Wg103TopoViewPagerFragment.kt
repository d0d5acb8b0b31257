/*
 * Hosts a pager whose tabs grow at runtime. titles and pages are parallel lists, and addPage
 * appends to both before telling the adapter about the new position. The adapter and the
 * TabLayoutMediator read these lists on demand, so a page appears once a LiveDataBus event adds
 * it. The menu actions all go through the single deviceList instance.
 */
package com.torronia.fire.wg1034g.functions.topo

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.BaseSampleActivity
import app.livedata.FunctionObserver2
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
import com.peltarel.fire.sharesystem.model.response.json.FacilityItemBean
import com.torronia.fire.wg1034g.functions.topo.pages.Wg103DeviceFaultListFragment
import com.torronia.fire.wg1034g.functions.topo.pages.Wg103DeviceFireListFragment
import com.torronia.fire.wg1034g.functions.topo.pages.Wg103DeviceListFragment
import com.torronia.fire.wg1034g.functions.topo.pages.Wg103DeviceSignalFragment
import com.torronia.fire.wg1034g.functions.topo.pages.Wg103DeviceWeakSignalListFragment
import d.j.a.e.h0.sharedialog.BottomSelectorDialog
import theme.ChartStyles

/**
 * The topology host (function list item 2): the device list page first; the signal chart once
 * every device is loaded (LOADED_ALL_DEVICE), the fire, fault and weak-signal lists once every
 * detail is loaded (LOADED_ALL_DEVICE_DETAIL), since those pages read WirelessTopoCache when made.
 * The right menu loads all devices or details, or exports through the device list page.
 */
class Wg103TopoViewPagerFragment : BaseFragment<CommonFragmentViewpager2Binding, CommonViewModel>(),
    MenuClickListener {
    /**
     * It is created once and returned by the first page factory, so the menu calls in
     * onRightMenuClick reach the same instance the pager shows.
     */
    private val deviceList = Wg103DeviceListFragment.newInstance()
    /**
     * Index i of titles always names the page made by pages[i]. addPage is the only place either
     * list grows.
     */
    private val titles = arrayListOf("拓扑")
    private val pages = arrayListOf<() -> Fragment>({ deviceList })
    private val bottomSelectDlg by lazy { BottomSelectorDialog(requireContext(), null) }

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        // Swiping is off, so pages change only through the tabs.
        binding.viewPager2.isUserInputEnabled = false
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            // The count is read from pages.size on each call. That is why growing the list and
            // then notifying the adapter is enough to add a tab.
            override fun getItemCount(): Int = pages.size
            // Each call runs the stored factory. For position 0 it always returns the same
            // deviceList.
            override fun createFragment(position: Int): Fragment = pages[position]()
        }
        // The mediator reads titles[position] when a tab is made. The title must therefore already
        // be in the list before notifyItemInserted runs.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    override fun initListener() {
        super.initListener()
        // Both observers are bound to this fragment's lifecycle and only add pages. Nothing here
        // ever removes a page.
        LiveDataBus.getInstance().getOrCreate(Wg103DeviceListFragment.LOADED_ALL_DEVICE, String::class.java)
            .observe(this, FunctionObserver2 {
                addPage("信号") { Wg103DeviceSignalFragment.create() }
            })
        LiveDataBus.getInstance().getOrCreate(Wg103DeviceListFragment.LOADED_ALL_DEVICE_DETAIL, String::class.java)
            .observe(this, FunctionObserver2 {
                // Pages are appended in call order. If the detail event arrives before
                // LOADED_ALL_DEVICE, the signal tab ends up after these three.
                addPage("火警") { Wg103DeviceFireListFragment.create() }
                addPage("故障") { Wg103DeviceFaultListFragment.create() }
                addPage("弱信号") { Wg103DeviceWeakSignalListFragment.create() }
            })
    }

    private fun addPage(title: String, page: () -> Fragment) {
        // A repeated event adds nothing. For example, a second LOADED_ALL_DEVICE finds "信号"
        // already present and returns.
        if (titles.contains(title)) return
        titles.add(title)
        pages.add(page)
        // Only the new last position is reported. After the first addPage, pages.size is 2, so
        // position 1 is inserted.
        binding.viewPager2.adapter?.notifyItemInserted(pages.size - 1)
    }

    override fun onLeftMenuClick(): Boolean = false

    override fun onRightMenuClick() {
        // The item types 0, 1 and 2 are the keys matched in the when block below.
        val items = listOf(TabItem("加载所有设备", 0, null), TabItem("加载所有设备详情", 1, null), TabItem("导出", 2, null))
        bottomSelectDlg.showWithDatas(items) { _, item ->
            when (item.type) {
                0 -> deviceList.loadAllDevice()
                1 -> deviceList.clickLoadAllDeviceDetail()
                // Export is handed to the device list's own right-menu handler.
                2 -> deviceList.onRightMenuClick()
            }
        }
    }

    companion object {
        fun launch(cxt: Context, item: FacilityItemBean) {
            // The facility item travels to the new activity as a Parcelable under BUNDLE_KEY0.
            val bundle = Bundle().apply { putParcelable("BUNDLE_KEY0", item) }
            val params = ActivityParams(
                Wg103TopoViewPagerFragment::class.java, null, "拓扑",
                MenuConfig(ChartStyles.titleStyle), true
            )
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity::class.java, params, bundle))
        }
    }
}
