/*
 * A network configuration menu: a fixed list of rows, each opening its own settings screen. The
 * rows are built once after the widgets exist, with refresh turned off, and the MAC row is added
 * only when the spec index reaches the threshold. The click handler picks the screen by row
 * position, so the list order and the when branches must stay in step.
 */
package com.torronia.fire.wg1034g.functions.config_network

import android.content.Context
import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.peltarel.fire.sharesystem.databinding.RecyclerItemTitleTextArrowBinding
import com.peltarel.fire.sharesystem.databinding.Wg103FragmentFunctionListBinding
import com.peltarel.fire.sharesystem.model.IconViewBean
import com.peltarel.fire.sharesystem.model.response.json.FacilityItemBean
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.recycler.BaseGeneralRecyclerFragment

import app.eeprom.WgVersionUtil
import app.ui.adapter.LayoutIdBindingAdapter
import app.common.lib.base.recycler.adapter.core.BaseRecyclerAdapter
import app.params.ActivityParams
import app.base.BaseSampleActivity
import d.j.a.constants.LayoutRes

class Wg103NetConfigFragment :
    BaseGeneralRecyclerFragment<Wg103FragmentFunctionListBinding, CommonViewModel, IconViewBean>() {

    override fun getAdapter(): BaseRecyclerAdapter<IconViewBean> {
        return IconAdapter()
    }

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()

        val datas = ArrayList<IconViewBean>()

        datas.add(IconViewBean("IP地址信息配置", null, -1))
        datas.add(IconViewBean("DNS与DHCP配置", null, -1))
        datas.add(IconViewBean("HOST配置", null, -1))
        // the MAC entry is only offered from this firmware version on
        if (WgVersionUtil.INSTANCE.getSpecIndex() >= WgVersionUtil.SpecTable.THRESHOLD_THREE)
            datas.add(IconViewBean("MAC地址", null, -1))

        setRefreshEnable(false)
        appendRequestData(datas)
    }


    inner class IconAdapter : LayoutIdBindingAdapter<RecyclerItemTitleTextArrowBinding, IconViewBean>(requireContext()) {
        /**
         * Every row uses the same title-with-arrow layout, whatever the index.
         */
        override fun getLayoutId(i: Int): Int? {
            return LayoutRes.recyclerItemTitleTextArrow
        }

        override fun onBindItemData(binding: RecyclerItemTitleTextArrowBinding, item: IconViewBean, holder: RecyclerView.ViewHolder?) {
            super.onBindItemData(binding, item, holder)
            binding.includeItemTitle.title = item.name
        }


        override fun onItemClick2(item: IconViewBean, position: Int, binding: RecyclerItemTitleTextArrowBinding) {
            super.onItemClick2(item, position, binding)
            // Each launch gets only the context; the FacilityItemBean this screen received is not
            // passed on.
            when (position) {
                0 -> Wg103IpSettingFragment.Companion.launch(requireContext())
                1 -> Wg103DnsDhcpSettingFragment.Companion.start(requireContext())
                2 -> Wg103HostSettingFragment.Companion.launch(requireContext())
                3 -> Wg103MACFragment.Companion.launch(requireContext())
            }
        }
    }


    companion object {
        private const val TAG = "Wg103NetConfigFragment"

        /**
         * Hosts this fragment in IotSimpleActivity. item travels as a Parcelable under
         * "BUNDLE_KEY0", so the receiving side must read that same key.
         */
        fun launch(cxt: Context, item: FacilityItemBean) {
            cxt.startActivity(
                BaseSampleActivity.Companion.createIntent(
                    cxt, IotSimpleActivity::class.java,
                    ActivityParams(Wg103NetConfigFragment::class.java, null, "网络配置", null, true),
                    Bundle().apply {
                        putParcelable("BUNDLE_KEY0", item)
                    }
                )
            )
        }
    }
}
