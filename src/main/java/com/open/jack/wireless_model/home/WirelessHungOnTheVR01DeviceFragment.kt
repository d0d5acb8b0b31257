/*
 * Shows the terminals hung on a VR01 device as a recycler list of TerminalVm rows, each with a
 * name and an RSSI text. Rows are added only in onStopView, which appends two entries built from
 * fixed texts each time it runs. The list is never cleared here, so it grows by two on every call.
 * DeviceAdapter fills each row from getName() and rssi.
 */
package com.open.jack.wireless_model.home

import android.content.Context
import com.fire.app.common.recycler.adapter.BaseViewHolder
import com.fire.app.common.recycler.adapter.BindingViewHolder
import com.peltarel.fire.common.base.recycler.GeneralBackMvvmRecyclerFragment
import com.open.jack.wireless_model.R
import com.open.jack.wireless_model.databinding.HungOnTheDeviceVr01ItemLayoutBinding
import com.open.jack.wireless_model.databinding.WirelessFragmentHungOnTheVr01DeviceLayoutBinding
import com.open.jack.wireless_model.vm.item.TerminalVm

class WirelessHungOnTheVR01DeviceFragment :
    GeneralBackMvvmRecyclerFragment<WirelessFragmentHungOnTheVr01DeviceLayoutBinding, TerminalVm>() {

    override fun getLayoutId(): Int {
        return R.layout.wireless_fragment_hung_on_the_vr01_device_layout
    }

    override fun initView() {
        super.initView()
        setBackVisible(false)
    }

    override fun onStopView() {
        super.onStopView()
        // Both entries pass the same two strings, so the two rows added per call look the same.
        getAdapter().add(TerminalVm("终端", "RSSI"))
        getAdapter().add(TerminalVm("终端", "RSSI"))
    }

    override fun createAdapter(
        cxt: Context,
        listener: BaseViewHolder.ItemCallback<TerminalVm>
    ): BaseViewHolder<TerminalVm> {
        // The base recycler fragment uses this holder for every terminal row.
        return DeviceAdapter(cxt, listener)
    }

    inner class DeviceAdapter(context: Context, listener: BaseViewHolder.ItemCallback<TerminalVm>) :
        BindingViewHolder<HungOnTheDeviceVr01ItemLayoutBinding, TerminalVm>(context) {
        override fun getViewLayoutId(): Int {
            return R.layout.hung_on_the_device_vr01_item_layout
        }

        /**
         * A null item leaves the row's name and RSSI texts unchanged.
         */
        override fun setDataToView(item: TerminalVm?) {
            item?.let {
                getDataBinding().apply {
                    tvTerminalName.text = it.getName()
                    tvTerminalRssi.text = it.rssi
                }
            }

        }

    }
}
