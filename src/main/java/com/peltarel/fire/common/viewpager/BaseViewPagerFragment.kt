/*
 * Builds a tabbed pager screen. initView asks the subclass for the tab layout, pager and adapter,
 * links them, then gives each tab a custom view. initListener keeps the styling of those views in
 * step as pages change. currentPosition holds the selected page and is shared by both paths, so
 * updateTabView is called to deselect the old tab and select the new one.
 */
package com.peltarel.fire.common.viewpager

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.peltarel.fire.base.fragment.BaseFragment

abstract class BaseViewPagerFragment<T> : BaseFragment() {

    var currentPosition = 0
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager
    lateinit var adapter: BaseFragmentPagerAdapter<T>

    abstract fun createTabLayout(): TabLayout
    abstract fun createViewPager(): ViewPager
    abstract fun createAdapter(): BaseFragmentPagerAdapter<T>
    abstract fun setupViews()

    abstract fun createTabView(position: Int): View?

    abstract fun updateTabView(isSelected: Boolean, customView: View, position: Int)

    override fun initListener() {
        super.initListener()
        // viewPager is lateinit and assigned only in initView, so reaching this line before
        // initView throws.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Moving from page 0 to page 2 calls updateTabView(false, view0, 0), then
                // updateTabView(true, view2, 2), then stores 2; tabs with no custom view are
                // skipped.
                val oldPosition = currentPosition
                tabLayout.getTabAt(oldPosition)?.customView?.let {
                    updateTabView(false, it, oldPosition)
                }
                tabLayout.getTabAt(position)?.customView?.let {
                    updateTabView(true, it, position)
                }
                currentPosition = position
            }
        })
    }

    override fun initView() {
        super.initView()
        tabLayout = createTabLayout()
        viewPager = createViewPager()
        adapter = createAdapter()
        // setupViews runs before the adapter is attached to the pager.
        setupViews()
        viewPager.adapter = adapter
        tabLayout?.apply {
            // setupWithViewPager builds the tabs from the adapter, so setupTabs must run after it
            // to find them.
            setupWithViewPager(viewPager)
            setupTabs()
        }
    }

    fun setupTabs() {
        tabLayout.apply {
            val tabCount = tabCount
            if (tabCount > 0) {
                for (i in 0 until tabCount) {
                    getTabAt(i)?.apply {
                        // The non-null assertions below require createTabView to return a view for
                        // every tab; currentPosition starts at 0, so the first tab starts as the
                        // selected one.
                        customView = createTabView(i)
                        if (currentPosition == i) {
                            updateTabView(true, customView!!, i)
                        } else {
                            updateTabView(false, customView!!, i)
                        }
                    }
                }
            }
        }
    }

}
