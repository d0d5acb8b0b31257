/*
 * Shows, in a list, the files that a subclass's filter picks out of a set of directories; each row
 * can be shared, deleted after a prompt, edited if enabled, or clicked. After the widgets are set
 * up, listDirs supplies the directories and ShareFiles.collectFiles applies fileFilter. Its
 * callback turns each file into a FileItem holding the absolute path and size, and appends the
 * items to the adapter. Subclasses must supply fileFilter and onItemClick, and may override
 * listDirs, enableEdit and onEdit.
 */
package com.peltarel.fire.sharesystem.base

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.BaseBindingAdapter
import app.ui.adapter.LayoutIdBindingAdapter
import app.ui.menu.MenuClickListener
import app.common.library.core.util.BindingHelper
import app.login.LayoutIds
import app.login.StringIds
import app.export.ShareFiles
import files.FileItem
import d.j.a.e.h0.sharedialog.ShareDialogManager
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.sharesystem.databinding.ShareRecyclerItemFile2Binding
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.databinding.CcommonFragmentRecyclerBinding
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.FileUtils
import java.io.FileFilter

abstract class BaseFileListFragment : BaseGeneralRecyclerFragment<CcommonFragmentRecyclerBinding, CommonViewModel, FileItem>(),
    MenuClickListener {

    companion object {
        private const val TAG = "BaseFileListFragment"

        // Accepts only files ending in ".bin"
        private var settingFilter: FileFilter = FileFilter { file ->
            val name = file.name
            return@FileFilter name.endsWith(".bin")
        }
    }

    /**
     * The dialog is built by ShareDialogManager.showDialog on the first read only, and later reads
     * return the same instance; requireContext means that first read must happen while the
     * fragment is attached.
     */
    open val waitingDlg by lazy {
        ShareDialogManager.INSTANCE.showDialog(requireContext(), StringIds.waiting_message)
    }

    /**
     * Receives the full path and the file name that the row shows.
     */
    abstract fun onItemClick(path: String, name: String)
    /**
     * Read once in initDataAfterWidget, so an override must already return its filter at that
     * point.
     */
    abstract val fileFilter: FileFilter

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        // Directories are passed in the order listDirs returns them; by default that is the debug
        // directory, then the receive directory.
        val dirs: ArrayList<String> = listDirs()
        ShareFiles.Companion.collectFiles(dirs, fileFilter) { files ->
            val fileItems: ArrayList<FileItem> = arrayListOf();
            for (f in files) {
                // The size value comes from FileUtils.getSize and is what the row later shows in
                // tvSize.
                var item = FileItem(f.absolutePath, FileUtils.getSize(f));
                fileItems.add(item);
            }
            appendRequestData(fileItems);
        }
    }

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        // Pull-to-refresh is off, and the list is filled in initDataAfterWidget, so the refresh
        // gesture does not reload files.
        setRefreshEnable(false)

        BindingHelper.setup(requireActivity())
    }

    /**
     * Checked on every row bind to show or hide btnEdit.
     */
    open fun enableEdit(): Boolean {
        return false
    }

    /**
     * Returns a new list on each call, so overrides can add to it or replace it freely.
     */
    open fun listDirs(): ArrayList<String> {
        var ret: ArrayList<String> = arrayListOf();
        ret.add(ShareFiles.Companion.getDebugFileDir())
        ret.add(ShareFiles.Companion.getRecvDirPath())
        return ret;
    }

    override fun onLeftMenuClick(): Boolean {
        return MenuClickListener.Defaults.defaultLeftMenuClick(this)
    }

    open fun onTest() {

    }

    override fun onRightMenuClick() {
        MenuClickListener.Defaults.defaultRightMenuClick(this);
    }

    /**
     * Inner, so rows can call the fragment's requireContext, enableEdit, onEdit, onItemClick and
     * removeAdapterItemAt; requireContext runs when getAdapter constructs it.
     */
    inner class FileAdapter :
        LayoutIdBindingAdapter<ShareRecyclerItemFile2Binding, FileItem>(
            requireContext(),
            BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER
        ) {


        /**
         * Every view type uses the same row layout.
         */
        override fun getLayoutId(viewType: Int): Int? {
            return LayoutIds.share_recycler_item_file2
        }

        override fun onBindItem(
            binding: ShareRecyclerItemFile2Binding,
            position: Int,
            bean: FileItem,
            holder: RecyclerView.ViewHolder?
        ) {
            super.onBindItem(binding, position, bean, holder)
            val fileName = FileUtils.getFileName(bean.filePath)
            binding.tvName.text = fileName;
            binding.tvPath.text = bean.filePath;
            binding.tvSize.text = bean.sizeStr;
            binding.btnShare.setOnClickListener { view ->
                ShareFiles.Companion.shareFile(bean.filePath, requireActivity())
            }
            // A hidden button cannot be tapped, so onEdit is reached only when enableEdit returns
            // true.
            binding.btnEdit.visibility = if (enableEdit()) View.VISIBLE else View.GONE
            binding.btnEdit.setOnClickListener {
                // Position is the one captured when this row was bound.
                onEdit(bean.filePath, position);
            }
            binding.btnDelete.setOnClickListener {
                val dialog = MaterialDialog(requireContext())
                // The prompt names the file and asks the user to confirm deletion, with yes and no
                // buttons.
                dialog.message(null, "删除文件：${fileName}?", null)
                dialog.positiveButton(
                    null, "是"
                ) {
                    // The row is removed and the toast shown only when FileUtils.delete returns true. Otherwise
                    // nothing changes on screen.
                    if (FileUtils.delete(bean.filePath)) {
                        removeAdapterItemAt(position)
                        ToastUtils.showShort(StringIds.delete_success)
                    }
                }
                // The negative button does nothing to the file.
                dialog.negativeButton(null, "否") {

                }
                dialog.show()
            }
        }

        override fun onItemClick2(
            data: FileItem,
            position: Int,
            binding: ShareRecyclerItemFile2Binding
        ) {
            super.onItemClick2(data, position, binding)
            // Uses the same FileUtils.getFileName(path) name that the row shows in tvName.
            val fileName = FileUtils.getFileName(data.filePath)
            onItemClick(data.filePath, fileName)
        }

    }

    open fun onEdit(path: String, position: Int) {

    }

    /**
     * Builds a new FileAdapter on each call.
     */
    override fun getAdapter(): LayoutIdBindingAdapter<out ViewDataBinding, FileItem> {
        return FileAdapter();
    }


}
