/*
 * Lists the detector's pages as enum constants. Each constant's params pair the fragment class to
 * show with the string id used as its title.
 */
package com.peltarel.fire.linear.page

import app.params.ActivityParams
import app.shared.core.linear.StringIds
import com.peltarel.fire.linear.bluetoothlist.BluetoothListFragment
import com.peltarel.fire.linear.devicesetting.DeviceSettingFragment
import com.peltarel.fire.linear.linksetting.FragmentLinkSetting
import com.peltarel.fire.linear.setting.LinearSettingFragment

/**
 * The linear detector's pages that open in the page host: each one's fragment and title.
 */
enum class SimplePage(val params: ActivityParams) {
    BLUETOOTH_LIST(ActivityParams(BluetoothListFragment::class.java, StringIds.bluetooth_list)),
    LINEAR_SETTING(ActivityParams(LinearSettingFragment::class.java, StringIds.linear_setting)),
    LINK_SETTING(ActivityParams(FragmentLinkSetting::class.java, StringIds.link_setting)),
    /**
     * A new page needs a constant here that gives its fragment class and its title id.
     */
    DEVICE_SETTING(ActivityParams(DeviceSettingFragment::class.java, StringIds.device_setting))
}
