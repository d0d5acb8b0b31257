/*
 * Shows the device context page from its layout and turns the back control off after base setup;
 * the onStopView override adds nothing to the base behaviour.
 */
package com.open.jack.wireless_model.home

import com.peltarel.fire.common.base.GeneralBackBaseFragment
import com.open.jack.wireless_model.R
import com.open.jack.wireless_model.databinding.WirelessFragmentDeviceContextLayoutBinding

class WirelessDeviceContextFragment :
    GeneralBackBaseFragment<WirelessFragmentDeviceContextLayoutBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.wireless_fragment_device_context_layout
    }

    override fun onStopView() {
        super.onStopView()
    }

    override fun initView() {
        super.initView()
        setBackVisible(false)
    }
}
