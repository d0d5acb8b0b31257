/*
 * Shows a fixed list of two work-mode entries with pull-to-refresh turned off, and after a click
 * keeps exactly one entry marked. initData puts two WorkModelBean items into the shared mAdapter,
 * and createItemHolder gives each row an inner WorkModelAdapter holder. The selection lives in
 * each bean's isSelected flag, not in the views. A click rewrites the flags on every item and
 * redraws the whole list, and setDataToView then turns each flag into the check image's
 * visibility.
 */
package com.open.jack.wireless_model.home

import android.content.Context
import android.view.View
import com.peltarel.fire.common.base.recycler.GeneralBackMvvmRecyclerFragment
import com.peltarel.fire.common.ui.holder.BaseViewHolder
import com.peltarel.fire.common.ui.holder.BindingViewHolder
import com.open.jack.wireless_model.R
import com.open.jack.wireless_model.databinding.WirelessFragmentWorkModelLayoutBinding
import com.open.jack.wireless_model.databinding.WorkModelItemBinding
import com.open.jack.wireless_model.home.bean.WorkModelBean

class WirelessWorkModelFragment :
    GeneralBackMvvmRecyclerFragment<WirelessFragmentWorkModelLayoutBinding, WorkModelBean>() {

    override var layoutResId: Int = R.layout.wireless_fragment_work_model_layout

    override fun initData() {
        super.initData()
        mAdapter.addItem(WorkModelBean("一级中继器"))
        mAdapter.addItem(WorkModelBean("二级中继器"))
    }

    override fun initWidget() {
        super.initWidget()
        setSwipeRefreshEnabled(false)
    }

    override fun createItemHolder(
        cxt: Context,
        listener: BaseViewHolder.ItemCallback<WorkModelBean>
    ): BaseViewHolder<WorkModelBean> {
        return WorkModelAdapter(cxt, listener)
    }

    /**
     * This is a row view holder, not an adapter. Because it is an inner class it can reach the
     * fragment's mAdapter, which is how one row clears the flags of all the other rows.
     */
    inner class WorkModelAdapter(
        context: Context,
        var listener: BaseViewHolder.ItemCallback<WorkModelBean>
    ) : BindingViewHolder<WorkModelItemBinding, WorkModelBean>(context) {

        override fun getViewLayoutId(): Int = R.layout.work_model_item

        override fun onBindData(position: Int, item: WorkModelBean?) {
            super.onBindData(position, item)
            // Single choice: only the clicked item stays selected
            dataBinding.itemView.setOnClickListener {
                for (bean in mAdapter.items) {
                    bean.isSelected = false
                }
                // position is the value captured when this row was last bound. For example,
                // clicking row 1 leaves items[0] false and items[1] true.
                mAdapter.items[position].isSelected = true
                // A full refresh is needed because the row that was selected before also has to be
                // redrawn without its check image.
                mAdapter.notifyDataSetChanged()
            }
        }

        override fun setDataToView(data: WorkModelBean?) {
            if (data != null) {
                dataBinding.tvName.text = data.name
                // The bean is stored as the image's tag and read back from it, so visibility
                // follows isSelected: VISIBLE when true, and GONE, which takes no space, when
                // false.
                dataBinding.imageSelect.tag = data
                if (dataBinding.imageSelect.tag is WorkModelBean) {
                    val bean = dataBinding.imageSelect.tag as WorkModelBean
                    if (bean.isSelected) {
                        dataBinding.imageSelect.visibility = View.VISIBLE
                    } else {
                        dataBinding.imageSelect.visibility = View.GONE
                    }
                }
            }
        }
    }
}
