/*
 * Edits a linkage file as a table of LinkageItem rows held in the adapter. initData adds a header
 * row, checkValid loads the file's rows below it, and showItemDialog adds, edits or deletes one
 * row through a form. Each confirmed form writes its checked values back into the same item and
 * refreshes that position. saveFile checks every row's logic expression again and writes nothing
 * while any row fails. The control, loop and module of the last confirmed add are kept so the next
 * add form starts from them.
 */
package com.peltarel.fire.jbf5009.utils

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.common.ext.textString
import com.peltarel.fire.common.listview.BaseGeneralRecyclerFragment
import com.peltarel.fire.jbf5009.R
import com.peltarel.fire.jbf5009.SimpleJbf5009Activity
import com.peltarel.fire.jbf5009.TestMode
import com.peltarel.fire.jbf5009.bean.LinkageItem
import com.peltarel.fire.jbf5009.tool.ExpressionChecker
import com.peltarel.fire.jbf5009.tool.FileUtils

class EditLinkageFragment : BaseEditFileFragment<LinkageItem>() {

    /**
     * Control, loop and module of the last confirmed add; while lastModule is empty, the add form
     * takes these fields from the item instead.
     */
    private var lastControl: String = ""
    private var lastLoop: String = ""
    private var lastModule: String = ""

    companion object {
        /**
         * Opens the editor in EDIT_LINKAGE mode, with the file path passed in the bundle under the
         * key "fullPath".
         */
        fun launch(context: Context?, fullPath: String) {
            val bundle = Bundle().apply {
                putString("fullPath", fullPath)
            }
            SimpleJbf5009Activity.start(context, TestMode.EDIT_LINKAGE, bundle)
        }
    }

    override fun isEmptyItem(item: LinkageItem): Boolean {
        return item.isValid()
    }

    /**
     * The new item's number is the position as text; for example, position 3 gives "3".
     */
    override fun createItem(position: Int): LinkageItem {
        return LinkageItem(position.toString())
    }

    override fun createViewHolder(): (ViewGroup) -> BaseGeneralRecyclerFragment.BaseGeneralRecyclerViewHolder<LinkageItem> {
        return {
            LinkageViewHolder(mLayoutInflater.inflate(R.layout.lay_linkage_item, it, false))
        }
    }

    inner class LinkageViewHolder(itemView: View) :
        BaseGeneralRecyclerFragment.BaseGeneralRecyclerViewHolder<LinkageItem>(itemView) {

        /**
         * Each view is looked up on first access, so the findView calls run during the first bind.
         */
        val indexView: TextView by lazy { findView(R.id.tvNumber) as TextView }
        val controlView: TextView by lazy { findView(R.id.tvControl) as TextView }
        val loopView: TextView by lazy { findView(R.id.tvLoop) as TextView }
        val moduleView: TextView by lazy { findView(R.id.tvModule) as TextView }
        val actionTimeView: TextView by lazy { findView(R.id.tvActionTime) as TextView }
        val startTimeView: TextView by lazy { findView(R.id.tvStartTime) as TextView }
        val expressionView: TextView by lazy { findView(R.id.tvExpress) as TextView }

        override fun bind(item: LinkageItem) {
            indexView.text = item.number
            controlView.text = item.control
            loopView.text = item.loop
            moduleView.text = item.module
            startTimeView.text = item.startTime
            actionTimeView.text = item.actionTime
            expressionView.text = item.express
        }
    }

    /**
     * Reads the file line by line and appends each parsed line after the header, numbered from 1.
     * A null or empty line, or a first line that fails to parse, makes the callback return false
     * and shows a dialog that cannot be cancelled and whose button finishes the activity. In both
     * cases checkValid returns false.
     */
    override fun checkValid(): Boolean {
        var isValid = true
        var index = 1
        FileUtils.readLines(filePath, object : FileUtils.FileParseCallback {
            override fun onLine(line: String?): Boolean {
                var result = true
                if (line.isNullOrEmpty()) {
                    result = false
                } else {
                    val group = FileUtils.formatLine(line)
                    val item = LinkageItem.parse(index, group)
                    if (item != null) {
                        adapter.addData(item)
                        // The index advances only on a successful parse, so numbering stays
                        // continuous. For example, if the third line fails, the fourth line
                        // becomes item 3.
                        index++
                        result = true
                    } else {
                        // Only a parse failure on the first line is treated as a format error;
                        // later lines that fail are skipped without notice.
                        if (index == 1) {
                            result = false
                        }
                    }
                }

                if (result.not()) {
                    isValid = false
                    MaterialDialog(requireContext()).apply {
                        cancelable(false)
                        title(text = "提示：")
                        message(text = "文件内容格式错误，解析失败")
                        positiveButton(text = "确定") {
                            requireActivity().finish()
                        }
                        show()
                    }
                }
                return result
            }
        })
        return isValid
    }

    override fun initData() {
        // The header row sits at position 0, so file rows start at position 1.
        adapter.addData(LinkageItem("序号", "控制器", "回路", "模块", "T0", "T1", "逻辑表达式"))
    }

    override fun showItemDialog(type: Int, position: Int) {
        createDialog(R.layout.lay_edit_linkage, type) { view, dialog ->
            val vControl: EditText = view.findViewById(R.id.etControl)
            val vLoop: EditText = view.findViewById(R.id.etLoop)
            val vModule: EditText = view.findViewById(R.id.etModule)
            val vT0: EditText = view.findViewById(R.id.etStartTime)
            val vT1: EditText = view.findViewById(R.id.etActionTime)
            val vExpression: EditText = view.findViewById(R.id.etExpress)
            val item = adapter.getItem(position)

            // Type 0 adds a row. If lastModule is numeric, it is advanced by one: "12" becomes
            // "13". A non-numeric value such as "A" is reused as it is.
            if (type == 0 && lastModule.isNotEmpty()) {
                vControl.setText(lastControl)
                vLoop.setText(lastLoop)
                vModule.setText(lastModule.toIntOrNull()?.let { (it + 1).toString() } ?: lastModule)
            } else {
                vControl.setText(item.control)
                vLoop.setText(item.loop)
                vModule.setText(item.module)
            }
            // T0, T1 and the expression always come from the item, even on add.
            vT0.setText(item.startTime)
            vT1.setText(item.actionTime)
            vExpression.setText(item.express)

            // The form stays open when validation fails; each button closes it only on success.
            dialog.noAutoDismiss()
            if (type == 1) {
                dialog.negativeButton(R.string.delete) {
                    adapter.removeAt(position)
                    dialog.dismiss()
                }
            }
            dialog.positiveButton(R.string.ok) {
                val control = vControl.textString()
                val loop = vLoop.textString()
                val module = vModule.textString()
                val t0 = vT0.textString()
                val t1 = vT1.textString()
                val expression = vExpression.textString()
                var hasValue = true
                // Control, loop, module and expression are required. T0 and T1 may both be empty,
                // which skips the time checks.
                if (control.isEmpty() || loop.isEmpty() || module.isEmpty() || expression.isEmpty()) {
                    Toast.makeText(requireActivity(), "必选项不能为空", Toast.LENGTH_SHORT).show()
                    hasValue = false
                } else if ((t0.isNotEmpty() || t1.isNotEmpty()).not()) {
                } else if (t0.isEmpty() || t1.isEmpty()) {
                    // Exactly one of T0 and T1 filled in is rejected.
                    Toast.makeText(requireActivity(), "T0、T1必须同时存在或不存在", Toast.LENGTH_SHORT).show()
                    hasValue = false
                } else {
                    //验证T0 T1有效性
                    val vT0 = t0.toIntOrNull() ?: -1
                    val vT1 = t1.toIntOrNull() ?: -1
                    // The range is inclusive, 0 to 600. Non-numeric input becomes -1, so "abc" is
                    // rejected.
                    if (vT0 < 0 || vT0 > 600 || vT1 < 0 || vT1 > 600) {
                        Toast.makeText(requireActivity(), "T0、T1必须在0~600间", Toast.LENGTH_SHORT).show()
                        hasValue = false
                    }
                }
                if (hasValue) {
                    // The expression is normalized by formatLine and then checked against the loop
                    // as an integer. A loop such as "x" gives null, so success is false.
                    val pureExpression = FileUtils.formatLine(expression)
                    val success = loop.toIntOrNull()?.let { ExpressionChecker.check(pureExpression, it) } == true
                    if (success) {
                        // Only adds update the remembered fields; edits leave them unchanged.
                        if (type == 0 /* ADD */) {
                            lastControl = control
                            lastLoop = loop
                            lastModule = module
                        }
                        // The adapter's own item is changed in place, so notifyItemChanged is
                        // enough to redraw it.
                        item.control = control
                        item.loop = loop
                        item.module = module
                        item.startTime = t0
                        item.actionTime = t1
                        item.express = pureExpression
                        adapter.notifyItemChanged(position)
                        dialog.dismiss()
                    } else {
                        ToastUtils.x("逻辑表达式有误")
                    }
                }
            }
            dialog.show()
            // Cancelling the form removes the item if it still fails isValid; items that pass
            // isValid are kept.
            dialog.setOnCancelListener {
                //合法的项不可删除
                if (item.isValid().not()) {
                    adapter.remove(item)
                }
            }
        }
    }

    /**
     * Each line is split by getLogicData into a pair, where first is the loop and second is the
     * expression passed to ExpressionChecker. The 1-based numbers of failing lines are collected,
     * for example "2,5,", and shown as "第2,5 行表达式错误". Only when no line fails does the list go to
     * super.saveFile.
     */
    override fun saveFile(resultList: ArrayList<String>) {
        val errorIndexSb = StringBuilder()
        var index = 1
        resultList.forEach {
            val result = FileUtils.getLogicData(it)
            if (ExpressionChecker.check(result.second, result.first).not()) {
                errorIndexSb.append("$index,")
            }
            index++
        }
        val errorIndex = errorIndexSb.toString()
        if (errorIndex.isNotEmpty()) {
            MaterialDialog(requireContext()).apply {
                title(text = "提示：")
                message(text = "第${errorIndex.removeSuffix(",")} 行表达式错误")
                show()
            }
        } else {
            super.saveFile(resultList)
        }
    }
}
