/*
 * Lists the two test types and opens the matching test screen. Items of type 1 and 2 launch
 * SimpleJbf5009Activity in DEVICE_ANALOG or LOOP_STATE mode, and any other type is ignored.
 */
package com.peltarel.fire.jbf5009.workplace.test

import android.content.Context
import app.common.core.module.DrawableRes2
import app.common.core.module.TestMode
import app.common.core.ui.adapter.TestTypeAdapter
import app.common.core.ui.list.holder.BaseViewHolder
import app.common.core.ui.model.TestTypeItem
import com.peltarel.fire.jbf5009.SimpleJbf5009Activity
import com.peltarel.fire.jbf5009.base.BaseJbf5009RecyclerFragment

class TestTypeFragment : BaseJbf5009RecyclerFragment<TestTypeItem>() {

    override fun initData() {
        super.initData()
        // mAdapter is nullable, so no items are added if it has not been created by this point.
        mAdapter?.apply {
            addItem(TestTypeItem("探测器模拟曲线",DrawableRes2.ic_device_analog,1))
            addItem(TestTypeItem("回路状态信号浏览",DrawableRes2.ic_loop_state,2))
        }

    }

    override fun createItemView(cxt: Context, listener: BaseViewHolder.ItemCallback<TestTypeItem>): BaseViewHolder<TestTypeItem> {
        // Uses the host context rather than cxt; the !! throws if the fragment has no host
        // context.
        return TestTypeAdapter(getHostContext()!!, listener)
    }

    override fun onItemClick(item: TestTypeItem) {
        when(item.getType()){
            1->{
                SimpleJbf5009Activity.launcher.launch(getHostContext(), TestMode.DEVICE_ANALOG)
            }
            2->{
                SimpleJbf5009Activity.launcher.launch(getHostContext(), TestMode.LOOP_STATE)
            }
        }
    }
}
