/*
 * Base class for a fixed, non-refreshable list of file-type choices. A subclass supplies the
 * entries through getFileTypes, which are appended once after the widgets exist. Each row binds
 * one SimpleText, and taps on a row are forwarded from the adapter's onItemClick2 to the
 * overridable onItemClick. A waiting dialog is available to subclasses, built lazily on first
 * access.
 */
package com.peltarel.fire.jbf5009.transferfile

import androidx.recyclerview.widget.RecyclerView
import app.core.LayoutIds
import app.login.StringIds
import d.j.a.e.h0.sharedialog.ShareDialog
import d.j.a.e.h0.sharedialog.ShareDialogManager
import app.ui.adapter.BaseBindingAdapter
import app.ui.adapter.LayoutIdBindingAdapter
import app.common.lib.base.recycler.adapter.core.BaseRecyclerAdapter
import com.peltarel.fire.jbf5009.databinding.ItemTextViewBinding
import com.peltarel.fire.jbf5009.databinding.JbfFragmentFileTypeBinding
import com.peltarel.fire.jbf5009.model.SimpleText
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment

abstract class BaseFileTypeFragment : BaseGeneralRecyclerFragment<JbfFragmentFileTypeBinding, CommonViewModel, SimpleText>() {
    /**
     * The dialog is created and shown by showDialog the first time waitingDlg is read, and the
     * same instance is reused after that. Subclasses may override it.
     */
    open val waitingDlg: ShareDialog by lazy {
        ShareDialogManager.INSTANCE.showDialog(
            requireContext(),
            StringIds.waitingHint
        )
    }

    override fun getAdapter(): BaseRecyclerAdapter<SimpleText> {
        return FileTypeAdapter()
    }

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        // Refresh is turned off because the entries come only from getFileTypes, with no request
        // to repeat.
        setRefreshEnable(false)
        appendRequestData(getFileTypes())
    }

    abstract fun getFileTypes(): MutableList<SimpleText>

    /**
     * Does nothing by default, so subclasses that ignore taps need not override it.
     */
    open fun onItemClick(item: SimpleText, position: Int) {}

    inner class FileTypeAdapter() :
        LayoutIdBindingAdapter<ItemTextViewBinding, SimpleText>(requireContext(), BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER) {
        override fun getLayoutId(viewType: Int): Int? {
            return LayoutIds.itemTextView
        }

        override fun onBindItemData(
            binding: ItemTextViewBinding,
            item: SimpleText,
            holder: RecyclerView.ViewHolder?
        ) {
            super.onBindItemData(
                binding,
                item, holder

            )
            binding.bean = item
        }

        override fun onItemClick2(item: SimpleText, position: Int, binding: ItemTextViewBinding) {
            super.onItemClick2(item, position, binding)
            // The qualified this refers to the fragment's onItemClick, not the adapter's own click
            // method.
            this@BaseFileTypeFragment.onItemClick(item, position)
        }
    }
}
