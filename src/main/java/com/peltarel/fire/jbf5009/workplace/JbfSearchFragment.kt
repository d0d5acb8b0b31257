/*
 * Shows a fixed menu of two rows, each opening a further query screen. launch wraps this fragment
 * in an IotSimpleActivity intent. Once the widgets exist, initDataAfterWidget hands the two
 * IconViewBean rows to the base list, and IconAdapter draws each row from its name and icon. A
 * click is routed by row position to the matching screen, so the order of the icons list and the
 * position cases in onItemClick2 must stay in step.
 */
package com.peltarel.fire.jbf5009.workplace

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseSampleActivity
import app.params.ActivityParams
import app.ui.adapter.BaseBindingAdapter
import app.ui.adapter.LayoutIdBindingAdapter
import app.common.lib.base.recycler.adapter.core.BaseRecyclerAdapter
import app.core.IconIds
import app.core.LayoutIds
import com.peltarel.fire.jbf5009.workplace.search.JBFHistoryTypeFragment
import com.peltarel.fire.jbf5009.workplace.search.JBFRegisterDetailFragment
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.sharesystem.databinding.RecyclerItemTitleTextArrowBinding
import com.peltarel.fire.sharesystem.model.IconViewBean
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.databinding.CcommonFragmentRecyclerBinding
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment

class JbfSearchFragment :
        BaseGeneralRecyclerFragment<CcommonFragmentRecyclerBinding, CommonViewModel, IconViewBean>() {

    companion object {
        private const val TAG = "JbfSearchFragment"

        /**
         * Builds the intent through BaseSampleActivity.createIntent so that IotSimpleActivity
         * hosts this fragment class under the given title; the remaining ActivityParams arguments
         * are passed as null or true unchanged. cxt must be able to start an activity.
         */
        fun launch(cxt: Context) {
            val intent = BaseSampleActivity.Companion.createIntent(cxt,
                    IotSimpleActivity::class.java,
                    ActivityParams(
                            JbfSearchFragment::class.java,
                            null,
                            "查询",
                            null,
                            true
                    ), null)
            cxt.startActivity(intent)
        }


    }

    /**
     * Returns a new IconAdapter on each call. The adapter reads requireContext() while it is
     * built, so this only works while the fragment is attached.
     */
    override fun getAdapter(): BaseRecyclerAdapter<IconViewBean> {
        return IconAdapter()
    }

    /**
     * The rows are built from local constants, so there is nothing to reload and refresh is
     * switched off before the data is appended.
     */
    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        val icons = listOf(
                IconViewBean("注册地址", IconIds.registerAddress),
                IconViewBean("历史记录", IconIds.history),
        )
        setRefreshEnable(false)
        appendRequestData(icons)
    }


    /**
     * Every row uses the same title-with-arrow layout, whatever its position.
     */
    inner class IconAdapter : LayoutIdBindingAdapter<RecyclerItemTitleTextArrowBinding, IconViewBean>(
            requireContext(), BaseBindingAdapter.FooterMode.MODE_WITH_NEITHER
    ) {

        override fun getLayoutId(position: Int): Int? {
            return LayoutIds.recyclerItemTitleTextArrow
        }

        override fun onBindItemData(
                binding: RecyclerItemTitleTextArrowBinding,
                item: IconViewBean, holder: RecyclerView.ViewHolder?,
        ) {
            super.onBindItemData(binding, item, holder)
            binding.includeItemTitle.apply {
                // resId and name come straight from the IconViewBean entries created in
                // initDataAfterWidget.
                setLeftImgRes(item.resId)
                setTitle(item.name)
            }
        }

        override fun onItemClick2(
                item: IconViewBean,
                position: Int,
                binding: RecyclerItemTitleTextArrowBinding,
        ) {
            super.onItemClick2(item, position, binding)
            // Position 0 is the first entry of the icons list and 1 the second. Any other position
            // falls into the empty branch and does nothing, so a new row also needs a case here.
            when (position) {
                0 -> JBFRegisterDetailFragment.launch(requireContext())
                1 -> JBFHistoryTypeFragment.launch(requireContext())
                else -> {
                }
            }

        }

    }
}
