/*
 * Opens the device-setting page in IotSimpleActivity with no bundle. The fragment holds no logic
 * of its own. Its only members are the SettingListener contract for the page's four buttons and
 * the launch helper.
 */
package com.peltarel.fire.wireless_module.home.functions.topo

import android.content.Context
import app.base.BaseSampleActivity
import app.params.ActivityParams
import com.open.jack.baselibrary.CommonViewModel
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import com.open.jack.commonlibrary.fragment.BaseFragment
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentDeviceSettingBinding

/**
 * The page of wireless_fragment_device_setting; the topology tree's setting button opens it.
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

    companion object {
        /**
         * No bundle is passed, so the page gets no device identity from this call.
         */
        fun launch(cxt: Context) {
            val params = ActivityParams(WirelessDeviceSettingFragment::class.java, null, "设备设置", null, true)
            cxt.startActivity(BaseSampleActivity.Companion.createIntent(cxt, IotSimpleActivity::class.java, params, null))
        }
    }
}
