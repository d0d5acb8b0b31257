/*
 * Gives the wireless module's page layouts short names for their bindings to use. Each field is
 * just the R.layout id of the layout with the matching resource name in the app's single R class.
 */
package app.fire.modules.ble;

import com.peltarel.fire.debugcollection.R;

/**
 * Layout ids of the wireless module's pages, under the names their bindings use.
 */
public final class LayoutIds {
    /**
     * The private constructor keeps other classes from creating instances; callers only read the
     * static fields.
     */
    private LayoutIds() {
    }

    public static final int wirelessFragmentAboutLayout = R.layout.wireless_fragment_about_layout;
    public static final int wirelessFragmentBleList = R.layout.wireless_fragment_ble_list;
    public static final int wirelessFragmentBottomNoise = R.layout.wireless_fragment_bottom_noise;
    public static final int wirelessFragmentDeviceCount = R.layout.wireless_fragment_device_count;
    public static final int wirelessFragmentDeviceMessageLayout = R.layout.wireless_fragment_device_message_layout;
    public static final int wirelessFragmentDeviceSetting = R.layout.wireless_fragment_device_setting;
    /**
     * These last four names keep the snake_case spelling of their resources, while the fields
     * above use camelCase; either way each one points straight at the same-named layout.
     */
    public static final int wireless_fragment_multi_remark = R.layout.wireless_fragment_multi_remark;
    public static final int wireless_fragment_net_list = R.layout.wireless_fragment_net_list;
    public static final int wireless_fragment_net_setting = R.layout.wireless_fragment_net_setting;
    public static final int wireless_fragment_read_setting_file = R.layout.wireless_fragment_read_setting_file;
}
