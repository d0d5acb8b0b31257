/*
 * Lists files that match a subclass's filter, found in two shared directories, and lets the user
 * share, delete or pick one. initDataAfterWidget gathers the absolute paths and appends them as
 * the list data, and FileListAdapter binds each path to a row. Tapping a row posts its path on the
 * LiveDataBus channel named by TAG and closes the activity. observeFilePath subscribes to that
 * same channel, so a screen that observes it receives the picked path.
 */
package com.peltarel.fire.wireless_module.home.functions.base

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.wireless_module.R
import com.peltarel.fire.wireless_module.databinding.WirelessRecyclerItemSettingFileBinding
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.databinding.CcommonFragmentRecyclerBinding
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment
import app.livedata.LiveDataBus
import app.ui.adapter.BaseBindingAdapter
import app.ui.adapter.LayoutIdBindingAdapter
import app.common.lib.base.recycler.adapter.core.BaseRecyclerAdapter
import app.common.library.core.util.BindingHelper
import app.export.ShareFiles
import com.blankj.utilcode.util.FileUtils
import java.io.File
import java.io.FileFilter

abstract class BaseFileListFragment :
    BaseGeneralRecyclerFragment<CcommonFragmentRecyclerBinding, CommonViewModel, String>() {


    companion object {
        private val TAG = "BaseFileListFragment"

        // Accepts noise export spreadsheets named "NOISE-*.xlsx"
        var fileFilter: FileFilter = object : FileFilter {
            override fun accept(file: File?): Boolean {
                var accepted = false
                if (file != null) {
                    val fName = file.name
                    if (fName.startsWith("NOISE-") && fName.endsWith(".xlsx")) {
                        accepted = true
                    }
                }
                return accepted
            }
        }

        /**
         * Listens on the same TAG channel that onItemClick2 posts to, for as long as owner's
         * lifecycle allows.
         */
        fun observeFilePath(owner: LifecycleOwner, onChanged: (filePath: String) -> Unit) {
            LiveDataBus.getInstance().getOrCreate(TAG, String::class.java)
                .observe(owner) {
                    onChanged(it)
                }
        }
    }

    /**
     * Supplied by each subclass and used when collecting files. Inside the class, the unqualified
     * name resolves to this member rather than to the companion's filter.
     */
    abstract val fileFilter: FileFilter

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        // Collects from the debug directory and the receive directory. The callback maps the
        // matched files to absolute paths and appends them all at once.
        arrayListOf<String>().let {
            it.add(ShareFiles.Companion.getDebugFileDir())
            it.add(ShareFiles.Companion.getRecvDirPath())
            ShareFiles.Companion.collectFiles(it, fileFilter) {
                val list: ArrayList<String> = arrayListOf<String>()
                it.forEach { file ->
                    list.add(file.absolutePath)
                }
                appendRequestData(list)
            }
        }
    }

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        // Pull-to-refresh is off, so the list is filled only by initDataAfterWidget.
        setRefreshEnable(false)
        BindingHelper.setup(requireActivity())
    }

    override fun getAdapter(): BaseRecyclerAdapter<String> {
        return FileListAdapter()
    }

    inner class FileListAdapter :
        LayoutIdBindingAdapter<WirelessRecyclerItemSettingFileBinding, String>(
            this@BaseFileListFragment.requireContext(),
            BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER
        ) {


        override fun getLayoutId(viewType: Int): Int? {
            return R.layout.wireless_recycler_item_setting_file
        }


        override fun onBindItem(
            binding: WirelessRecyclerItemSettingFileBinding,
            position: Int,
            item: String,
            holder: RecyclerView.ViewHolder?
        ) {
            super.onBindItemData(binding, item, holder)
            // The row shows the bare file name above the full path, which is also the item used
            // for sharing and deleting.
            val fileName = FileUtils.getFileName(item)
            binding.tvName.text = fileName
            binding.tvPath.text = item
            binding.btnShare.setOnClickListener {
                ShareFiles.Companion.shareFile(item, this@BaseFileListFragment.requireActivity())
            }
            // Asks for confirmation first. The row at the bound position is removed and a toast
            // shown only if FileUtils.delete reports success; a failed delete leaves the row in
            // place.
            binding.btnDelete.setOnClickListener {
                MaterialDialog(this@BaseFileListFragment.requireContext()).apply {
                    message(
                        text = "删除文件：$fileName?",
                    )
                    positiveButton(text = "是") {
                        if (FileUtils.delete(item)) {
                            this@BaseFileListFragment.removeAdapterItemAt(position)
                            ToastUtils.showShort(R.string.delete_success)
                        }
                    }
                    // Choosing "no" runs no action.
                    negativeButton(text = "否") {

                    }
                }.show()
            }
        }

        override fun onItemClick2(
            item: String,
            position: Int,
            binding: WirelessRecyclerItemSettingFileBinding
        ) {
            super.onItemClick2(item, position, binding)
            // The path is posted before finish, so an observer registered through observeFilePath
            // still receives it.
            LiveDataBus.getInstance().getOrCreate(TAG, String::class.java).postValue(item)
            this@BaseFileListFragment.requireActivity().finish()
        }
    }

}
