/*
 * Provides the shared edit screen for an existing file. On start, the subclass adds a header row
 * and then loads its rows through initFromFile. The toolbar's right button checks every data row
 * and passes their text lines to writeIntoFile, which writes them to fileFullPath and closes the
 * screen. Subclasses supply the row check, new rows and the row dialog, and initItemDlg builds
 * that dialog the same way as the add screen does.
 */
package com.peltarel.fire.jbf5009.transferfile.edit

import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.codec.ExpressionFileUtils
import app.ui.menu.MenuClickListener
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.FileUtils
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.databinding.CcommonFragmentRecyclerBinding
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment

abstract class BaseEditFileFragment<T> :
    BaseGeneralRecyclerFragment<CcommonFragmentRecyclerBinding, CommonViewModel, T>(), MenuClickListener {

    /**
     * writeIntoFile uses whatever this holds at save time; nothing in this class sets it.
     */
    var fileFullPath: String = "/sdcard/1.txt"

    abstract fun isValid(item: T): Boolean

    abstract fun newItem(index: Int): T

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        setRefreshEnable(false)
    }

    /**
     * The order matters: the header must sit at index 0, because the save loop starts at 1.
     */
    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        // The header row comes first, then the rows read from the file. The Boolean result of
        // initFromFile is ignored here.
        initListTitle()
        initFromFile()
    }

    abstract fun initListTitle()

    abstract fun initFromFile(): Boolean

    /**
     * index is the adapter position of the row. mode picks the title in initItemDlg: 0 gives add,
     * and any other value gives edit.
     */
    abstract fun opDlg(mode: Int, index: Int)

    /**
     * The toolbar's right button saves the file.
     */
    override fun onRightMenuClick() {
        val list = getAdapterItems()
        // Only the header is required. With no data rows, the loop runs zero times and
        // writeIntoFile is still called with an empty list.
        if (list.isNotEmpty()) {
            val finalList = ArrayList<String>()
            // 第一项为表头，跳过
            for (i in 1 until list.size) {
                val item = list[i]
                // A single invalid row stops the save, so writeIntoFile is never reached with
                // invalid data.
                if (!isValid(item)) {
                    Toast.makeText(requireActivity(), "必选项不能为空", Toast.LENGTH_SHORT).show()
                    return
                }
                // Each row's toString gives the line that is written.
                finalList.add(item.toString())
            }
            writeIntoFile(finalList)
        }
    }

    override fun onLeftMenuClick(): Boolean {
        return MenuClickListener.Defaults.defaultLeftMenuClick(this)
    }

    /**
     * Open so subclasses can change how rows are written. Unlike the add screen, nothing is sent
     * back.
     */
    open fun writeIntoFile(list: ArrayList<String>) {
        // On success the activity finishes; on failure only a toast is shown and the rows stay on
        // screen.
        if (FileUtils.createOrExistsFile(fileFullPath)) {
            ExpressionFileUtils.writeLines(fileFullPath, list)
            Toast.makeText(requireActivity(), "操作已成功", Toast.LENGTH_SHORT)
                .show()
            activity?.finish()
        } else {
            Toast.makeText(requireActivity(), "文件创建失败", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * 会自动show()
     */
    fun initItemDlg(layoutRes: Int, mode: Int, initChild: (ViewGroup, MaterialDialog) -> Unit): MaterialDialog {
        return MaterialDialog(
            requireContext(),
            ModalDialog
        ).apply {
            // Mode 0 titles the dialog as add, and any other value titles it as edit.
            title(text = if (mode == 0) "新增：" else "编辑：")
            customView(layoutRes, scrollable = true)
            // The dialog is shown before initChild runs, and initChild is skipped when the custom
            // view is not a ViewGroup.
            show()
            val view = getCustomView()
            if (view is ViewGroup) {
                initChild(view, this)
            }
        }
    }

}
