/*
 * Lets the user build a note file row by row. A header row is added first. The floating button
 * from the base class appends a placeholder row and opens the add dialog, and tapping a data row
 * opens the edit dialog. Both dialogs are built by opDlg through initItemDlg, and they write the
 * trimmed inputs back into that row's NoteBeam. The controller, loop and code from the last
 * confirmed add are kept in fields, so the next add dialog starts from them. The file name, the
 * check of each row and the save come from BaseAddFileFragment, using the "note" keyword.
 */
package com.peltarel.fire.jbf5009.transferfile.edit

import android.content.Context
import android.widget.EditText
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseSampleActivity
import app.common.lib.base.recycler.adapter.core.BaseRecyclerAdapter
import app.core.LayoutIds
import app.core.StringRes
import app.core.ViewIds
import app.params.ActivityParams
import app.params.MenuConfig
import app.ui.adapter.BaseBindingAdapter
import app.ui.adapter.LayoutIdBindingAdapter
import app.util2.EditTextExtKt
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.peltarel.fire.jbf5009.databinding.LayNoteItemBinding
import com.peltarel.fire.jbf5009.model.NoteBeam
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import theme.ChartStyles

class AddNoteFragment2 : BaseAddFileFragment<NoteBeam>() {

    companion object NoteLauncher {
        /**
         * Opens this fragment inside IotSimpleActivity through the ActivityParams built here,
         * which carry the screen title and a menu config; no extras are passed.
         */
        fun launch(cxt: Context) {
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity::class.java,
                ActivityParams(AddNoteFragment2::class.java, null, "新增注释文件", MenuConfig(ChartStyles.bodyStyle), true), null))
        }
    }

    /**
     * control, loop and code hold the values from the last confirmed add dialog. They stay empty
     * until the first add is confirmed, and edits never change them.
     */
    private var control: String = ""
    private var loop: String = ""
    private var code: String = ""


    /**
     * The base class calls this for each data row when saving; the rule itself lives in NoteBeam.
     */
    override fun isValid(item: NoteBeam): Boolean {
        return item.isValid()
    }

    /**
     * Built on each getAdapter call and bound to requireContext, so it may only be created while
     * the fragment is attached.
     */
    inner class NoteAdapter : LayoutIdBindingAdapter<LayNoteItemBinding, NoteBeam>(
        requireContext(),
        BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER
    ) {
        override fun getLayoutId(viewType: Int): Int? {
            return LayoutIds.lay_note_item
        }

        override fun onBindItemData(binding: LayNoteItemBinding, item: NoteBeam, holder: RecyclerView.ViewHolder?) {
            super.onBindItemData(binding, item, holder)
            // The layout binding reads the row's fields from bean, so every row, the header
            // included, is drawn from its NoteBeam.
            binding.bean = item
        }

        override fun onItemClick2(item: NoteBeam, position: Int, binding: LayNoteItemBinding) {
            super.onItemClick2(item, position, binding)
            // Row 0 is the column header; clicks on position 0 are ignored.
            if (position == 0) return
            opDlg(1, position)
        }
    }

    /**
     * index is the adapter size before the append, with the header counted, so the first added row
     * gets "1" and the second "2". The controller starts as "0", and loop, code and remark start
     * empty.
     */
    override fun newItem(index: Int): NoteBeam {
        return NoteBeam(index.toString(), "0", "", "", "")
    }

    override fun getAdapter(): BaseRecyclerAdapter<NoteBeam> {
        return NoteAdapter()
    }

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        // Row 0 is the column header; clicks on position 0 are ignored and the save skips it.
        appendItemData(NoteBeam("序号", "控制器", "回路", "部位", "注释"))
    }


    override fun opDlg(mode: Int, position: Int) {
        // Mode 0 is add, for the placeholder row that addNewItem just appended at position. Mode 1
        // edits an existing row and also gets a delete button.
        initItemDlg(LayoutIds.lay_dlg_note, mode) { v, dlg ->
            val controlView = v.findViewById<EditText>(ViewIds.etControl)!!
            val loopView = v.findViewById<EditText>(ViewIds.etLoop)!!
            val codeView = v.findViewById<EditText>(ViewIds.etCode)!!
            val remarkView = v.findViewById<EditText>(ViewIds.etRemark)!!
            val item = getAdapterItemAt(position)
            // After a confirmed add, the next add pre-fills controller and loop and raises a
            // numeric code by one: code "12" gives "13", while a non-numeric code such as "A1" is
            // copied unchanged.
            if (mode == 0 && code.isNotEmpty()) {
                controlView.setText(control)
                loopView.setText(loop)
                codeView.setText(code.toIntOrNull()?.let { (it + 1).toString() } ?: code)
            } else {
                controlView.setText(item.controller)
                loopView.setText(item.loop)
                codeView.setText(item.code)
            }
            // The remark always comes from the row, so a new row starts with an empty remark.
            remarkView.setText(item.remark)
            // The buttons leave the dialog open (the positive one while a required field is empty);
            // every closing path calls dismiss().
            dlg.noAutoDismiss()
            if (mode == 1) {
                dlg.negativeButton(StringRes.delete) {
                    // Removes the row at position; the rows after it move up one place, and the
                    // remembered add values are kept.
                    removeAdapterItemAt(position)
                    dlg.dismiss()
                }
            }
            dlg.positiveButton(StringRes.confirm) {
                val newControl = EditTextExtKt.trimmedText(controlView)
                val newLoop = EditTextExtKt.trimmedText(loopView)
                val newCode = EditTextExtKt.trimmedText(codeView)
                val newRemark = EditTextExtKt.trimmedText(remarkView)
                // The controller may be left empty; loop, code and remark are required.
                if (newLoop.isNotEmpty() && newCode.isNotEmpty() && newRemark.isNotEmpty()) {
                    // Only adds update the remembered values, so editing an older row does not
                    // change what the next add pre-fills.
                    if (mode == 0) {
                        control = newControl
                        loop = newLoop
                        code = newCode
                    }
                    item.controller = newControl
                    item.loop = newLoop
                    item.code = newCode
                    item.remark = newRemark
                    // The row object is changed in place, so only this position needs redrawing.
                    notifyAdapterItemChanged(position)
                    dlg.dismiss()
                } else Toast.makeText(requireActivity(), "必选项不能为空", Toast.LENGTH_SHORT)
                    .show()
            }
            // Ties the dialog to this fragment's lifecycle, so it is dismissed when the fragment
            // is destroyed.
            dlg.lifecycleOwner(this)
            dlg.show()
            // Cancelling leaves the placeholder row added by addNewItem; it is removed while still
            // invalid, so it cannot block the save.
            dlg.setOnCancelListener {
                if (!item.isValid()) {
                    removeItem(item)
                }
            }
        }
    }

    /**
     * Passed to ShareFiles.buildFilePath together with the entered file name to build the save path.
     */
    override fun getKeyWord(): String {
        return "note"
    }

}
