/*
 * Shows a fixed list of four workbench entries, each with an icon and a title, and opens a
 * different screen depending on which row is tapped. initDataAfterWidget sets the header text,
 * turns off pull-to-refresh and hands the four IconViewBean items to the base recycler fragment
 * through appendRequestData. The inner adapter binds each item into a title-with-arrow row and
 * routes clicks by row position, not by item. That routing only stays correct while the list keeps
 * its current order.
 */
package com.peltarel.fire.jbf5009.workplace

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.ResIdsE
import app.core.IconIds
import app.core.LayoutIds
import app.ui.adapter.BaseBindingAdapter
import app.ui.adapter.LayoutIdBindingAdapter
import app.common.lib.base.recycler.adapter.core.BaseRecyclerAdapter
import com.peltarel.fire.jbf5009.databinding.Jbf5009FragmentTab2Binding
import com.peltarel.fire.sharesystem.databinding.RecyclerItemTitleTextArrowBinding
import com.peltarel.fire.sharesystem.model.IconViewBean
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment

class WorkplaceFragment : BaseGeneralRecyclerFragment<Jbf5009FragmentTab2Binding, CommonViewModel, IconViewBean>() {

    /**
     * The base fragment gets its adapter here; the inner adapter calls requireContext when it is
     * built, so this must run while the fragment is attached.
     */
    override fun getAdapter(): BaseRecyclerAdapter<IconViewBean> = WorkplaceAdapter()

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        // The !! throws if the inflated layout has no TextView with this id.
        binding.root.findViewById<TextView>(ResIdsE.ALT_ID)!!.text = "工作台"
        // The order is a contract with onItemClick2: positions 0 to 3 open search, test, settings
        // and setup in exactly this order, so inserting or reordering items changes which screen a
        // row opens.
        val data = listOf(
            IconViewBean("查询", IconIds.ic_search),
            IconViewBean("测试", IconIds.ic_test),
            IconViewBean("设置", IconIds.ic_setting),
            IconViewBean("安装", IconIds.ic_install)
        )
        // The list is static, so refresh is off and the items are appended once.
        setRefreshEnable(false)
        appendRequestData(data)
    }

    inner class WorkplaceAdapter :
        LayoutIdBindingAdapter<RecyclerItemTitleTextArrowBinding, IconViewBean>(
            requireContext(),
            BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER
        ){

        override fun getLayoutId(viewType: Int): Int? = LayoutIds.recycler_item_title_text_arrow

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
            // Only the position decides the target; positions outside 0..3 do nothing.
            when (position) {
                0 -> {
                    JbfSearchFragment.launch(requireContext())
                }
                1 -> {
                    JbfTestFragment.launch(requireContext())
                }
                2 -> {
                    JbfSettingFragment.launch(requireContext())
                }
                3 -> {
                    JbfSetupFragment.launch(requireContext())
                }
            }
        }

    }
}
