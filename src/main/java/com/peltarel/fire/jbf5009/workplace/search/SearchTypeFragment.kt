/*
 * Shows a two-entry menu, register address and history records, and opens SimpleJbf5009Activity in
 * the matching TestMode when an entry is tapped.
 */
package com.peltarel.fire.jbf5009.workplace.search

import android.content.Context
import com.peltarel.fire.jbf5009.R
import com.peltarel.fire.jbf5009.SimpleJbf5009Activity
import com.peltarel.fire.jbf5009.base.BaseJbf5009RecyclerFragment
import core.app.shared.device.TestMode
import core.app.shared.ui.adapter.TestTypeAdapter
import core.app.shared.ui.list.holder.BaseViewHolder
import core.app.shared.ui.model.TestTypeItem

class SearchTypeFragment: BaseJbf5009RecyclerFragment<TestTypeItem>() {

    override fun initView() {
        super.initView()
        adapter?.let {
            // The third argument is the item type that onItemClick switches on, so it must match
            // the 1 and 3 branches below.
            it.addItem(TestTypeItem("注册地址", R.drawable.ic_register_addr, 1)) //注册地址
            it.addItem(TestTypeItem("历史记录", R.drawable.ic_history_record, 3)) //历史记录
        }
    }

    override fun onItemClick(item: TestTypeItem) {
        // Types other than 1 and 3 match no branch and open nothing.
        when(item.type) {
            1 //注册地址
                    -> SimpleJbf5009Activity.launch(mContext, TestMode.REGISTER_INFO)
            3 //历史记录
                    -> SimpleJbf5009Activity.launch(mContext, TestMode.HISTORY_TYPE)
        }
    }

    override fun createItemView(cxt: Context, listener: BaseViewHolder.ItemCallback<TestTypeItem>): BaseViewHolder<TestTypeItem>? {
        // Builds holders with mContext rather than the cxt parameter, so mContext must already be
        // set when items are created.
        val holder = TestTypeAdapter(mContext!!,listener)
        return holder
    }
}
