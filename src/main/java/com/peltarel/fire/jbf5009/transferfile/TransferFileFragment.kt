/*
 * Shows a fixed two-row menu for file transfer and opens the write or read screen depending on the
 * row tapped. initDataAfterWidget sets the heading, appends the two items once and turns
 * pull-to-refresh off. The inner adapter binds each item's icon and name into one shared row
 * layout. Its click handler picks a destination by row position, not by the item's contents.
 */
package com.peltarel.fire.jbf5009.transferfile

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.R
import app.ui.adapter.BaseBindingAdapter
import app.ui.adapter.LayoutIdBindingAdapter
import app.common.lib.base.recycler.adapter.core.BaseRecyclerAdapter
import com.peltarel.fire.jbf5009.databinding.Jbf5009FragmentTab2Binding
import com.peltarel.fire.sharesystem.databinding.RecyclerItemTitleTextArrowBinding
import com.peltarel.fire.sharesystem.model.IconViewBean
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment

class TransferFileFragment : BaseGeneralRecyclerFragment<Jbf5009FragmentTab2Binding,
        CommonViewModel, IconViewBean>() {


    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        // Sets the text of the heading view included in the tab layout.
        binding.root.findViewById<TextView>(app.config.R2.id.tv_include_enable)!!.text = "文件传输"
        val items = mutableListOf<IconViewBean>().apply {
            this.add(IconViewBean("文件写入", R.drawable.ic_storage_black_24dp))
            this.add(IconViewBean("文件读取", R.drawable.ic_file_read))
        }
        // The order of items matters. onItemClick2 maps position 0 to writing and position 1 to
        // reading, so reordering this list would swap the targets.
        appendRequestData(items)
        setRefreshEnable(false)
    }

    override fun getAdapter(): BaseRecyclerAdapter<IconViewBean> {
        return TransferFileAdapter()
    }

    /**
     * The adapter is an inner class so it can use the fragment's requireContext, both for itself
     * and to launch screens. No header or footer rows are added.
     */
    inner class TransferFileAdapter :
        LayoutIdBindingAdapter<RecyclerItemTitleTextArrowBinding, IconViewBean>(
            requireContext(), BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER
        ) {


        override fun onBindItemData(
            binding: RecyclerItemTitleTextArrowBinding,
            item: IconViewBean,
            holder: RecyclerView.ViewHolder?,
        ) {
            super.onBindItemData(binding, item, holder)
            val includeItemTitle = binding.includeItemTitle
            includeItemTitle.setLeftImgRes(item.resId)
            includeItemTitle.title = item.name
        }


        /**
         * Every position uses the same row layout.
         */
        override fun getLayoutId(position: Int): Int? {
            return R.layout.recycler_item_title_text_arrow
        }


        override fun onItemClick2(
            item: IconViewBean, position: Int,
            binding: RecyclerItemTitleTextArrowBinding,
        ) {
            super.onItemClick2(item, position, binding)
            // Row 0 opens the write screen and row 1 opens the read screen. Any other position
            // does nothing.
            when (position) {
                0 -> {
                    DownloadFileTypeFragment.launch(requireContext())
                }
                1 -> {
                    LoadFileTypeFragment.startReadActivity(requireContext())
                }
            }
        }

    }


}
