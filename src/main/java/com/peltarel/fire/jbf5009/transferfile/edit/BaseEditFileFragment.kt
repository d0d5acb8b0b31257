package com.peltarel.fire.jbf5009.utils

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.common.file.FileExistUtils
import com.peltarel.fire.common.action.NoteListActions
import com.peltarel.fire.common.listview.BaseGeneralRecyclerFragment
import com.peltarel.fire.common.listview.BaseRecyclerAdapter
import com.peltarel.fire.jbf5009.R
import com.peltarel.fire.jbf5009.helper.FileUtils

/**
 * Counterpart for editing an existing file. The path comes from the fragment arguments instead of
 * a name prompt.
 */
abstract class BaseEditFileFragment<T> : BaseGeneralRecyclerFragment<T>(), NoteListActions {

    var filePath: String = "/sdcard/1.txt"

    override val layoutId: Int
        get() = R.layout.fragment_file_list

    abstract fun isValid(item: T): Boolean

    abstract fun createItem(position: Int): T

    override fun getAdapterMode(): BaseRecyclerAdapter.Mode {
        return BaseRecyclerAdapter.Mode.MODE_WITH_NEITHER
    }

    override fun initArguments(bundle: Bundle?) {
        bundle?.apply {
            // When a bundle is present, its "fullPath" entry replaces the default path. A null
            // bundle keeps the default.
            filePath = getString("fullPath", "")
        }
    }

    override fun initWidget() {
        super.initWidget()
        setRefreshEnabled(false)
        // Rows are loaded before checkValid runs. Its Boolean result is ignored here.
        initData()
        checkValid()
        adapter.setOnItemClickListener { position ->
            if (position == 0) return@setOnItemClickListener
            showItemDialog(1, position)
        }
        mRootView.findViewById<View>(R.id.ivAdd).setOnClickListener {
            addNewItem()
        }

    }

    abstract fun initData()

    abstract fun checkValid(): Boolean

    abstract fun showItemDialog(mode: Int, position: Int)

    override fun onSave() {
        val list = adapter.items
        if (list.size > 1) {
            val finalList = ArrayList<String>()
            // 第一项为表头，跳过
            for (i in 1 until list.size) {
                val item = list[i]
                // A single invalid row stops the save, so saveFile is never reached with invalid
                // data.
                if (!isValid(item)) {
                    Toast.makeText(requireActivity(), "必选项不能为空", Toast.LENGTH_SHORT).show()
                    return
                }
                finalList.add(item.toString())
            }
            saveFile(finalList)
        }
    }

    /**
     * Open so subclasses can change how rows are written. Unlike the add screen, no result intent
     * is sent back.
     */
    open fun saveFile(list: ArrayList<String>) {
        if (FileExistUtils.createOrExistsFile(filePath)) {
            FileUtils.writeTextFileNewLine(filePath, list)
            Toast.makeText(requireActivity(), "操作已成功", Toast.LENGTH_SHORT)
                .show()
            activity?.finish()
        } else {
            Toast.makeText(requireActivity(), "文件创建失败", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * 添加一项
     */
    fun addNewItem() {
        // Read before addItem, so it is the index of the new row.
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
            show()
            val view = getCustomView()
            if (view is ViewGroup) {
                initChild(view, this)
            }
        }
    }

}
