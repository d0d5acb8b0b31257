/*
 * Lists the history record categories. On a tap it opens SimpleJbf5009Activity in HISTORY_ALARM
 * mode, with the tapped item's type stored under ALARM_TYPE in the launch bundle.
 */
package com.peltarel.fire.jbf5009.workplace.search.history

import android.content.Context
import android.os.Bundle
import com.peltarel.fire.jbf5009.R
import com.peltarel.fire.jbf5009.SimpleJbf5009Activity
import com.peltarel.fire.jbf5009.base.BaseJbf5009RecyclerFragment
import core.app.shared.device.TestMode
import core.app.shared.ui.adapter.TestTypeAdapter
import core.app.shared.ui.list.holder.BaseViewHolder
import core.app.shared.ui.model.TestTypeItem

class HistoryTypeFragment : BaseJbf5009RecyclerFragment<TestTypeItem>() {

    override fun initView() {
        super.initView()
        // Each item's type number is passed on unchanged as the alarm type, so the list order
        // differs from the type order. For example, fault records carry 3 but are listed fourth.
        adapter?.let {
            it.addItem(TestTypeItem("火警记录", R.drawable.ic_record_fire,2)) //火警
            it.addItem(TestTypeItem("联动记录(5009暂不支持)", R.drawable.ic_record_linkage,4)) //联动
            it.addItem(TestTypeItem("监管记录", R.drawable.ic_record_supervise, 6))  // 监管
            it.addItem(TestTypeItem("故障记录", R.drawable.ic_record_fault, 3)) //故障

            it.addItem(TestTypeItem("屏蔽记录", R.drawable.ic_record_shield, 7))  // 屏蔽
            it.addItem(TestTypeItem("其他记录", R.drawable.ic_record_other, 8))  // 其他
        }
    }

    override fun onItemClick(item: TestTypeItem) {
        val alarmType = item.type
        val bundle = Bundle()
        // ALARM_TYPE is the key that HistoryListFragment2.initArguments reads back into alarmType.
        bundle.putInt("ALARM_TYPE", alarmType)
        SimpleJbf5009Activity.launch(mContext, TestMode.HISTORY_ALARM, bundle)
    }

    override fun createItemView(cxt: Context, listener: BaseViewHolder.ItemCallback<TestTypeItem>): BaseViewHolder<TestTypeItem>? {
        val holder = TestTypeAdapter(mContext!!,listener)
        return holder
    }
}
