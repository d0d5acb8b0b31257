/*
 * Shows notes read from the file at filePath as list rows beneath a fixed header row at adapter
 * position 0, so data rows always occupy positions 1 and up. Tapping a data row opens a dialog
 * that edits that NoteItem in place, and the add button opens the same dialog to append a new
 * item. saveNotes walks positions 1 onward and writes every row back to filePath only if all rows
 * are complete, then finishes the activity.
 */
package com.peltarel.fire.jbf5009.utils

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.common.listview.BaseGeneralRecyclerFragment
import com.peltarel.fire.common.listview.BaseRecyclerAdapter
import d.d.a.d.j
import d.l.a.c.k.b_2
import lib.fire.app.common.dialog.base.EditDialog
import lib.fire.app.common.dialog.base.setContent
import lib.fire.app.common.listener.NoteItemClickListener
import lib.fire.app.common.listener.NoteListActions
import lib.fire.app.module.R
import lib.fire.app.module.file.FileUtils
import lib.fire.app.module.model.NoteItem

class EditNoteFragment : BaseGeneralRecyclerFragment<NoteItem>(), NoteListActions {
    /**
     * Kept only when loadArguments gets a null bundle; a bundle without "fullPath" sets it to an
     * empty string.
     */
    var filePath: String = "/sdcard/1.txt"
    override val layoutId get() = R.layout.noteList
    override fun loadArguments(bundle: Bundle?) {
        bundle?.run { filePath = getString("fullPath", "") }
    }
    override fun setupViews() {
        super.setupViews()
        setRefreshEnabled(false)
        // The header goes in before loading, so the first parsed line lands at position 1,
        // matching the index that loadNotesFromFile starts from.
        adapter.addItem(NoteItem("序号", "回路", "部位", "注释"))
        loadNotesFromFile()
        adapter.setOnItemClickListener(NoteItemClickListener { index ->
            // Row 0 is the header row
            if (index == 0) return@NoteItemClickListener
            EditDialog(mContext!!).apply {
                setContent(R.layout.dialogEdit)
                val etLoop = dialogLayout.contentLayout.findViewById<EditText>(R.id.etLoop)
                val etCode = dialogLayout.contentLayout.findViewById<EditText>(R.id.etCode)
                val etRemark = dialogLayout.contentLayout.findViewById<EditText>(R.id.etRemark)
                // The dialog edits the adapter's own object, so the row redraws with the new
                // values only after notifyItemChanged.
                val noteItem = adapter.getItem(index) as NoteItem
                etLoop.setText(noteItem.loop)
                etCode.setText(noteItem.code)
                etRemark.setText(noteItem.remark)
                setCancelOnTouchOutside(false)
                setTitle(text = "编辑：")
                setPositiveButton(R.string.confirm) { dia ->
                    val loop = b_2.b(etLoop)
                    val code = b_2.b(etCode)
                    val remark = b_2.b(etRemark)
                    // dismiss is reached only when all three fields are non-empty; otherwise just
                    // the toast is shown.
                    if (loop.isEmpty() || code.isEmpty() || remark.isEmpty()) {
                        Toast.makeText(requireActivity(), "必选项不能为空", Toast.LENGTH_SHORT).show()
                    } else {
                        noteItem.loop = loop
                        noteItem.code = code
                        noteItem.remark = remark
                        adapter.notifyItemChanged(index)
                        dismiss()
                    }
                }
                show()
            }
        })
        mRootView.findViewById<View>(R.id.btnAdd).setOnClickListener { showAddDialog() }
    }

    override val createViewHolder: ((ViewGroup) -> BaseGeneralRecyclerFragment.BaseGeneralRecyclerViewHolder<NoteItem>)
        get() = {
            NoteViewHolder(mLayoutInflater.inflate(R.layout.lay_note_item, it, false))
        }
    override val adapterMode get() = BaseRecyclerAdapter.Mode.MODE_WITH_NEITHER

    override fun saveNotes() {
        // With only the header row, or no rows at all, nothing is written and the activity stays
        // open.
        if (adapter.data.size <= 1) return
        val notes = ArrayList<String>()
        for (i in 1 until adapter.data.size) {
            val note = adapter.data[i]
            // The first incomplete row stops the whole save, so the file is never written with
            // only some of the rows.
            if (note.isComplete) notes.add(note.toString())
            else {
                Toast.makeText(requireActivity(), "必选项不能为空", Toast.LENGTH_SHORT).show()
                return
            }
        }
        // Writing, the success toast and finishing the activity all happen only when j.d(filePath)
        // returns true.
        if (j.d(filePath)) {
            FileUtils.writeNotes(filePath, notes)
            Toast.makeText(requireActivity(), "操作已成功", Toast.LENGTH_SHORT).show()
            activity?.finish()
        }
        else Toast.makeText(requireActivity(), "文件创建失败", Toast.LENGTH_SHORT).show()
    }

    fun showAddDialog() {
        // The new row's sequence is the current row count, which already includes the header. For
        // example, a header plus 3 notes gives size 4, so the new item is "4" at position 4.
        val index = adapter.data.size
        val earlyDate = NoteItem(index.toString())
        // The row is added only when the dialog is confirmed with all fields filled in.
        EditDialog(mContext!!).apply {
            setContent(R.layout.dialogEdit)
            val etLoop = dialogLayout.contentLayout.findViewById<EditText>(R.id.etLoop)
            val etCode = dialogLayout.contentLayout.findViewById<EditText>(R.id.etCode)
            val etRemark = dialogLayout.contentLayout.findViewById<EditText>(R.id.etRemark)
            // earlyDate is held only by the dialog until confirm, so cancelling leaves the adapter
            // unchanged.
            val noteItem = earlyDate
            etLoop.setText(noteItem.loop)
            etCode.setText(noteItem.code)
            etRemark.setText(noteItem.remark)
            setCancelOnTouchOutside(false)
            setTitle(text = "新增：")
            setPositiveButton(R.string.confirm) { dia ->
                val loop = b_2.b(etLoop)
                val code = b_2.b(etCode)
                val remark = b_2.b(etRemark)
                if (loop.isEmpty() || code.isEmpty() || remark.isEmpty()) {
                    Toast.makeText(requireActivity(), "必选项不能为空", Toast.LENGTH_SHORT).show()
                } else {
                    noteItem.loop = loop
                    noteItem.code = code
                    noteItem.remark = remark
                    adapter.addItem(noteItem)
                    adapter.notifyItemChanged(index)
                    dismiss()
                }
            }
            show()
        }
    }

    inner class NoteViewHolder(itemView: View) : BaseGeneralRecyclerFragment.BaseGeneralRecyclerViewHolder<NoteItem>(itemView) {
        private val titleView by lazy { findView<TextView>(R.id.tvTitle) }
        private val loopView by lazy { findView<TextView>(R.id.tvLoop) }
        private val codeView by lazy { findView<TextView>(R.id.tvCode) }
        private val remarkView by lazy { findView<TextView>(R.id.tvRemark) }
        /**
         * The header row is bound through these same four views, so its labels appear in the same
         * columns as the data.
         */
        override fun bind(data: NoteItem) {
            titleView.text = data.seq
            loopView.text = data.loop
            codeView.text = data.code
            remarkView.text = data.remark
        }
    }

    fun loadNotesFromFile() {
        // Counts successfully parsed rows from 1 and is passed to NoteItem.parse. A line that
        // fails to parse does not advance it, so sequence numbers stay consecutive.
        var index = 1
        // The callback's result tells whether reading goes on
        FileUtils.parseFile(filePath, FileUtils.FileParseCallback { line->
            var next = true
            // A null or empty line ends reading with the error toast, so any lines after it are
            // never loaded.
            if (!line.isNullOrEmpty()) {
                val noteItem = NoteItem.parse(index, line)
                if (noteItem != null) {
                    adapter.addItem(noteItem)
                    index += 1
                } else if (index == 1) {
                    next = false
                }
            } else {
                next = false
            }
            if (!next) ToastUtils.x("文件格式错误，解析失败")
            next
        })
    }
}
