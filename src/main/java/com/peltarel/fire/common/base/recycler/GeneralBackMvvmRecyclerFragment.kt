/*
 * Sets up a single vertical RecyclerView list inside a fragment. initView finds the view with id
 * recyclerView under the binding root, gets an adapter from createAdapter, then attaches a
 * LinearLayoutManager, that adapter and the divider from createDivider. The inner adapter builds
 * each row by calling the fragment's abstract createItemView with the fragment itself as the
 * ItemCallback, so row clicks reach onItemClick, which does nothing unless overridden.
 */
package com.peltarel.fire.common.base.recycler

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.peltarel.fire.common.R
import com.peltarel.fire.common.base.GeneralBackBaseFragment
import com.peltarel.fire.common.list.item.BaseViewHolder
import com.peltarel.fire.common.list.item.ListItem
import com.peltarel.fire.common.listview.base.BaseRecyclerMvvmAdapter

abstract class GeneralBackMvvmRecyclerFragment<V : ViewDataBinding, T : ListItem> :
    GeneralBackBaseFragment<V>(), BaseViewHolder.ItemCallback<T> {


    lateinit var recyclerView: RecyclerView
    /**
     * Lateinit, so reading it before initView has run throws UninitializedPropertyAccessException.
     */
    open lateinit var mAdapter: BaseRecyclerMvvmAdapter<T>

    override fun initView() {
        super.initView()

        recyclerView = viewBinding.root.findViewById(R.id.recyclerView)

        mAdapter = createAdapter()

        recyclerView.layoutManager = LinearLayoutManager(attachedContext)
        recyclerView.adapter = mAdapter
        recyclerView.addItemDecoration(createDivider())
    }

    abstract fun createItemView(
        context: Context,
        callback: BaseViewHolder.ItemCallback<T>,
    ): BaseViewHolder<T>

    override fun onItemClick(item: T) {}

    open fun createAdapter(): GeneralRecyclerMvvmAdapter =
        GeneralRecyclerMvvmAdapter(attachedContext)

    inner class GeneralRecyclerMvvmAdapter(context: Context) :
        BaseRecyclerMvvmAdapter<T>(context, BaseRecyclerMvvmAdapter.Mode.MODE_WITH_NEITHER) {
        override fun createItemView(group: ViewGroup): BaseViewHolder<T> {
            // The holder is cast to View, so createItemView must return a View subclass or this
            // throws ClassCastException; the params make rows fill the list width and wrap their
            // height.
            return this@GeneralBackMvvmRecyclerFragment.createItemView(mContext, this@GeneralBackMvvmRecyclerFragment).also {
                (it as View).layoutParams =
                    RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

}
