/*
 * Bottom sheet listing selectable titles: the constructor inflates the layout, wires a vertical
 * RecyclerView to an inner adapter and wraps the root view in a BaseBottomDialog. show2 loads the
 * items and opens the dialog. Tapping a row reports its position and item to onItemSelected and
 * then cancels the dialog, as the cancel button does. Subclasses can replace the divider or adjust
 * the views through the two open hooks.
 */
package com.open.jack.commonlibrary.widget.dialog

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.open.jack.commonlibrary.databinding.CommonDialogBottomSelectorBinding
import com.open.jack.commonlibrary.databinding.DialogBottomItemBinding
import com.open.jack.commonlibrary.recycler.adapter.BaseDataBindingRecyclerAdapter
import com.open.jack.commonlibrary.recycler.adapter.BaseGeneralRecyclerAdapter

import com.project.app.common.LayoutIds
import com.project.app.common.widget.bean.BottomSelectorItem
import com.project.app.common.widget.dialog.BaseBottomDialog

open class BottomSelectorListDialog(val context: Context,
                                    var onItemSelected: ((Int, BottomSelectorItem) -> Unit)? = null) {
    lateinit var baseBottomDialog: BaseBottomDialog

    /**
     * The open hooks createItemDecoration and onBindingCreated are called from here, so a subclass
     * override runs before that subclass's own properties are initialised.
     */
    init {
        val inflater = LayoutInflater.from(context)
        val binding = CommonDialogBottomSelectorBinding.inflate(inflater)
        val recyclerView = binding.recyclerView
        val linearLayoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = linearLayoutManager
        mAdapter = BottomItemSelectorAdapter(recyclerView.context)
        recyclerView.adapter = mAdapter
        recyclerView.addItemDecoration(createItemDecoration())
        // The click lambda reads baseBottomDialog only when tapped, and by then it has been
        // assigned below.
        binding.btnCancel.setOnClickListener {
            baseBottomDialog.cancel()
        }
        baseBottomDialog = BaseBottomDialog(context, binding.root)
        onBindingCreated(binding)
    }

    open fun createItemDecoration(): RecyclerView.ItemDecoration {
        return DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    }

    private lateinit var mAdapter: BottomItemSelectorAdapter

    /**
     * Replaces the list rather than appending to it, because the old items are cleared first.
     */
    fun updateDatas(datas: List<BottomSelectorItem>) {
        mAdapter.clearItems()
        mAdapter.appendItems(datas)
    }

    /**
     * A null listener keeps the previously set onItemSelected, so callers can pass null to reuse
     * the constructor callback.
     */
    fun show2(datas: List<BottomSelectorItem>,
              listener: ((Int, BottomSelectorItem) -> Unit)?) {
        if (listener != null) {
            onItemSelected = listener
        }
        updateDatas(datas)
        baseBottomDialog.show()
    }

    inner class BottomItemSelectorAdapter(cxt: Context)
        : BaseGeneralRecyclerAdapter<DialogBottomItemBinding, BottomSelectorItem>(cxt,
            BaseDataBindingRecyclerAdapter.AdapterMode.MODE_WITH_NEITHER) {

        override fun getLayoutIdForViewType(viewType: Int): Int {
            return LayoutIds.dialog_bottom_item
        }

        override fun bindItem(binding: DialogBottomItemBinding,
                              item: BottomSelectorItem,
                              holder: RecyclerView.ViewHolder?
        ) {
            super.bindItem(binding, item, holder)
            binding.tvTitle.text = item.title
        }

        /**
         * The callback fires before the dialog closes; when onItemSelected is null, a tap only
         * closes the dialog.
         */
        override fun onItemClick(item: BottomSelectorItem,
                                 position: Int,
                                 binding: DialogBottomItemBinding) {
            super.onItemClick(item, position, binding)
            onItemSelected?.invoke(position, item)
            baseBottomDialog.cancel()
        }
    }

    open fun onBindingCreated(binding: CommonDialogBottomSelectorBinding) {

    }

}
