/*
 * Shows the device time page from its layout and turns the back control off once the base class
 * has set up the view; it holds no state.
 */
package com.open.jack.wireless_model.home

import com.peltarel.fire.common.base.GeneralBackBaseFragment
import com.open.jack.wireless_model.R
import com.open.jack.wireless_model.databinding.WirelessFragmentDeviceTimeLayoutBinding

class WirelessDeviceTimeFragment : GeneralBackBaseFragment<WirelessFragmentDeviceTimeLayoutBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.wireless_fragment_device_time_layout
    }

    override fun initView() {
        super.initView()
        setBackVisible(false)
    }

}
