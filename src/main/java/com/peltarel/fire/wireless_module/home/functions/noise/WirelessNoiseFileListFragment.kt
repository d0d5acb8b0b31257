/*
 * Lists noise export spreadsheets found in three share directories, lets the user share or delete
 * each one, and hands the path of a tapped file back to whichever screen is observing.
 * openFileList starts this fragment inside IotSimpleActivity. initDataAfterWidget gathers matching
 * files through ShareFiles.collectFiles and appends their absolute paths as list items. A tap
 * posts the path on the LiveDataBus channel keyed by TAG and closes the activity, so a caller must
 * subscribe through observeSelection to receive it.
 */
package com.peltarel.fire.wireless_module.home.functions.noise

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import app.base.BaseSampleActivity
import app.common.library.core.util.BindingHelper
import app.livedata.LiveDataBus
import app.params.ActivityParams
import app.ui.adapter.BaseBindingAdapter
import app.ui.adapter.LayoutIdBindingAdapter
import app.common.lib.base.recycler.adapter.core.BaseRecyclerAdapter
import com.iot.app.R
import app.export.ShareFiles
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.wireless_module.databinding.WirelessRecyclerItemSettingFileBinding
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.databinding.CcommonFragmentRecyclerBinding
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment
import java.io.File
import java.io.FileFilter
import java.util.ArrayList

class WirelessNoiseFileListFragment : BaseGeneralRecyclerFragment<CcommonFragmentRecyclerBinding, CommonViewModel, String>() {
    companion object {
        private const val TAG = "WirelessNoiseFileListFragment"

        // Accepts only noise export spreadsheets
        private var fileFilter: FileFilter = object : FileFilter {
            override fun accept(pathname: File?): Boolean {
                // A null File yields false instead of throwing. The match is case-sensitive, so
                // "NOISE-1.xlsx" passes while "noise-1.xlsx" and "NOISE-1.XLSX" are rejected.
                val name = pathname?.name ?: return false
                return (name.startsWith("NOISE-") && name.endsWith(".xlsx"))
            }
        }

        fun openFileList(cxt: Context) {
            val param = ActivityParams(
                WirelessNoiseFileListFragment::class.java, titleResId = null,
                title = "底噪文件", isShowToolbar = true
            )
            // No bundle is passed, because the fragment reads nothing from its arguments.
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity::class.java, param, null))
        }

        // Delivers the path of the file picked in this list
        fun observeSelection(owner: LifecycleOwner, onChanged: (String) -> Unit) {
            // The key and type must match the postValue call in onItemClick2 for the path to
            // arrive. Because the observer is bound to the owner's lifecycle, it is dropped when
            // the owner is destroyed.
            LiveDataBus.getInstance().getOrCreate(TAG, String::class.java)
                .observe(owner, Observer<String> { onChanged(it) })
        }

    }

    override fun getAdapter(): BaseRecyclerAdapter<String> {
        return FileAdapter()
    }

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        val dirs: ArrayList<String> = ArrayList()

        dirs.add(ShareFiles.Companion.getDebugFileDir())
        dirs.add(ShareFiles.Companion.getRecvDirPath())
        dirs.add(ShareFiles.Companion.getChildDebugFileDir("noise"))
        // Each File is turned into its absolute path, so every row holds a full path that later
        // share and delete calls can use directly.
        ShareFiles.Companion.collectFiles(dirs, fileFilter) { files ->
            appendRequestData(
                ArrayList<String>().apply {
                    this.addAll(files.map { it.absolutePath })
                }
            )
        }
    }

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        // The list is filled only once, in initDataAfterWidget, so a pull-to-refresh would have no
        // loading step behind it.
        setRefreshEnable(false)
        BindingHelper.setup(requireActivity())
    }

    /**
     * This is an inner class so it can call the fragment's requireActivity and
     * removeAdapterItemAt. It calls requireContext on construction, so getAdapter must run while
     * the fragment is attached.
     */
    inner class FileAdapter : LayoutIdBindingAdapter<WirelessRecyclerItemSettingFileBinding, String>(
        requireContext(),
        BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER) {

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
            // This takes the last path segment. For example, "/a/b/NOISE-1.xlsx" becomes
            // "NOISE-1.xlsx".
            val fileName = FileUtils.getFileName(item)
            binding.tvName.text = fileName
            binding.tvPath.text = item
            binding.btnShare.setOnClickListener {
                ShareFiles.Companion.shareFile(item,requireActivity())
            }
            binding.btnDelete.setOnClickListener {
                MaterialDialog(requireContext()).apply {
                    message(text = "删除文件：$fileName?")
                    positiveButton(text = "是") {
                        // The row is removed and the toast shown only when the delete reports
                        // success. On failure the dialog closes and the row stays, with no
                        // message.
                        if (FileUtils.delete(item)) {
                            this@WirelessNoiseFileListFragment.removeAdapterItemAt(position)
                            ToastUtils.showShort(R.string.delete_success)
                        }
                    }
                    negativeButton(text = "否") { }
                }.show()
            }
        }

        override fun onItemClick2(
            item: String,
            position: Int,
            binding: WirelessRecyclerItemSettingFileBinding
        ) {
            super.onItemClick2(item, position, binding)
            // This uses the same TAG key and String type as observeSelection, so observers
            // registered there receive the posted path.
            val liveDataLocateFile =
                LiveDataBus.getInstance().getOrCreate(TAG, String::class.java)
            liveDataLocateFile.postValue(item)
            // The hosting activity is closed right after posting, which returns the user to the
            // screen that subscribed for the selection.
            this@WirelessNoiseFileListFragment.requireActivity().finish()
        }
    }
}
