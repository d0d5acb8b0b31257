package com.peltarel.fire.jbf5009.utils

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.peltarel.fire.common.action.NoteListActions
import com.peltarel.fire.common.listview.BaseGeneralRecyclerFragment
import com.peltarel.fire.jbf5009.R
import com.peltarel.fire.jbf5009.SimpleJbf5009Activity
import com.peltarel.fire.jbf5009.TestMode
import com.peltarel.fire.jbf5009.file.FileUtils
import com.peltarel.fire.jbf5009.model.NoteItem
import com.lib.common.util.StringUtils

class EditNoteFragment2: BaseEditFileFragment<NoteItem>(), NoteListActions {

    companion object {
        fun start(context: Context?, fullPath: String) {
            val b = Bundle()
            b.putString("fullPath", fullPath)
            SimpleJbf5009Activity.start(context, TestMode.EDIT_NOTE, b)
        }
    }

    private var lastControl = ""
    private var lastLoop = ""
    private var lastCode = ""

    inner class NoteViewHolder(view: View) : BaseGeneralRecyclerFragment.BaseGeneralRecyclerViewHolder<NoteItem>(view) {
        val seqView: TextView by lazy { findView(R.id.tvSeq) as TextView }
        val controlView: TextView by lazy { findView(R.id.tvControl) as TextView }
        val loopView: TextView by lazy { findView(R.id.tvLoop) as TextView }
        val codeView: TextView by lazy { findView(R.id.tvCode) as TextView }
        val remarkView: TextView by lazy { findView(R.id.tvRemark) as TextView }

        override fun bind(data: NoteItem) {
            seqView.text = data.seq
            controlView.text = data.control
            loopView.text = data.loop
            codeView.text = data.code
            remarkView.text = data.remark
        }
    }

    override fun isItemValid(item: NoteItem): Boolean = item.isValid

    override fun createItem(index: Int) = NoteItem(index.toString())
    override fun createViewHolder() = fun(p: ViewGroup) = NoteViewHolder(mLayoutInflater.inflate(R.layout.lay_note_item, p, false))

    override fun initAdapter() {
        // Header row with the column titles. It takes position 0, so parsed rows follow it with
        // seq numbers starting at 1.
        adapter.add(NoteItem("序号", "控制器", "回路", "部位", "注释"))
    }

    override fun checkValid(): Boolean {
        var ok = true
        // Seq number for the next parsed row. It only advances when a line parses.
        var index = 1

        FileUtils.readLines(filePath, object : FileUtils.FileParseCallback {
            override fun onLine(line: String?): Boolean {
                // An empty line counts as invalid, just like an unparsable first line.
                val valid = if (!line.isNullOrEmpty()) {
                    val item = NoteItem.parse(index, line)

                    when {
                        item != null -> {
                            adapter.add(item)
                            index++
                            true
                        }
                        // Only an unparsable first line is a format error; later ones are skipped
                        else -> index != 1
                    }
                } else {
                    false
                }

                // The dialog cannot be cancelled, and its only button closes the activity, so a
                // bad file leaves this screen.
                if (!valid) {
                    ok = false
                    MaterialDialog(requireContext()).apply {
                        cancelable(false)
                        title(text = "提示：")
                        message(text = "文件格式错误，解析失败")
                        positiveButton(text = "确定") {
                            requireActivity().finish()
                        }
                    }.show()
                }
                return valid
            }
        })

        return ok
    }

    // mode 0 adds a new item, mode 1 edits an existing one
    override fun showItemDialog(mode: Int, position: Int) {
        createDialog(R.layout.tab_1_dialog_add_note, mode) { v, dlg ->
            val controlEdit = v.findViewById<EditText>(R.id.etControl)
            val loopEdit = v.findViewById<EditText>(R.id.etLoop)
            val codeEdit = v.findViewById<EditText>(R.id.etCode)
            val remarkEdit = v.findViewById<EditText>(R.id.etRemark)

            val item = adapter.getItem(position)
            // When adding after an earlier add, control and loop are carried over and the code is
            // the last one plus one, e.g. "12" becomes "13".
            if (mode == 0 && lastCode.isNotEmpty()) {
                controlEdit.setText(lastControl)
                loopEdit.setText(lastLoop)
                codeEdit.setText((lastCode.toInt() + 1).toString())
            } else {
                controlEdit.setText(item.control)
                loopEdit.setText(item.loop)
                codeEdit.setText(item.code)
            }
            // The remark always comes from the item, even when the other fields are prefilled from
            // the last add.
            remarkEdit.setText(item.remark)

            dlg.run {
                // Keeps the dialog open when confirm fails validation, so the typed values are not
                // lost.
                noAutoDismiss()
                if (mode == 1) {
                    negativeButton(res = R.string.delete) {
                        adapter.removeAt(position)
                        this.dismiss()
                    }
                }
                positiveButton(res = R.string.confirm) {
                    val control = StringUtils.getString(controlEdit)
                    val loop = StringUtils.getString(loopEdit)
                    val code = StringUtils.getString(codeEdit)
                    val remark = StringUtils.getString(remarkEdit)

                    // Control may be left empty; loop, code and remark are required.
                    if (!(loop.isEmpty() || code.isEmpty() || remark.isEmpty())) {
                        // Only adds are remembered, so editing a row never changes the next add's
                        // prefill.
                        if (mode == 0) {
                            lastControl = control
                            lastLoop = loop
                            lastCode = code
                        }

                        item.control = control
                        item.loop = loop
                        item.code = code
                        item.remark = remark

                        adapter.notifyItemChanged(position)
                        this.dismiss()
                    } else {
                        Toast.makeText(requireActivity(), "必选项不能为空", Toast.LENGTH_SHORT).show()
                    }
                }
                show()
                setOnCancelListener {
                    // Removes an item that never got valid values when the dialog is cancelled, so
                    // an abandoned add leaves no blank row.
                    if (!item.isValid) {
                        adapter.remove(item)
                    }
                }
            }
        }
    }
}
