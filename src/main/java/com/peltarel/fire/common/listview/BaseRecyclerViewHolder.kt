/*
 * Wraps a row's root view. findView looks up children by id, and bind, empty by default, exists
 * for subclasses to fill a row from its item.
 */
package com.peltarel.fire.common.listview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseRecyclerViewHolder<T>(rootView:View) : RecyclerView.ViewHolder(rootView) {

    init {
        itemView.context;
    }

    fun <V : View> findView(id: Int): V {
        return itemView.findViewById<V>(id);
    }

    open fun bind(item:T?){

    }
}
