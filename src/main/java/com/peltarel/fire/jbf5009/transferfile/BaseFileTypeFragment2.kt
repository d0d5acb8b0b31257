/*
 * Shows a single-choice list of file types with an action button, and leaves what happens after a
 * choice to subclasses. initView builds the FileTypeAdapter and its divider. loadFileTypes adds
 * nothing while the adapter is still null, so initView must run before initData. Tapping a row
 * toggles it through FileTypeItemHolder, which keeps selectedView and selectedItem in step.
 * Tapping the file name field then asks for write-storage permission and, once it is granted,
 * passes the chosen item to onFileTypeChosen. updateProgress creates one EditDialog on first use,
 * and cancelling that dialog clears the field so a later call builds a new one.
 */
package com.peltarel.fire.jbf5009.transferfile

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.base.vm.Base_ViewModel
import com.peltarel.fire.common.base.BaseGeneralMvvmFragment
import com.peltarel.fire.common.bean.FileTypeItem
import com.peltarel.fire.common.databinding.ItemCheckTextViewBinding
import com.peltarel.fire.common.listview.CommonDividerDecoration
import com.peltarel.fire.common.listview.base.BaseRecyclerMvvmAdapter
import com.peltarel.fire.common.listview.item.BaseItemView
import com.peltarel.fire.common.listview.item.BindingViewHolder
import com.peltarel.fire.common.permission.PermissionRequester
import com.peltarel.fire.common.widget.dialog.EditDialog
import com.peltarel.fire.jbf5009.DrawableRes2
import com.peltarel.fire.jbf5009.LayoutRes2
import com.peltarel.fire.jbf5009.StringRes2
import com.peltarel.fire.jbf5009.databinding.FragmentFileTypeBinding

abstract class BaseFileTypeFragment2 : BaseGeneralMvvmFragment<FragmentFileTypeBinding, Base_ViewModel<Any, *>>() {
    var progressDialog: EditDialog? = null

    var adapter: BaseRecyclerMvvmAdapter<FileTypeItem>? = null
        private set
    /**
     * The checked row's view and its item are set and cleared together by
     * FileTypeItemHolder.onItemClick, so both are null when no row is checked.
     */
    var selectedView: CheckedTextView? = null
    var selectedItem: FileTypeItem? = null
    var selectedIndex = 0
        private set

    override fun getLayoutId(): Int {
        return LayoutRes2.file_type
    }

    override fun initData() {
        super.initData()
        loadFileTypes()
    }

    @CallSuper
    override fun initView() {
        super.initView()
        adapter = FileTypeAdapter()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(getHostContext())
            // The qualified this is needed because inside apply a bare adapter names the
            // RecyclerView's own property.
            adapter = this@BaseFileTypeFragment2.adapter
            val decoration = createItemDecoration()
            addItemDecoration(decoration)
        }
        binding.tvFileName.setOnClickListener {
            onFileNameClick(it)
        }
        // The label comes from getActionTextResId, so a subclass can rename the button by
        // overriding that method alone.
        binding.btnAction.setText(getActionTextResId())
    }

    @StringRes
    open fun getActionTextResId(): Int {
        return StringRes2.action_text
    }

    /**
     * 创建 Item 之间的分割线
     */
    fun createItemDecoration(): RecyclerView.ItemDecoration {
        // setDrawable is skipped when there is no host context or the DIVIDER lookup returns null.
        val me = CommonDividerDecoration(getHostContext(), CommonDividerDecoration.defaultOrientation())
        getHostContext()?.let {
            ContextCompat.getDrawable(it, DrawableRes2.DIVIDER)?.let { drawable ->
                me.setDrawable(drawable)
            }
        }
        return me
    }

    /**
     * 加载文件类型
     */
    @CallSuper
    open fun loadFileTypes() {
        // Each item pairs a display name with a numeric type code, and onFileTypeChosen later
        // receives that code through selectedItem; overrides that call super get these three
        // entries first.
        adapter?.let {
            it.addItem(FileTypeItem("注释文件", 1))
            it.addItem(FileTypeItem("联动模式一文件", 2))
            it.addItem(FileTypeItem("控制器软件文件", 200))
        }
    }

    private fun onFileNameClick(view: View) {
        // Copied to a local so the permission callback gets the item that was selected at click
        // time, even if the selection changes before the callback runs.
        val item = selectedItem
        if (item != null) {
            // onFileTypeChosen runs only when permission is granted and a host context still
            // exists; a denial sends a message to ToastUtils.x instead.
            PermissionRequester.request(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                getHostContext()?.let {
                    onFileTypeChosen(it, item)
                }
            }.onDenied {
                ToastUtils.x("权限被拒绝")
            }
        } else {
            ToastUtils.x("请先选择写入文件类型")
        }
    }

    /**
     * Receives the host context and the selected item after write permission has been granted.
     */
    abstract fun onFileTypeChosen(context: Context, type: FileTypeItem)

    /**
     * The base version only makes sure the dialog exists and ignores i and prefix. The first call
     * creates and shows the dialog, and later calls do nothing here until the user cancels it.
     */
    open fun updateProgress(i: Int, prefix: String? = null) {
        if (progressDialog == null) {
            progressDialog = EditDialog(activity!!)
            progressDialog!!.show()
            progressDialog!!.setOnCancelListener(this::onProgressDialogCancel)
        }
    }

    /**
     * Dropping the reference makes the next updateProgress call create and show a new dialog.
     */
    private fun onProgressDialogCancel(di: DialogInterface) {
        progressDialog = null
    }

    // 文件类型列表适配器
    inner class FileTypeAdapter : BaseRecyclerMvvmAdapter<FileTypeItem>(getHostContext(), BaseRecyclerMvvmAdapter.Mode.MODE_WITH_NEITHER) {

        /**
         * Each row is a FileTypeItemHolder that fills the RecyclerView's width and takes the
         * height of its content.
         */
        override fun createItemView(parent: ViewGroup): BaseItemView<FileTypeItem> {
            return FileTypeItemHolder(mContext).apply {
                layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    // 单个文件类型条目：显示名称并处理选中状态
    inner class FileTypeItemHolder(cxt: Context) : BindingViewHolder<ItemCheckTextViewBinding, FileTypeItem>(cxt) {

        @LayoutRes
        override fun getViewLayoutId(): Int {
            return LayoutRes2.item_check_text
        }

        /**
         * At most one row stays checked. Example: with row A checked, a tap on B unchecks A and
         * stores B and its item; a second tap on B unchecks it and sets both fields to null. A
         * click on a view that is not a CheckedTextView does nothing beyond the super call.
         */
        @CallSuper
        override fun onItemClick(view: View?, item: FileTypeItem?) {
            super.onItemClick(view, item)
            if (view is CheckedTextView) {
                view.isChecked = !view.isChecked
                if (view.isChecked) {
                    if (selectedView != view) { //选择新的view时，把上一个view恢复
                        selectedView?.isChecked = false
                    }
                    selectedView = view // 替换选中view
                    selectedItem = item // 替换选中对象
                } else if (selectedView == view) {
                    selectedView = null
                    selectedItem = null
                }
            }
        }

        /**
         * 设置数据到子 View
         * @param item 要设置的数据，可能为 NULL
         */
        @CallSuper
        override fun setDataToView(item: FileTypeItem?) {
            // A null item leaves the title text unchanged.
            if (item != null) {
                dataBinding.tvTitle.text = item.name
            }
        }
    }

}
