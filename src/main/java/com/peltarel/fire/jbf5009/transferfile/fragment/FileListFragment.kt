/*
 * Lists files found in a fixed set of storage folders and returns the one the user picks to the
 * calling activity. initArguments reads the MIME type, keyword and mode from the bundle.
 * getAllFiles scans the folders, keeps files whose extension matches the MIME type, sorts them
 * newest first, and buildItems then drops names without the keyword prefix. A tapped item is
 * checked by validateItem according to mode. If it passes, it is returned as the activity result
 * and the activity finishes; getSelectedFile reads it back. Rows show the path relative to the app
 * directory and, for modes 1, 2 and 4, an edit button.
 */
package com.peltarel.fire.jbf5009.transferfile.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.common.localfile.models.FileInfo
import com.peltarel.fire.common.recycler.holder.BaseViewHolder
import com.peltarel.fire.common.recycler.holder.BindingViewHolder
import com.peltarel.fire.common.refresh.NoteListActions
import com.peltarel.fire.core.LayoutRes2
import com.peltarel.fire.core.file.FileUtils
import com.peltarel.fire.core.file.ValidationResult
import com.peltarel.fire.core.note.NoteItem
import com.peltarel.fire.jbf5009.base.BaseJbf5009RecyclerFragment
import com.peltarel.fire.jbf5009.databinding.LayItemFilleListBinding
import com.peltarel.fire.jbf5009.utils.EditLinkageFragment
import com.peltarel.fire.jbf5009.utils.EditNoteFragment2
import d.a.a.d_2
import d.d.a.d.j
import d.d.a.d.s
import java.io.File
import java.io.FileFilter

open class FileListFragment :
    BaseJbf5009RecyclerFragment<FileInfo>(), NoteListActions {
    var mode: Int = 0
    var appDir: String = ""
    /**
     * This is a name prefix filter. An empty string turns the filter off in buildItems.
     */
    var keyword: String = "note"
    /**
     * fileFilter maps this value to an extension. text/plain becomes txt and
     * application/octet-stream becomes bin. Any other value becomes "???".
     */
    var mimeType: String = "text/plain"
    // Accepts only files whose extension matches the selected MIME type
    private val fileFilter = object : FileFilter {
        override fun accept(pathname: File): Boolean {
            val type = when (mimeType) {
                "text/plain" -> "txt"
                "application/octet-stream" -> "bin"
                else -> "???"
            }

            // The comparison is case-sensitive, so a.TXT is rejected when the wanted extension is
            // txt.
            return pathname.extension == type
        }
    }
    /**
     * Each getAllFiles call clears and refills this list. buildItems reads it, so a scan must run
     * first.
     */
    val files: MutableList<File> = mutableListOf()


    fun openNoteEditor(path: String) {
        val cxt = context
        EditNoteFragment2.launch(cxt, path)
    }

    fun openLinkageEditor(path: String) {
        val cxt = context
        EditLinkageFragment.launch(cxt, path)
    }

    override fun initArguments(args: Bundle?) {
        if (args != null) {
            // A missing key falls back to the given default. A null bundle leaves all three fields
            // at their declared defaults.
            this.mimeType = args.getString("SELECT_MIME", "text/plain")
            this.mode = args.getInt("SELECT_TYPE", 0)
            this.keyword = args.getString("SELECT_KEYWORD", "note")
        }
    }

    override fun initView() {
        super.initView()

        // This first fill passes isScan as false, so no completion toast is shown.
        getAllFiles()

        this.appDir = FileUtils.getAppDir()
    }

    override fun refresh() {
        // The qualified super call selects the NoteListActions implementation of refresh.
        super<NoteListActions>.refresh()
    }

    override fun loadData() {
        // If the scan throws, the refresh indicator is stopped and a toast shows the error
        // message. On success, getAllFiles stops the indicator itself.
        try {
            showLoading()
            getAllFiles(true)
        } catch (e: Exception) {
            stopRefreshing()
            e.printStackTrace()
            ToastUtils.u("发生错误：" + e.localizedMessage)
        }
    }

    override fun createItemView(cxt: Context,
                                listener: BaseViewHolder.ItemCallback<FileInfo>
    ): BaseViewHolder<FileInfo> {
        return FileItemHolder(this.context!!, listener)
    }

    /**
     * Example: with keyword note, note1.txt and logic1.txt give a single item, while an empty
     * keyword keeps both. Items follow the order of files, so the newest-first sort carries over.
     */
    fun buildItems(): List<FileInfo> {
        val items = mutableListOf<FileInfo>()

        if (keyword.isNotEmpty()) {
            files.forEach {
                val path = it.path
                val name = it.name
                if (!name.startsWith(keyword)) return@forEach

                items += FileInfo(0, name, path)
            }
        } else {
            files.forEach {
                val path = it.path
                val name = it.name
                items += FileInfo(0, name, path)
            }
        }

        return items
    }

    fun getAllFiles(isScan: Boolean = false) {
        // Directories scanned for candidate files, including QQ and WeChat download folders
        val dir1 = Environment.getExternalStorageDirectory().absolutePath + File.separator + "示例工具箱"
        val dir2 = Environment.getExternalStorageDirectory().absolutePath + File.separator + "tencent/QQfile_recv"
        // Unlike the other folders, this path is built on s.e() instead of the external storage
        // directory.
        val dir22 = s.e() + File.separator + "Android/data/com.tencent.mobileqq/Tencent/QQfile_recv"
        val dir3 = Environment.getExternalStorageDirectory().absolutePath + File.separator + "tencent/MicroMsg/Download"
        val dir4 = Environment.getExternalStorageDirectory().absolutePath + File.separator +  "Download/WeiXin"
        val dirs = listOf(dir1, dir2, dir22, dir3, dir4)

        // The list is cleared first so repeated refreshes do not duplicate entries.
        files.clear()

        dirs.forEach {
            val dir = File(it)
            // Paths for which j.n returns false are skipped. A null or empty j.q result adds
            // nothing. The local files shadows the field, so the field is written as this.files.
            if (!j.n(it)) return@forEach

            val files = j.q(dir, fileFilter)
            if (files != null && files.isNotEmpty()) this.files.addAll(files)
        }

        // The sort covers the files from all folders together, not each folder on its own.
        this.files.sortWith(ModifiedTimeComparator())

        val newItems = buildItems()
        // The adapter's contents are replaced as a whole. If the adapter is null, nothing is
        // shown, but files still holds the scan.
        adapter?.clearItems()
        adapter?.addItems(newItems)

        if (isScan) ToastUtils.x("扫描完成")

        stopRefreshing()
    }

    /**
     * An empty errorString means the item is valid, and filePath is then the path to return. Modes
     * 1, 2 and 4 first need FileUtils.getFileType to give non-null content. Mode 1 also needs
     * NoteItem.parse to succeed. Modes 2 and 4 take FileUtils.filterLogicFile's result as it is,
     * including its error.
     */
    fun validateItem(item: FileInfo): ValidationResult {
        val path = item.path
        var result = ValidationResult()

        // 1: note file; 2 and 4: linkage files; any other type is accepted as is
        when(mode) {
            1, 2, 4 -> {
                val content = FileUtils.getFileType(path)
                if (content == null) {
                    result.errorString = "暂不支持该类型"
                    return result
                }

                when(mode) {
                    1 -> {
                        val note = NoteItem.parse(0, content)
                        if (note == null) {
                            result.errorString = "文件格式错误，解析失败"
                            return result
                        } else {
                            result.filePath = path
                        }
                    }
                    2, 4 -> {
                        result = FileUtils.filterLogicFile(path)
                    }
                }
            }
            else -> {
                result.filePath = path
            }
        }

        return result
    }

    override fun onItemClick(item: FileInfo) {
        super.onItemClick(item)

        val errorResult = validateItem(item)
        // On failure a dialog shows the error text and the item is not returned.
        if (errorResult.errorString.isNotEmpty()) {
            val cxt = requireContext()
            val dialog = d_2(cxt)
            dialog.x(text = "提示：")
            dialog.o(text = errorResult.errorString)
            dialog.show()
            return
        }

        // The returned item carries the path that validation produced.
        item.path = errorResult.filePath

        // Return the picked file to the caller
        activity?.apply {
            val intent = Intent().apply {
                putExtra("SELECT_FILEc", item)
            }
            // -1 is Activity.RESULT_OK.
            this.setResult(-1, intent)
            this.finish()
        }
    }

    // Newest files first
    class ModifiedTimeComparator : Comparator<File> {
        override fun compare(f1: File, f2: File): Int {
            // Example: files last modified at 200 and 100 compare as -1, so the file at 200 sorts
            // first.
            return if (f1.lastModified() > f2.lastModified()) -1 else if (f1.lastModified() == f2.lastModified()) 0 else 1
        }
    }

    inner class FileItemHolder(
        cxt: Context,
        var listener: BaseViewHolder.ItemCallback<FileInfo>?) : BindingViewHolder<LayItemFilleListBinding, FileInfo>(cxt) {

        override fun getViewLayoutId(): Int = LayoutRes2.layItemFilleList

        override fun onClick(view: View, item: FileInfo) {
            super.onClick(view, item)
            listener?.onItemClick(item)
        }

        private fun onEditClick(view: View) {
            val bean = view.tag as ItemBean

            // Type 1 opens the note editor. Every other type in the bean, which setDataToView sets
            // only to 2 or 4, opens the linkage editor.
            if (bean.type == 1) {
                openNoteEditor(bean.path)
            } else {
                openLinkageEditor(bean.path)
            }
        }

        override fun setDataToView(item: FileInfo?) {
            dataBinding.apply {
                this.model = item
                if (item != null) {
                    // Show paths inside the app directory relative to it
                    if (appDir.isNotEmpty()) {
                        // Example: with appDir /a/ and path /a/b.txt, the row reads 本地/b.txt.
                        // Paths outside appDir show --.
                        if (item.path.indexOf(appDir) == 0){
                            tvPath.text = "本地/" + item.path.substring(appDir.length)
                        } else {
                            tvPath.text = "--"
                        }
                    } else {
                        tvPath.text = "--"
                    }

                    if (mode == 1 || mode == 2 || mode == 4) {
                        btnEdit.visibility = View.VISIBLE
                        // The tag carries the mode and path so onEditClick can pick the editor
                        // from the tapped view alone.
                        btnEdit.tag = ItemBean(mode, item.path)

                        btnEdit.setOnClickListener {
                            onEditClick(it)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Reads back the FileInfo that onItemClick stored under SELECT_FILEc. The cast throws if
         * the extra is absent.
         */
        fun getSelectedFile(intent: Intent): FileInfo {
            return intent.getSerializableExtra("SELECT_FILEc") as FileInfo
        }
    }

    /**
     * Passes a row's mode and path from setDataToView to onEditClick through the edit button's
     * tag.
     */
    class ItemBean(val type: Int, val path: String)
}
