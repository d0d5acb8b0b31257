/*
 * Adapter that gives ViewPager2 the prebuilt fragments list instead of new instances; fragments
 * must be assigned before the pager asks for the count or a position.
 */
package com.open.jack.commonlibrary.viewpager2

import androidx.fragment.app.Fragment

import com.project.app.pager.bean.PageItem

/**
 * 不会重新创建Fragment的ViewPager2的Adapter,自己在Fragment中做状态的记录和恢复
 */
abstract class BaseReUseFragmentStateAdapter<T : PageItem>(fragment: Fragment) : BaseFragmentStateAdapter<T>(fragment) {

    override fun createFragment(position: Int): Fragment {
        return this.fragments!![position]
    }

    override fun getItemCount(): Int {
        return this.fragments!!.size
    }

}
