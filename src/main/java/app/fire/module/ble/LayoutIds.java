package app.fire.module.ble;

import com.peltarel.fire.debugcollection.R;

/**
 * Layout ids of the wireless module's list and setting pages.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int wireless_fragment_device_topology = R.layout.wireless_fragment_device_topology;
    public static final int wireless_fragment_dns_dhcp_setting = R.layout.wireless_fragment_dns_dhcp_setting;
    public static final int wireless_fragment_history_list = R.layout.wireless_fragment_history_list;
}
