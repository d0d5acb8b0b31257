package com.peltarel.fire.jbf5009.utils

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.peltarel.fire.common.listview.BaseGeneralRecyclerFragment.BaseGeneralRecyclerViewHolder
import com.peltarel.fire.jbf5009.R
import com.peltarel.fire.jbf5009.model.NoteItem
import com.lib.view.ext.textString

class AddNoteFragment2 : BaseAddFileFragment<NoteItem>() {
    /**
     * control, loop and code remember the last values confirmed in add mode, so the next new row's
     * dialog starts from them with the code one higher.
     */
    private var control: String = ""
    private var loop: String = ""
    private var code: String = ""


    override fun isValid(item: NoteItem): Boolean {
        return item.isValid()
    }

    inner class NoteViewHolder(view: View) : BaseGeneralRecyclerViewHolder<NoteItem>(view) {
        val serialView by lazy { findView(R.id.tvNumber) as TextView }
        val controlView by lazy { findView(R.id.tvControl) as TextView }
        val loopView by lazy { findView(R.id.tvLoop) as TextView }
        val codeView by lazy { findView(R.id.tvCode) as TextView }
        val remarkView by lazy { findView(R.id.tvRemark) as TextView }
        override fun bind(t: NoteItem) {
            serialView.text = t.serial
            controlView.text = t.control
            loopView.text = t.loop
            codeView.text = t.code
            remarkView.text = t.remark

        }

    }

    override fun createItem(position: Int): NoteItem {
        return NoteItem(position.toString())
    }

    override fun initWidget() {
        super.initWidget()
        // Row 0 is the column header; clicks on position 0 are ignored and onSave skips it.
        adapter.addItem(NoteItem("序号", "控制器", "回路", "部位", "注释"))
    }

    override fun createViewHolder(): (ViewGroup) -> BaseGeneralRecyclerViewHolder<NoteItem> {
        return {
            val view = mLayoutInflater.inflate(R.layout.lay_note_item, it, false)
            NoteViewHolder(view)
        }
    }


    override fun showItemDialog(mode: Int, position: Int) {
        createDialog(R.layout.lay_note_dialog, mode) { v, dlg ->
            val controlView = v.findViewById<EditText>(R.id.etControl)
            val loopView = v.findViewById<EditText>(R.id.etLoop)
            val codeView = v.findViewById<EditText>(R.id.etCode)
            val remarkView = v.findViewById<EditText>(R.id.etRemark)
            val item = adapter.getItem(position)
            // Add mode after an earlier add reuses the remembered control and loop; a last code of
            // "12" prefills "13".
            if (mode == 0 && code.isNotEmpty()) {
                controlView.setText(control)
                loopView.setText(loop)
                codeView.setText((code.toInt() + 1).toString())
            } else {
                controlView.setText(item.control)
                loopView.setText(item.loop)
                codeView.setText(item.code)
            }
            remarkView.setText(item.remark)
            // Buttons no longer close the dialog by themselves, so the positive button can keep it
            // open when a required field is empty; every closing path calls dismiss().
            dlg.noAutoDismiss()
            if (mode == 1) {
                dlg.negativeButton(R.string.delete) {
                    adapter.removeItemAt(position)
                    dlg.dismiss()
                }
            }
            dlg.positiveButton(R.string.sure) {
                val newControl = controlView.textString()
                val newLoop = loopView.textString()
                val newCode = codeView.textString()
                val newRemark = remarkView.textString()
                // Control may be empty; loop, code and remark are required.
                if (newLoop.isNotEmpty() && newCode.isNotEmpty() && newRemark.isNotEmpty()) {
                    // Only confirmations in add mode update the prefill values; editing an
                    // existing row leaves them unchanged.
                    if (mode == 0) {
                        control = newControl
                        loop = newLoop
                        code = newCode
                    }
                    item.control = newControl
                    item.loop = newLoop
                    item.code = newCode
                    item.remark = newRemark
                    adapter.notifyItemChanged(position)
                    dlg.dismiss()
                } else Toast.makeText(requireActivity(), "必选项不能为空", Toast.LENGTH_SHORT)
                    .show()
            }
            dlg.lifecycleOwner(this)
            dlg.show()
            // Cancelling leaves the placeholder row added by addNewItem; it is removed while still
            // invalid, so it cannot block onSave.
            dlg.setOnCancelListener {
                if (!item.isValid()) {
                    adapter.removeItem(item)
                }
            }
        }
    }

    /**
     * Passed to FileUtils.getFullPath together with the entered file name to build the save path.
     */
    override fun getKeyWord(): String {
        return "note"
    }

}
