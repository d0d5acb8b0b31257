/*
 * Shows the wireless configuration page: it only supplies its layout and turns the back control
 * off after the base class has set up the view.
 */
package com.open.jack.wireless_model.home

import com.peltarel.fire.common.base.GeneralBackBaseFragment
import com.open.jack.wireless_model.R
import com.open.jack.wireless_model.databinding.WirelessFragmentConfigurationLayoutBinding

class WirelessConfigurationFragment :
    GeneralBackBaseFragment<WirelessFragmentConfigurationLayoutBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.wireless_fragment_configuration_layout
    }

    override fun initView() {
        super.initView()
        setBackVisible(false)
    }
}
