/*
 * Lets the user build and edit a list of linkage rows. Each row holds a controller, loop, module,
 * T0, T1 and a logic expression, and the rows are shown in a recycler list under a label row.
 * Opening a row shows an edit dialog. Saving validates the fields, normalizes the expression,
 * writes the values into the adapter's item in place and refreshes that position. The controller,
 * loop and module of the last newly saved row are kept in fields so that the next new row's dialog
 * can be prefilled.
 */
package com.peltarel.fire.jbf5009.utils

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.ToastUtils
import com.peltarel.fire.common.listview.BaseGeneralRecyclerFragment
import com.peltarel.fire.jbf5009.R
import com.peltarel.fire.jbf5009.express.ExpressUtils
import com.peltarel.fire.jbf5009.express.check
import com.peltarel.fire.jbf5009.model.LinkageItem
import d.a.a.t.a
import d.l.a.c.k.b

class AddLinkageFragment : BaseAddFileFragment<LinkageItem>() {
    override fun isValid(data: LinkageItem) = data.isValid()

    override fun getKeyword() = "logic"

    /**
     * A new item starts with only its serial set, taken from the index as text, so it is not yet
     * complete.
     */
    override fun createItem(idx: Int) = LinkageItem(idx.toString())

    override fun initData() {
        super.initData()

        // Column labels are appended as an ordinary item in the same field order that the view
        // holder binds, so they render as a header row.
        adapter.addData(LinkageItem("序号", "控制器", "回路", "模块", "T0", "T1", "逻辑表达式"))
    }

    override fun createViewHolder(): (parent: ViewGroup) -> BaseGeneralRecyclerFragment.BaseGeneralRecyclerViewHolder<LinkageItem> {
        return { LinkageViewHolder(mLayoutInflater.inflate(R.layout.lay_linkage_item, it, false)) }
    }

    /**
     * Type 0 is treated as a new entry, which gets prefill and updates the remembered values. Type
     * 1 also gets a delete action.
     */
    override fun showItemDialog(type: Int, position: Int) {
        createDialog(R.layout.dialog_linkage, type) { v, dlg ->
            val controlView = v.findViewById<EditText>(R.id.etControl)
            val loopView = v.findViewById<EditText>(R.id.etLoop)
            val moduleView = v.findViewById<EditText>(R.id.etModule)
            val t0View = v.findViewById<EditText>(R.id.etStartTime)
            val t1View = v.findViewById<EditText>(R.id.etActionTime)
            val expView = v.findViewById<EditText>(R.id.etExpress)

            val item = adapter.getItem(position)
            // A new entry is prefilled from the last saved one, with the next module number
            if (type == 0 && lastModule.isNotEmpty()) {
                controlView.setText(lastControl)
                loopView.setText(lastLoop)
                // A numeric module is incremented, so "12" becomes "13". A non-numeric one such as
                // "A3" is reused unchanged.
                moduleView.setText(lastModule.toIntOrNull()?.let { (it + 1).toString() } ?: lastModule)
            } else {
                controlView.setText(item.control)
                loopView.setText(item.loop)
                moduleView.setText(item.module)
            }
            // T0, T1 and the expression always come from the item itself, even when the other
            // fields are prefilled.
            t0View.setText(item.startTime)
            t1View.setText(item.actionTime)
            expView.setText(item.express)

            dlg.r()
            if (type == 1) {
                dlg.q(R.string.delete, null) {
                    adapter.removeAt(position)
                    dlg.dismiss()
                }
            }
            dlg.u(R.string.save, null) {
                val control = controlView.b()
                val loop = loopView.b()
                val module = moduleView.b()
                val startTime = t0View.b()
                val actionTime = t1View.b()
                val express = expView.b()

                // T0 and T1 are optional. The other four fields are required.
                if (control.isEmpty() || loop.isEmpty()
                        || module.isEmpty() || express.isEmpty()) {
                    Toast.makeText(requireActivity(), "必选项不能为空", Toast.LENGTH_SHORT).show()
                } else {
                    if (startTime.isNotEmpty() || actionTime.isNotEmpty()) {
                        if (startTime.isEmpty() || actionTime.isEmpty()) {
                            Toast.makeText(requireActivity(), "T0、T1必须同时存在或不存在", Toast.LENGTH_SHORT).show()
                            return@u
                        }

                        // Non-numeric text becomes -1 so that it fails the range check: "600"
                        // passes, while "601" and "abc" are rejected.
                        val t0 = startTime.toIntOrNull() ?: -1
                        val t1 = actionTime.toIntOrNull() ?: -1
                        if (t0 !in 0..600 || t1 !in 0..600) {
                            Toast.makeText(requireActivity(), "T0、T1必须在0~600间", Toast.LENGTH_SHORT).show()
                            return@u
                        }
                    }

                    val realExp = ExpressUtils.normalize(express)
                    // The normalized expression is checked against the loop number. A non-numeric
                    // loop such as "x" gives null, which is not true, so the error is shown.
                    if (loop.toIntOrNull()?.let { realExp.check(it) } == true) {
                        // Only new entries update the remembered values, so editing an existing
                        // row leaves the next prefill unchanged.
                        if (type == 0) {
                            lastControl = control
                            lastLoop = loop
                            lastModule = module
                        }

                        item.control = control
                        item.loop = loop
                        item.module = module
                        item.startTime = startTime
                        item.actionTime = actionTime
                        // The normalized form is stored, not the raw text that was typed.
                        item.express = realExp
                        adapter.notifyItemChanged(position)
                        dlg.dismiss()
                    } else {
                        ToastUtils.x("逻辑表达式有误")
                    }
                }
            }

            dlg.a(this)
            dlg.show()
            // On cancel, an item that still fails isValid is removed, so an unsaved incomplete row
            // does not stay in the list.
            dlg.setOnCancelListener {
                if (!item.isValid()) adapter.remove(item)
            }

        }
    }

    /**
     * Binds each field of an item to its own TextView. The views are looked up lazily on first use
     * and then reused.
     */
    inner class LinkageViewHolder (view: View) : BaseGeneralRecyclerFragment.BaseGeneralRecyclerViewHolder<LinkageItem>(view) {
        val serialView: TextView by lazy { findView(R.id.tv_serial) as TextView }
        val controlView: TextView by lazy { findView(R.id.tv_control) as TextView }
        val loopView: TextView by lazy { findView(R.id.tv_loop) as TextView }
        val moduleView: TextView by lazy { findView(R.id.tv_module) as TextView }
        val actionTimeView: TextView by lazy { findView(R.id.tv_action_time) as TextView }
        val startTimeView: TextView by lazy { findView(R.id.tv_start_time) as TextView }
        val expressView: TextView by lazy { findView(R.id.tv_express) as TextView }

        override fun bind(item: LinkageItem) {
            serialView.text = item.serial
            controlView.text = item.control
            loopView.text = item.loop
            moduleView.text = item.module
            startTimeView.text = item.startTime
            actionTimeView.text = item.actionTime
            expressView.text = item.express
        }
    }

    /**
     * These values start empty, and an empty lastModule turns prefill off. They are held only by
     * this fragment instance.
     */
    private var lastControl = ""
    private var lastLoop = ""
    private var lastModule = ""

}
