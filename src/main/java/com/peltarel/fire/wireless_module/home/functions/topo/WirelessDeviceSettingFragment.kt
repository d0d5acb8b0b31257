package com.peltarel.fire.wireless_module.home.functions.topo

import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.fragment.BaseFragment
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentDeviceSettingBinding

/**
 * The page of wireless_fragment_device_setting; nothing opens it yet.
 */
class WirelessDeviceSettingFragment : BaseFragment<WirelessFragmentDeviceSettingBinding, CommonViewModel>() {

    /**
     * The page's buttons, bound through the layout's listener variable.
     */
    interface SettingListener {
        fun onStartDevice()
        fun onStopDevice()
        fun onCancelDevice()
        fun onUpdateDesc()
    }
}
