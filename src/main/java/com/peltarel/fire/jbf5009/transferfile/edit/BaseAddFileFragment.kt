package com.peltarel.fire.jbf5009.utils

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.ToastUtils
import com.common.file.FileExistUtils
import com.peltarel.fire.common.action.NoteListActions
import com.peltarel.fire.common.listview.BaseGeneralRecyclerFragment
import com.peltarel.fire.common.listview.BaseRecyclerAdapter
import com.peltarel.fire.jbf5009.R
import com.peltarel.fire.jbf5009.helper.FileUtils

/**
 * Base for screens that build a new file. Row 0 is a header; every later row becomes one line of
 * text through toString().
 */
abstract class BaseAddFileFragment<T> : BaseGeneralRecyclerFragment<T>(), NoteListActions {

    /**
     * Kept until a non-blank name is entered in the start-up prompt.
     */
    private var filePath: String = "/sdcard/1.txt"

    override val layoutId: Int
        get() = R.layout.fragment_file_list

    abstract fun isValid(item: T): Boolean

    abstract fun createItem(position: Int): T

    override fun getAdapterMode(): BaseRecyclerAdapter.Mode {
        return BaseRecyclerAdapter.Mode.MODE_WITH_NEITHER
    }

    override fun initWidget() {
        super.initWidget()
        setRefreshEnabled(false)
        // Position 0 is the header and opens no dialog; other rows open in edit mode (1).
        adapter.setOnItemClickListener { position ->
            if (position == 0) return@setOnItemClickListener
            showItemDialog(1, position)
        }
        // The file-name prompt cannot be cancelled by tapping outside it. Choosing cancel closes
        // the whole activity.
        MaterialDialog(mContext!!).apply {
            cancelable(false)
            title(text = "提示：")
            input(hint = "请输入文件名", prefill = "") { _, text ->
                val txt = text.toString().trim()
                // A blank name only shows a toast, and filePath keeps its previous value.
                if (txt.isEmpty()) {
                    ToastUtils.u("文件名不能为空")
                } else {
                    val fullPath: String = FileUtils.getFullPath(getKeyWord(), txt)
                    filePath = fullPath
                }
            }
            positiveButton(R.string.sure) {
                Log.d("BaseAddFileFragment", "initWidget: $filePath")
                dismiss()
            }
            negativeButton(R.string.cancel) {
                activity?.finish()
            }
            lifecycleOwner(this@BaseAddFileFragment)
            show()
        }
        mRootView.findViewById<View>(R.id.ivAdd).setOnClickListener {
            addNewItem()
        }

    }

    abstract fun getKeyWord(): String

    abstract fun showItemDialog(mode: Int, position: Int)

    override fun onSave() {
        val list = adapter.items
        // A list holding only the header writes nothing.
        if (list.size > 1) {
            val finalList = ArrayList<String>()
            // 第一项为表头，跳过
            for (i in 1 until list.size) {
                val item = list[i]
                // A single invalid row stops the save before any file is created or written.
                if (!isValid(item)) {
                    Toast.makeText(requireActivity(), "必选项不能为空", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                finalList.add(item.toString())
            }
            if (FileExistUtils.createOrExistsFile(filePath)) {
                FileUtils.writeTextFileNewLine(filePath, finalList)
                val intent = Intent()
                // Gives the written path back to the calling activity under "newPath".
                intent.putExtra("newPath", filePath)
                activity?.setResult(Activity.RESULT_OK, intent)
                Toast.makeText(requireActivity(), "操作已成功", Toast.LENGTH_SHORT)
                    .show()
                activity?.finish()
            } else {
                Toast.makeText(requireActivity(), "文件创建失败", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * 添加一项
     */
    fun addNewItem() {
        // Read before addItem, so it is the index the new item will occupy.
        val position = adapter.items.size
        val newItem = createItem(adapter.items.size)
        adapter.addItem(newItem)
        showItemDialog(0, position)
    }

    /**
     * 会自动show()
     */
    fun createDialog(layoutRes: Int, mode: Int, initChild: (ViewGroup, MaterialDialog) -> Unit): MaterialDialog {
        return MaterialDialog(
            mContext!!,
            ModalDialog
        ).apply {
            title(text = if (mode == 0) "新增：" else "编辑：")
            customView(layoutRes, scrollable = true)
            // initChild runs after the dialog is shown, and only when the custom view is a
            // ViewGroup.
            show()
            val view = getCustomView()
            if (view is ViewGroup) {
                initChild(view, this)
            }
        }
    }

}
