/*
 * Provides the shared add screen for new transfer files. On start it asks for a file name, places
 * a floating add button over the list, and saves the rows when the toolbar's right button is
 * pressed. Subclasses supply new rows, the row check, the path keyword and the row dialog through
 * opDlg. addNewItem appends a row and calls opDlg in add mode. The chosen path is kept in
 * filePath; the save writes to it and then posts it on the LiveDataBus.
 */
package com.peltarel.fire.jbf5009.transferfile.edit

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import app.codec.ExpressionFileUtils
import app.core.StringRes
import app.core.ViewIds
import app.export.ShareFiles.Companion as ShareFilesHelper
import app.livedata.LiveDataBus
import app.ui.menu.MenuClickListener
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.databinding.CcommonFragmentRecyclerBinding
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment

abstract class BaseAddFileFragment<T> :
    BaseGeneralRecyclerFragment<CcommonFragmentRecyclerBinding, CommonViewModel, T>(), MenuClickListener {

    /**
     * This is replaced only when the name dialog receives a non-empty name; otherwise the save
     * writes to this default.
     */
    private var filePath: String = "/sdcard/1.txt"

    abstract fun isValid(item: T): Boolean

    abstract fun newItem(index: Int): T

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        setRefreshEnable(false)
        // With cancelable(false), the name dialog can only be left through its buttons, and cancel
        // closes the whole screen.
        MaterialDialog(requireContext()).apply {
            cancelable(false)
            title(text = "提示：")
            input(hint = "请输入文件名", prefill = "") { _, text ->
                val txt = text.toString().trim()
                // An empty name only shows a toast and leaves filePath unchanged.
                if (txt.isEmpty()) {
                    ToastUtils.showShort("文件名不能为空")
                } else {
                    // For the note screen the keyword is "note", and the trimmed name and ".txt"
                    // are passed along; buildFilePath decides the final layout of the path.
                    filePath = ShareFilesHelper.buildFilePath(getKeyWord(), txt, ".txt", true)
                }
            }
            positiveButton(StringRes.confirm) {
                Log.d("BaseAddFileFragment", "initWidget: $filePath")
                dismiss()
            }
            negativeButton(StringRes.cancel) {
                activity?.finish()
            }
            lifecycleOwner(this@BaseAddFileFragment)
            show()
        }
        // The button is added only when the root view is a ViewGroup; otherwise the screen has no
        // add button.
        if (rootView is ViewGroup) {
            val fabAdd = FloatingActionButton(requireContext())
            fabAdd.id = ViewIds.fabAdd
            fabAdd.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#0A84FF"))
            fabAdd.setImageResource(android.R.drawable.ic_input_add)
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.END or Gravity.BOTTOM
            // bottomMargin is set in pixels, not dp.
            layoutParams.bottomMargin = 100
            fabAdd.layoutParams = layoutParams
            rootView.addView(fabAdd)
            // Each tap appends one row and opens the add dialog for it.
            fabAdd.setOnClickListener {
                addNewItem()
            }
        }

    }

    abstract fun getKeyWord(): String

    abstract fun opDlg(mode: Int, position: Int)

    /**
     * The toolbar's right button saves the file.
     */
    override fun onRightMenuClick() {
        val list = getAdapterItems()
        // The list needs at least one data row besides the header; with only the header, nothing
        // happens, unlike on the edit screen.
        if (list.size > 1) {
            val finalList = ArrayList<String>()
            // 第一项为表头，跳过
            for (i in 1 until list.size) {
                val item = list[i]
                // The first invalid row stops the save with a toast, before anything is written.
                if (!isValid(item)) {
                    Toast.makeText(requireActivity(), "必选项不能为空", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                // The line written for each row is the row's toString, so the type T sets the file
                // format.
                finalList.add(item.toString())
            }
            // createOrExistsFile is true when the file exists or was created. On false, nothing is
            // written and the screen stays open.
            if (FileUtils.createOrExistsFile(filePath)) {
                ExpressionFileUtils.writeLines(filePath, finalList)
                // Gives the written path to the file list, which observes this channel.
                LiveDataBus.getInstance().getOrCreate("BaseAddFileFragment", String::class.java).postValue(filePath)
                Toast.makeText(requireActivity(), "操作已成功", Toast.LENGTH_SHORT)
                    .show()
                activity?.finish()
            } else {
                Toast.makeText(requireActivity(), "文件创建失败", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    override fun onLeftMenuClick(): Boolean {
        return MenuClickListener.Defaults.defaultLeftMenuClick(this)
    }

    /**
     * 添加一项
     */
    fun addNewItem() {
        // Read before appending, so it is the index the new item will occupy.
        val position = getAdapterSize()
        val newItem = newItem(getAdapterSize())
        appendItemData(newItem)
        opDlg(0, position)
    }

    /**
     * 会自动show()
     */
    fun initItemDlg(layoutRes: Int, mode: Int, initChild: (ViewGroup, MaterialDialog) -> Unit): MaterialDialog {
        return MaterialDialog(
            requireContext(),
            ModalDialog
        ).apply {
            // The title depends on mode alone: 0 means add, and any other value means edit.
            title(text = if (mode == 0) "新增：" else "编辑：")
            customView(layoutRes, scrollable = true)
            // The dialog is shown before initChild runs, so the caller sets up fields and buttons
            // on a dialog that is already visible. initChild receives the custom view as a
            // ViewGroup, and it is skipped if the view is not one.
            show()
            val view = getCustomView()
            if (view is ViewGroup) {
                initChild(view, this)
            }
        }
    }

}
