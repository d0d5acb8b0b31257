/*
 * Hosts a ViewPager2 and an optional TabLayout, both found by id in the fragment's layout, and
 * wires them in initWidget using a pager adapter the subclass supplies. Open hooks let subclasses
 * set colors, per-tab views and page or tab selection handling; by default each changes nothing.
 * Each tab's tag is rewrapped as an array: slot 0 holds the earlier tag, and slot 1 holds the
 * custom binding when one exists. The tab accessors and the selection listeners read those slots,
 * and members that touch viewPager2 or pageAdapter work only after initWidget has set them.
 */
package com.open.jack.commonlibrary.viewpager2

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.open.jack.commonlibrary.fragment.BaseFragment
import app.resid.ViewIds
import app.resid.LayoutIds
import app.tab.adapter.TabPagerAdapter
import shared.common.core.model.tab.PageInfo

/**
 * 使用ViewPager2展现一组页面时，页面之间是可滑动的，并且可以显示一个由标题或者图标构成的Tab指示器。本类同样可适配这种场景。
 *
 * BaseViewPager2Fragment本质仍为一个Fragment，想要使用，需要继承BaseViewPager2Fragment，并实现如下要求：
 *
 * 1.重写 getPager2Adapter(),提供pager2Adapter给ViewPager2使用
 *
 * 2.重写 initViewPager2() @see:initViewPager2(viewPager2)
 *
 * 3.重写 initTabLayout()  @see:initTabLayout(tabLayout)
 *
 * 4.重写 onPageSelected(position,pager2Adapter)
 */
open abstract class BaseViewPager2Fragment<VB : ViewDataBinding, VM : ViewModel, TB : PageInfo> :
    BaseFragment<VB, VM>(), TabLayout.OnTabSelectedListener {
    /**
     * Nullable because the layout may have no tab layout or setTabLayout may replace it; every tab
     * helper then returns null or does nothing.
     */
    private var tabLayout: TabLayout? = null

    /**
     * Both are lateinit and assigned in initWidget, so reading currentItem, currentFragment or
     * currentTabBean earlier throws.
     */
    lateinit var viewPager2: ViewPager2
    lateinit var pageAdapter: TabPagerAdapter<TB>

    val currentFragment: Fragment?
        get() = pageAdapter.getFragment(currentItem)

    val currentItem: Int
        get() = viewPager2.currentItem

    val currentTabBean: TB?
        get() = pageAdapter.getTab(currentItem)

    fun getTab(tabId: Int): TabLayout.Tab? {
        return tabLayout?.getTabAt(tabId)
    }

    /**
     * Returns slot 1 of the tag, which exists only for tabs whose onConfigureTabView returned a
     * binding. The cast to T is unchecked, so a wrong T fails where the result is used.
     */
    fun <T : ViewDataBinding> getTabBinding(tabId: Int): T? {
        return tabLayout?.getTabAt(tabId)?.let {
            val data = it.tag
            if (data is Array<*> && data.size == 2 && data[1] is ViewDataBinding) {
                data[1] as T
            } else {
                null
            }
        }
    }

    /**
     * Throws a NullPointerException when there is no tab layout, no tab at that index, or no
     * custom view on it.
     */
    fun getTabCustomView(tabId: Int): View {
        return tabLayout?.getTabAt(tabId)?.customView!!
    }

    fun getTabLayout(): TabLayout? = tabLayout

    /**
     * Returns slot 0, the tag the tab had before the mediator callback ran. A tab with a null
     * earlier tag and no binding keeps a null tag, so this returns null.
     */
    fun <T> getTabTagAt(tabId: Int): T? {
        return tabLayout?.getTabAt(tabId)?.let {
            val data = it.tag
            if (data is Array<*> && data.isNotEmpty()) {
                data[0] as T
            } else {
                null
            }
        }
    }

    fun getTabTitleText(position: Int): String? {
        return pageAdapter.getTab(position)?.title
    }

    fun getTitleBean(position: Int): TB? {
        return pageAdapter.getTab(position)
    }

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)

        binding.root
            .apply {
                tabLayout = findViewById(ViewIds.tabLayout)
                viewPager2 = findViewById(ViewIds.viewPager2)

                // onTabsChanged runs on the adapter as soon as it is obtained, before any view
                // uses it.
                pageAdapter = getPager2Adapter().apply { onTabsChanged() }

                // Subclass setup runs before the adapter is set on the pager below.
                initViewPager2(viewPager2)

                // The is-check skips the layout manager call when the pager's first child is not a
                // RecyclerView.
                val childAt = viewPager2.getChildAt(0)
                if (childAt is androidx.recyclerview.widget.RecyclerView) {
                    childAt.layoutManager?.apply {
                        A1(false)
                    }
                }

                viewPager2.adapter = pageAdapter
                // With saving disabled, the pager does not restore its own view state, such as the
                // current item, after recreation.
                viewPager2.isSaveEnabled = false
                viewPager2.g(
                    object : ViewPager2.OnPageChangeCallback() {
                        // Passes each position given to c, after the super call, to onPageSelected
                        // together with the adapter.
                        override fun c(position: Int) {
                            super.c(position)
                            this@BaseViewPager2Fragment.onPageSelected(position, pageAdapter)
                        }
                    }
                )
                tabLayout?.apply {
                    tabIndicatorFullWidth = false
                    // A color hook that returns null leaves the layout's own value. Text colors
                    // change only when both the normal and selected colors are given.
                    getSelectedTabIndicatorColor()?.apply {
                        setSelectedTabIndicatorColor(this)
                    }
                    val normalColor = getNormalColor()
                    val selectedColor = getSelectedColor()
                    if (normalColor != null && selectedColor != null) {
                        setTabTextColors(normalColor, selectedColor)
                    }
                    getTabLayoutBackgroundColor()?.apply {
                        setBackgroundColor(this)
                    }
                    /*TabLayout Tab选中,未选中监听器*/
                    d(this@BaseViewPager2Fragment)
                    // For each position the callback sets the adapter's title. If a binding is
                    // returned, its root becomes the custom view and the tag becomes [oldTag,
                    // binding]. Otherwise a non-null tag becomes [oldTag] and onConfigureTab
                    // adjusts the tab. For example, a tab tagged "a" ends as arrayOf("a",
                    // binding), or arrayOf("a") without a binding.
                    val mediator = TabLayoutMediator(this, viewPager2, true, false) { tab, position ->
                        tab.t(pageAdapter.getTab(position)?.title)
                        val binding = onConfigureTabView(position)
                        if (binding != null) {
                            tab.tag = arrayOf(tab.tag, binding)
                            tab.customView = binding.root
                        } else {
                            tab.apply {
                                if (tag != null) {
                                    tag = arrayOf<Any>(tag!!)
                                }
                            }
                            onConfigureTab(tab, position)
                        }
                    }
                    // initTabLayout sees the layout after the listener, colors and mediator are
                    // set, and before mediator.a is called.
                    initTabLayout(this)
                    mediator.a()
                }
            }
    }

    /**
     * All three listeners pass a binding only when the tag is a two-slot array, so tabs without a
     * custom binding get null.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
        tab.tag.let {
            if (it is Array<*> && it.size == 2) {
                onBindReselectedTab(tab, it[1] as? ViewDataBinding)
            } else {
                onBindReselectedTab(tab, null)
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.tag.let {
            if (it is Array<*> && it.size == 2) {
                onBindSelectedTab(tab, it[1] as? ViewDataBinding)
            } else {
                onBindSelectedTab(tab, null)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.tag.let {
            if (it is Array<*> && it.size == 2) {
                onBindUnselectedTab(tab, it[1] as? ViewDataBinding)
            } else {
                onBindUnselectedTab(tab, null)
            }
        }
    }

    open fun onBindSelectedTab(tab: TabLayout.Tab, binding: ViewDataBinding?) {
        tab.o(LayoutIds.selectedTab)
    }

    /**
     * By default unselecting clears the custom view, which also removes any binding root the
     * mediator callback installed; override to keep it.
     */
    open fun onBindUnselectedTab(tab: TabLayout.Tab, binding: ViewDataBinding?) {
        tab.customView = null
    }

    open fun initTabLayout(tabLayout: TabLayout) {}

    open fun initViewPager2(viewPager2: ViewPager2) {}

    /**
     * Return a binding to give that position a custom tab view; null keeps the default tab and
     * calls onConfigureTab instead.
     */
    open fun onConfigureTabView(position: Int): ViewDataBinding? = null

    open fun onBindReselectedTab(tab: TabLayout.Tab, binding: ViewDataBinding?) {

    }

    open fun onConfigureTab(tab: TabLayout.Tab, position: Int) {

    }

    open fun getSelectedTabIndicatorColor(): Int? = null

    open fun getNormalColor(): Int? = null
    open fun getSelectedColor(): Int? = null

    open fun getTabLayoutBackgroundColor(): Int? = null

    abstract fun getPager2Adapter(): TabPagerAdapter<TB>

    /**
     * Receives every page change reported by the pager callback, along with the same adapter held
     * in pageAdapter.
     */
    open fun onPageSelected(position: Int, adapter: TabPagerAdapter<out PageInfo>) {}

    fun selectTab(tabId: Int) {
        tabLayout?.apply {
            F(getTabAt(tabId))
        }
    }

    /**
     * Unlike the checked access in initWidget, this cast throws if the pager's first child is not
     * a RecyclerView; call only after initWidget.
     */
    fun setFragmentCacheSize(num: Int) {
        val childAt = viewPager2.getChildAt(0)
        (childAt as RecyclerView).setItemViewCacheSize(num)
    }

    /**
     * Replacing the layout after initWidget changes only what the helpers read; the listener and
     * mediator stay on the layout found during setup.
     */
    fun setTabLayout(tabLayout: TabLayout?) {
        this.tabLayout = tabLayout
    }

    fun setViewPager2Scrollable(isScrollable: Boolean) {
        // False blocks swipe paging, while page changes made in code still work.
        viewPager2.isUserInputEnabled = isScrollable
    }

    fun setViewPager2TabFixedMode() {
        tabLayout?.setTabMode(TabLayout.MODE_FIXED)
    }

    fun setViewPager2TabMode(mode: Int) {
        tabLayout?.setTabMode(mode)
    }

    fun setViewPager2TabScrollableMode() {
        tabLayout?.setTabMode(TabLayout.MODE_SCROLLABLE)
    }
}
