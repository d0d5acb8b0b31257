/*
 * Sets the regular-row layout lookup to null and bindItem to a no-op, and lets a non-zero layoutId
 * replace the footer layout. Subclasses must override getLayoutIdForViewType, or creating any
 * regular row throws.
 */
package com.open.jack.commonlibrary.recycler.adapter

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseGeneralRecyclerAdapter<BINDING : ViewDataBinding, T>(
    cxt: Context, mode: BaseDataBindingRecyclerAdapter.AdapterMode
) : BaseDataBindingRecyclerAdapter<BINDING, T>(cxt, mode) {
    @LayoutRes
    var layoutId: Int = 0

    override fun getLayoutIdForViewType(viewType: Int): Int? = null

    override fun getFooterLayoutId(): Int = if (layoutId != 0) layoutId else super.getFooterLayoutId()

    override fun bindItem(binding: BINDING, item: T, holder: RecyclerView.ViewHolder) = Unit


}
