/*
 * Builds a vertical RecyclerView screen for a fragment. initView finds the view with id
 * recyclerView through findViewByResId, creates the adapter through the overridable createAdapter,
 * and attaches a LinearLayoutManager, that adapter and the createDivider decoration. Rows come
 * from the abstract createItemView, which the inner adapter calls with the fragment as callback,
 * so onItemClick receives item clicks and ignores them by default.
 */
package com.peltarel.fire.common.base.recycler

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.peltarel.fire.common.R
import com.peltarel.fire.common.base.GeneralBaseFragment
import com.peltarel.fire.common.list.item.BaseViewHolder
import com.peltarel.fire.common.list.item.ListItem
import com.peltarel.fire.common.listview.base.BaseRecyclerMvvmAdapter

abstract class GeneralMvvmRecyclerFragment<V : ViewDataBinding, T : ListItem> :
    GeneralBaseFragment<V>(), BaseViewHolder.ItemCallback<T> {

    lateinit var recyclerView: RecyclerView
    open lateinit var mAdapter: BaseRecyclerMvvmAdapter<T>

    override fun initView() {
        super.initView()

        recyclerView = findViewByResId(R.id.recyclerView)

        // An override of createAdapter runs here, after super.initView, and its result is stored
        // before being attached to the RecyclerView.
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
            // Each holder must also be a View, since the cast below throws otherwise; rows match
            // the parent width and wrap their height.
            return this@GeneralMvvmRecyclerFragment.createItemView(mContext, this@GeneralMvvmRecyclerFragment).also {
                (it as View).layoutParams =
                    RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

}
