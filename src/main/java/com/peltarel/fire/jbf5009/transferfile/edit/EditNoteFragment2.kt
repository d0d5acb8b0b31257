/*
 * Edits a note file as a list of NoteBeam rows. launch opens the host activity with the file path,
 * and initBundle reads that path back. initListTitle adds a header row, then initFromFile parses
 * each line of the file into a row. Row clicks and the add button both go through opDlg, which
 * fills a dialog from the row, checks the input on confirm and writes the trimmed fields back into
 * that same row object. The three last* fields carry values from one add dialog to the next, and
 * position 0 holds the header, so data rows start at 1.
 */
package com.peltarel.fire.jbf5009.transferfile.edit

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseSampleActivity
import app.codec.ExpressionFileUtils
import app.common.lib.base.recycler.adapter.core.BaseRecyclerAdapter
import app.core.LayoutIds
import app.core.StringRes
import app.core.ViewIds
import app.params.ActivityParams
import app.params.MenuConfig
import app.ui.adapter.BaseBindingAdapter
import app.ui.adapter.LayoutIdBindingAdapter
import app.util2.EditTextExtKt
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.peltarel.fire.jbf5009.databinding.LayNoteItemBinding
import com.peltarel.fire.jbf5009.model.NoteBeam
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import theme.ChartStyles

class EditNoteFragment2: BaseEditFileFragment<NoteBeam>() {

    companion object NoteEditLauncher {
        /**
         * The path is stored under the same key that initBundle reads, so the two strings must
         * stay identical; if the key is absent, initBundle gets an empty path.
         */
        fun launch(cxt: Context, path: String) {
            val b = Bundle()
            b.putString("BUNDLE_KEY0", path)
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity::class.java,
                ActivityParams(EditNoteFragment2::class.java, null, "编辑注释文件", MenuConfig(ChartStyles.bodyStyle), true), b))
        }
    }

    /**
     * Holds the values from the last confirmed add and prefills the next add dialog; an empty
     * lastCode means no prefill. Edits in mode 1 never update these fields.
     */
    private var lastControl = ""
    private var lastLoop = ""
    private var lastCode = ""

    inner class NoteAdapter : LayoutIdBindingAdapter<LayNoteItemBinding, NoteBeam>(
        requireContext(),
        BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER
    ) {
        override fun getLayoutId(viewType: Int): Int? {
            return LayoutIds.lay_note_item
        }

        override fun onBindItemData(binding: LayNoteItemBinding, item: NoteBeam, holder: RecyclerView.ViewHolder?) {
            super.onBindItemData(binding, item, holder)
            binding.bean = item
        }

        override fun onItemClick2(item: NoteBeam, position: Int, binding: LayNoteItemBinding) {
            super.onItemClick2(item, position, binding)
            // Position 0 is the header row from initListTitle, so clicking it opens no dialog.
            if (position == 0) return
            opDlg(1, position)
        }
    }

    override fun isValid(item: NoteBeam): Boolean = item.isValid()

    /**
     * The index becomes the row's first field, shown as its number; the controller starts as "0"
     * and the other fields start empty.
     */
    override fun newItem(index: Int) = NoteBeam(index.toString(), "0", "", "", "")

    override fun getAdapter(): BaseRecyclerAdapter<NoteBeam> = NoteAdapter()

    override fun initBundle(bundle: Bundle) {
        super.initBundle(bundle)
        fileFullPath = bundle.getString("BUNDLE_KEY0", "")
    }

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)
        if (rootView is ViewGroup) {
            val fabAdd = FloatingActionButton(requireContext())
            fabAdd.id = ViewIds.fabAdd
            fabAdd.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#0A84FF"))
            fabAdd.setImageResource(android.R.drawable.ic_input_add)
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.END or Gravity.BOTTOM
            // This margin is in raw pixels, not dp.
            layoutParams.bottomMargin = 100
            fabAdd.layoutParams = layoutParams
            rootView.addView(fabAdd)
            fabAdd.setOnClickListener {
                // Read before appending: the new item lands at the current size.
                val index = getAdapterSize()
                // With the header and three data rows the size is 4, so the new row is numbered 4
                // and sits at position 4, matching index.
                appendItemData(newItem(getAdapterSize()))
                opDlg(0, index)
            }
        }
    }

    override fun initListTitle() {
        appendItemData(NoteBeam("序号", "控制器", "回路", "部位", "注释"))
    }

    override fun initFromFile(): Boolean {
        var ok = true
        // Starts at 1 because position 0 is the header, and advances only when a line parses, so
        // dropped lines leave no gaps in the numbering.
        var index = 1

        ExpressionFileUtils.readLines(fileFullPath, object : ExpressionFileUtils.LineProcessor {
            override fun processLine(line: String?): Boolean {
                // A null or empty line counts as a format error wherever it occurs, not only on
                // the first line.
                val valid = if (!line.isNullOrEmpty()) {
                    val item = NoteBeam.Companion.fromString(index, line)

                    when {
                        item != null -> {
                            appendItemData(item)
                            index++
                            true
                        }
                        // Only an unparsable first line is a format error; later ones are skipped
                        else -> index != 1
                    }
                } else {
                    false
                }

                // The dialog cannot be cancelled and its button finishes the activity, so a
                // malformed file closes the editor; ok reports the failure to the caller.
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
    override fun opDlg(mode: Int, index: Int) {
        initItemDlg(LayoutIds.lay_dlg_note, mode) { v, dlg ->
            val controlEdit = v.findViewById<EditText>(ViewIds.etControl)!!
            val loopEdit = v.findViewById<EditText>(ViewIds.etLoop)!!
            val codeEdit = v.findViewById<EditText>(ViewIds.etCode)!!
            val remarkEdit = v.findViewById<EditText>(ViewIds.etRemark)!!

            val item = getAdapterItemAt(index)
            // In add mode after an earlier add, the controller and loop are copied, and the code
            // is increased by one if it is numeric: "12" becomes "13", while "A3" stays "A3".
            if (mode == 0 && lastCode.isNotEmpty()) {
                controlEdit.setText(lastControl)
                loopEdit.setText(lastLoop)
                codeEdit.setText(lastCode.toIntOrNull()?.let { (it + 1).toString() } ?: lastCode)
            } else {
                controlEdit.setText(item.controller)
                loopEdit.setText(item.loop)
                codeEdit.setText(item.code)
            }
            // The remark is never prefilled from the last add; a new row's remark is empty.
            remarkEdit.setText(item.remark)

            dlg.run {
                // Keeps the dialog open after a button press, so a failed check below leaves the
                // input in place; each success path calls dismiss itself.
                noAutoDismiss()
                if (mode == 1) {
                    negativeButton(res = StringRes.delete) {
                        removeAdapterItemAt(index)
                        this.dismiss()
                    }
                }
                positiveButton(res = StringRes.confirm) {
                    val control = EditTextExtKt.trimmedText(controlEdit)
                    val loop = EditTextExtKt.trimmedText(loopEdit)
                    val code = EditTextExtKt.trimmedText(codeEdit)
                    val remark = EditTextExtKt.trimmedText(remarkEdit)

                    // Loop, code and remark are required; the controller may be empty.
                    if (!(loop.isEmpty() || code.isEmpty() || remark.isEmpty())) {
                        if (mode == 0) {
                            lastControl = control
                            lastLoop = loop
                            lastCode = code
                        }

                        // The adapter's row object is changed in place, and
                        // notifyAdapterItemChanged then redraws that position.
                        item.controller = control
                        item.loop = loop
                        item.code = code
                        item.remark = remark

                        notifyAdapterItemChanged(index)
                        this.dismiss()
                    } else {
                        Toast.makeText(requireActivity(), "必选项不能为空", Toast.LENGTH_SHORT).show()
                    }
                }
                show()
                // Cancelling an add would leave the placeholder row that the add button appended;
                // removing it here when it still fails isValid keeps unconfirmed rows out of the
                // list.
                setOnCancelListener {
                    if (!item.isValid()) {
                        removeItem(item)
                    }
                }
            }
        }
    }
}
