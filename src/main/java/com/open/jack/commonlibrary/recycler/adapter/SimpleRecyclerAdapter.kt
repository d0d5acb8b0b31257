/*
 * Follows the same per-row binding flow as BaseDataBindingRecyclerAdapter, with no footer, load
 * state or item helpers. Views are inflated through DataBindingUtil, so onBindViewHolder can get
 * the binding back from itemView. Subclasses give a layout for each view type and fill rows in
 * onBindItem.
 */
package com.open.jack.commonlibrary.recycler.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList

abstract class SimpleRecyclerAdapter<BINDING : ViewDataBinding, T> :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both must be assigned before RecyclerView first asks for the count or creates a view;
     * reading either earlier throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    lateinit var items: ArrayList<T>

    fun getItem(position: Int): T {
        return items[position]
    }

    override fun getItemCount(): Int = items.size

    private fun bindBinding(view: View, viewType: Int) {
        val binding: BINDING? = DataBindingUtil.getBinding(view)
        binding?.run {
            onBindBinding(this, viewType)
        }
    }

    @LayoutRes
    protected abstract fun getLayoutId(viewType: Int): Int

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Non-null because onCreateViewHolder created this view with DataBindingUtil.inflate.
        val binding: BINDING = DataBindingUtil.getBinding(holder.itemView)!!
        val item = getItem(position)
        // Listeners capture item and position at bind time, so replacing items needs a notify to
        // rebind the rows.
        if (isClickEnabled()) {
            holder.itemView.setOnClickListener {
                onItemClick(item, position, binding)
            }
            holder.itemView.setOnLongClickListener {
                onItemLongClick(item, position, binding)
                true
            }
        }
        onBindItem(binding, position, item, holder)
        // Applies pending binding changes now rather than on the next frame.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutResId = getLayoutId(viewType)
        val viewHolder: RecyclerView.ViewHolder
        DataBindingUtil.inflate<BINDING>(
            LayoutInflater.from(context), layoutResId, parent, false
        ).apply {
            viewHolder = BaseDataBindingRecyclerAdapter.BaseBindingViewHolder(root)
            // onBindBinding runs once per created view, not on each bind.
            bindBinding(viewHolder.itemView, viewType)
        }
        return viewHolder
    }

    protected open fun onBindBinding(binding: BINDING, viewType: Int) {

    }

    protected open fun onItemClick(item: T, position: Int, binding: BINDING) {

    }

    protected open fun onItemLongClick(item: T, position: Int, binding: BINDING) {

    }

    protected open fun isClickEnabled(): Boolean {
        return true
    }

    protected open fun onBindItem(
        binding: BINDING, position: Int, item: T, holder: RecyclerView.ViewHolder
    ) {

    }
}
