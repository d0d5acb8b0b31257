/*
 * Base adapter whose rows take their view type from each item's getViewType; onBindViewHolder
 * passes the holder, the position and that type to bindItemView. Subclasses must still implement
 * onCreateViewHolder, and they change items themselves and make the matching notify calls.
 */
package com.open.jack.commonlibrary.recycler.adapter

import androidx.recyclerview.widget.RecyclerView
import com.open.jack.commonlibrary.recycler.model.ViewTypeItem
import com.open.jack.commonlibrary.recycler.viewholder.BaseViewTypeViewHolder
import java.util.ArrayList

abstract class BaseViewTypeRecyclerAdapter<T : ViewTypeItem> :
    RecyclerView.Adapter<BaseViewTypeViewHolder>() {

    val items: ArrayList<T> = ArrayList()

    override fun onBindViewHolder(holder: BaseViewTypeViewHolder, position: Int) {
        bindItemView(holder, position, getItemViewType(position))
    }

    @Suppress("unused")
    protected open fun bindItemView(holder: BaseViewTypeViewHolder, position: Int, viewType: Int) {

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }
}
