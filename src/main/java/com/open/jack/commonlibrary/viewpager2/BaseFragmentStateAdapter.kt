/*
 * Base ViewPager2 fragment adapter that holds an optional fragment list and a lazily computed page
 * list, which subclasses assign.
 */
package com.open.jack.commonlibrary.viewpager2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.project.app.pager.bean.PageItem

abstract class BaseFragmentStateAdapter<T : PageItem> protected constructor(fragment: Fragment)
    : FragmentStateAdapter(fragment) {
    var fragments: List<Fragment>? = null

    protected var pagesLazy: Lazy<List<T>>? = null

    /**
     * Throws NullPointerException while pagesLazy is still null.
     */
    val pages get() = this.pagesLazy!!.value

    fun getItemAt(i: Int): T? {
        return if (i < pages.size) {
            this.pages[i]
        } else {
            null
        };
    }

    open fun onPagesChanged() {
    }
}
