/*
 * Shows a two-row menu of device state settings and opens the matching setting screen. initData
 * fills the adapter with rows typed 1 and 2, and TestTypeAdapter renders each row. onItemClick
 * turns a row's type number into a TestMode and passes it to SimpleJbf5009Activity.launch.
 */
package com.peltarel.fire.jbf5009.workplace.setting

import android.content.Context

import com.peltarel.fire.jbf5009.SimpleJbf5009Activity
import com.peltarel.fire.jbf5009.base.BaseJbf5009RecyclerFragment

import shared.fire.core.common.model.TestTypeItem
import shared.fire.core.common.adapter.TestTypeAdapter
import shared.fire.core.common.list.holder.BaseViewHolder
import shared.fire.core.panel.DrawableRes2
import shared.fire.core.panel.TestMode

/**
 * JBF5009参数设置类型Fragment
 */
class JBF5009SettingTypeFragment : BaseJbf5009RecyclerFragment<TestTypeItem>() {

    override fun initData() {
        super.initData()

        adapter?.run {
            addItem(TestTypeItem("打印机状态", DrawableRes2.ic_printer, 1))
            addItem(TestTypeItem("手自动状态", DrawableRes2.ic_auto, 2))
        }
    }

    override fun createItemView(
        ctx: Context,
        listener: BaseViewHolder.ItemCallback<TestTypeItem>
    ): BaseViewHolder<TestTypeItem> {
        return TestTypeAdapter(hostContext!!, listener)
    }

    override fun onItemClick(item: TestTypeItem) {
        // Branches go by the numeric type given in initData. A new row needs its own branch here,
        // and a type with no branch does nothing when clicked.
        when (item.type) {

            1 -> {
                SimpleJbf5009Activity.launch(hostContext, TestMode.SET_STATE_PRINTER)
            }

            2 -> {
                SimpleJbf5009Activity.launch(hostContext, TestMode.SET_STATE_MANUAL_AUTO)
            }
        }
    }
}
