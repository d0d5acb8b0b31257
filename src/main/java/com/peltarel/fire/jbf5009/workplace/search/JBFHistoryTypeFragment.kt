/*
 * Lists six fixed history categories and opens the history list for the one tapped. Each
 * IconViewBean carries a title, an icon and a type code. The click handler passes item.type to
 * JBFHistoryListFragment.launch, which uses it as the alarm type for its MOVE_TOP and MOVE_NEXT
 * requests. Routing goes by the item rather than the row position, so the entries can be reordered
 * without changing where each one leads. Editing a type code changes which records the list screen
 * asks for.
 */
package com.peltarel.fire.jbf5009.workplace.search

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseSampleActivity
import app.params.ActivityParams
import app.core.IconIds
import app.core.LayoutIds
import app.ui.adapter.BaseBindingAdapter
import app.ui.adapter.LayoutIdBindingAdapter
import app.common.lib.base.recycler.adapter.core.BaseRecyclerAdapter
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.sharesystem.databinding.RecyclerItemTitleTextArrowBinding
import com.peltarel.fire.sharesystem.model.IconViewBean
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.databinding.CcommonFragmentRecyclerBinding
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment

class JBFHistoryTypeFragment :
    BaseGeneralRecyclerFragment<CcommonFragmentRecyclerBinding, CommonViewModel, IconViewBean>() {

    companion object {
        private const val TAG = "JBFHistoryTypeFragment"
        /**
         * Opens in IotSimpleActivity with a fixed title and no bundle, so this screen needs no
         * arguments.
         */
        fun launch(cxt: Context) {
            val params =
                ActivityParams(
                    JBFHistoryTypeFragment::class.java,
                    null,
                    "历史类型",
                    null,
                    true
                )
            val intent = BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity::class.java, params, null)
            cxt.startActivity(intent)
        }
    }

    override fun getAdapter(): BaseRecyclerAdapter<IconViewBean> = HistoryTypeAdapter()

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        // the third argument is the alarm type handed to the history list
        val data = listOf(
            IconViewBean("火警记录", IconIds.ic_fire_alarm,2),
            IconViewBean("联动记录(5009暂不支持)", IconIds.ic_linkage,4),
            IconViewBean("监管记录", IconIds.ic_supervise,6),
            IconViewBean("故障记录", IconIds.ic_fault,3),
            IconViewBean("屏蔽记录", IconIds.ic_shield,7),
            IconViewBean("其它记录", IconIds.ic_other,8)
        )
        // The categories never change, so refresh is off and the six items are appended once.
        setRefreshEnable(false)
        appendRequestData(data)
    }

    inner class HistoryTypeAdapter :
        LayoutIdBindingAdapter<RecyclerItemTitleTextArrowBinding, IconViewBean>(
            requireContext(),
            BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER
        ) {

        override fun getLayoutId(viewType: Int): Int? = LayoutIds.recycler_item_title_text_arrow

        /**
         * Binds the item's icon and title into the shared title-with-arrow row; the type code is
         * not shown.
         */
        override fun onBindItemData(
            binding: RecyclerItemTitleTextArrowBinding,
            item: IconViewBean,
            holder: RecyclerView.ViewHolder?
        ) {
            super.onBindItemData(binding, item, holder)
            binding.includeItemTitle.run {
                setLeftImgRes(item.resId)
                setTitle(item.name)
            }
        }

        override fun onItemClick2(item: IconViewBean, position: Int, viewBinding: RecyclerItemTitleTextArrowBinding) {
            super.onItemClick2(item, position, viewBinding)
            // For example, tapping the supervision entry launches the list with type 6. The
            // linkage entry still passes 4 even though its title marks it as unsupported.
            JBFHistoryListFragment.launch(requireContext(),item.type)
        }

    }
}
