/*
 * Keeps an ordered list of page items for a FragmentPagerAdapter; subclasses turn each item into a
 * fragment. addItem notifies the pager so the page count updates.
 */
package com.peltarel.fire.common.viewpager

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

abstract class BaseFragmentPagerAdapter<T>(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private val items = mutableListOf<T>()

    fun addItem(item: T) {
        items.add(item)
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the list.
     */
    fun itemAt(index: Int) = items[index]

    override fun getCount() = items.size

    override fun getPageTitle(position: Int): CharSequence? {
        // The title is the zero-based position, so the first tab reads "0".
        return position.toString()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return super.instantiateItem(container, position)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
    }
}
