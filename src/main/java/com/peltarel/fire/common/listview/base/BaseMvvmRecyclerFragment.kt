/*
 * Sets up a vertically scrolling list screen on top of an MVVM fragment: during initView it builds
 * an adapter and gives the recycler view a linear layout manager, that adapter and a divider
 * decoration. Subclasses supply the RecyclerView and the view for each row through createItemView.
 * The inner adapter calls back into that method and passes the fragment itself as the item
 * callback, so row clicks reach onItemClick, which does nothing unless overridden.
 */
package com.peltarel.fire.common.listview.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltarel.fire.base.vm.Base_ViewModel
import com.peltarel.fire.common.Drawables
import com.peltarel.fire.common.base.BaseGeneralMvvmFragment
import com.peltarel.fire.common.recycler.holder.BaseViewHolder
import com.peltarel.fire.common.recycler.holder.ListItem

abstract class BaseMvvmRecyclerFragment<V : ViewDataBinding, T : ListItem, VM : Base_ViewModel<Any, *>> :
    BaseGeneralMvvmFragment<V, VM>(), BaseViewHolder.ItemCallback<T> {

    open var adapter: BaseRecyclerMvvmAdapter<T>? = null

    abstract val recyclerView: RecyclerView

    abstract fun createItemView(
        context: Context,
        callback: BaseViewHolder.ItemCallback<T>
    ): BaseViewHolder<T>

    override fun initView() {
        super.initView()
        adapter = createAdapter()
        val view = recyclerView
        view.layoutManager = LinearLayoutManager(attachedContext)
        view.adapter = adapter
        view.addItemDecoration(createItemDecoration())
    }

    open fun createAdapter(): BaseJbf5009RecyclerMvvmAdapter =
        BaseJbf5009RecyclerMvvmAdapter(attachedContext)

    fun createItemDecoration(): RecyclerView.ItemDecoration =
        DividerItemDecoration(attachedContext, DividerItemDecoration.VERTICAL).apply {
            // With no attached context, or if the drawable lookup returns null, setDrawable is
            // skipped and the decoration keeps its default divider.
            attachedContext?.let { ContextCompat.getDrawable(it, Drawables.divider) }?.let {
                setDrawable(it)
            }
        }

    override fun onItemClick(item: T) {
    }

    inner class BaseJbf5009RecyclerMvvmAdapter(context: Context?) :
        BaseRecyclerMvvmAdapter<T>(context, BaseRecyclerMvvmAdapter.Mode.MODE_WITH_NEITHER) {
        /**
         * Each row gets width -1 (MATCH_PARENT) and wrap-content height; the cast requires every
         * holder returned by createItemView to be a View itself.
         */
        override fun createItemView(group: ViewGroup): BaseViewHolder<T> =
            this@BaseMvvmRecyclerFragment.createItemView(context, this@BaseMvvmRecyclerFragment).apply {
                (this as View).layoutParams =
                    RecyclerView.LayoutParams(-1, RecyclerView.LayoutParams.WRAP_CONTENT)
            }
    }
}
