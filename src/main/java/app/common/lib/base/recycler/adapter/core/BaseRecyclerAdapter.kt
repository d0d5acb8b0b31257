package app.common.lib.base.recycler.adapter.core

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the list adapters: the items, the item layout per view type, and the load state that a
 * footer row shows (0 loading, 1 no more data, 4 error, 5 no footer).
 */
abstract class BaseRecyclerAdapter<T>(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val adapterInflater: LayoutInflater = LayoutInflater.from(context)
    var dataList: ArrayList<T> = ArrayList()
    var loadState: Int = 0

    /** The item layout for a view type; null when there is none. */
    abstract fun getLayoutId(viewType: Int): Int?

    fun getItems(): ArrayList<T> = dataList

    fun getItem(position: Int): T = dataList[position]

    /** The number of data items, without any footer. */
    open fun getDataCount(): Int = dataList.size

    /** Back to the state of a new list: no items, loading. */
    open fun initState() {
        loadState = 0
        refresh()
    }

    /** Drops every item. */
    fun refresh() {
        dataList.clear()
        notifyDataSetChanged()
    }

    fun setState(state: Int, notify: Boolean) {
        loadState = state
        if (notify) notifyDataSetChanged()
    }

    fun add(item: T) {
        dataList.add(item)
        notifyItemInserted(dataList.size - 1)
    }

    fun add(index: Int, item: T) {
        dataList.add(index, item)
        notifyItemInserted(index)
    }

    fun addAll(list: List<T>) {
        val start = dataList.size
        dataList.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun addAll(index: Int, list: List<T>) {
        dataList.addAll(index, list)
        notifyItemRangeInserted(index, list.size)
    }

    fun removeAt(position: Int) {
        dataList.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, itemCount - position)
    }

    fun clear() {
        dataList.clear()
        notifyDataSetChanged()
    }
}
