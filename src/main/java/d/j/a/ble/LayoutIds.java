/*
 * Collects the wireless module's layout resource ids in one holder: most fields carry their
 * layout's own name, and a few are extra names for layouts already listed. Each value is the
 * matching R.layout id of the debugcollection package. Renaming a layout file therefore means
 * changing every line here that points at it, aliases included.
 */
package d.j.a.ble;

import com.peltarel.fire.debugcollection.R;

/**
 * Layout ids of the wireless module, under the names its mapper, bindings and pages use.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    /**
     * dlg_device_info is the only dlg_ layout; from here to wireless_tabbar_bottom, each field
     * name equals its resource name.
     */
    public static final int dlg_device_info = R.layout.dlg_device_info;
    public static final int wireless_activity_main = R.layout.wireless_activity_main;
    public static final int wireless_adapter_abnormal_topo_item_layout = R.layout.wireless_adapter_abnormal_topo_item_layout;
    public static final int wireless_fragment_abnormal_topo_layout = R.layout.wireless_fragment_abnormal_topo_layout;
    public static final int wireless_fragment_about_layout = R.layout.wireless_fragment_about_layout;
    public static final int wireless_fragment_ble_list = R.layout.wireless_fragment_ble_list;
    public static final int wireless_fragment_bottom_noise = R.layout.wireless_fragment_bottom_noise;
    public static final int wireless_fragment_device_count = R.layout.wireless_fragment_device_count;
    public static final int wireless_fragment_device_message_layout = R.layout.wireless_fragment_device_message_layout;
    public static final int wireless_fragment_device_setting = R.layout.wireless_fragment_device_setting;
    public static final int wireless_fragment_device_topology = R.layout.wireless_fragment_device_topology;
    public static final int wireless_fragment_dns_dhcp_setting = R.layout.wireless_fragment_dns_dhcp_setting;
    public static final int wireless_fragment_history_list = R.layout.wireless_fragment_history_list;
    public static final int wireless_fragment_home = R.layout.wireless_fragment_home;
    public static final int wireless_fragment_host = R.layout.wireless_fragment_host;
    public static final int wireless_fragment_ip_setting = R.layout.wireless_fragment_ip_setting;
    public static final int wireless_fragment_linkage_unit_layout = R.layout.wireless_fragment_linkage_unit_layout;
    public static final int wireless_fragment_me = R.layout.wireless_fragment_me;
    public static final int wireless_fragment_mode = R.layout.wireless_fragment_mode;
    public static final int wireless_fragment_multi_remark = R.layout.wireless_fragment_multi_remark;
    public static final int wireless_fragment_net_list = R.layout.wireless_fragment_net_list;
    public static final int wireless_fragment_net_setting = R.layout.wireless_fragment_net_setting;
    public static final int wireless_fragment_read_setting_file = R.layout.wireless_fragment_read_setting_file;
    public static final int wireless_fragment_system_version = R.layout.wireless_fragment_system_version;
    public static final int wireless_fragment_text = R.layout.wireless_fragment_text;
    public static final int wireless_lay_next_page = R.layout.wireless_lay_next_page;
    public static final int wireless_recycler_item_device = R.layout.wireless_recycler_item_device;
    public static final int wireless_recycler_item_event = R.layout.wireless_recycler_item_event;
    public static final int wireless_recycler_item_history = R.layout.wireless_recycler_item_history;
    public static final int wireless_recycler_item_scan_net = R.layout.wireless_recycler_item_scan_net;
    public static final int wireless_recycler_item_setting_file = R.layout.wireless_recycler_item_setting_file;
    public static final int wireless_tabbar_bottom = R.layout.wireless_tabbar_bottom;
    /**
     * Aliases: these hold the same ids as the event, history and scan-net item fields above, and
     * the scan-net item has two of them. Removing one of those layouts means removing its aliases
     * too.
     */
    public static final int wirelessRecyclerItemEvent = R.layout.wireless_recycler_item_event;
    public static final int wirelessRecyclerItemHistory = R.layout.wireless_recycler_item_history;
    public static final int wirelessRecyclerItemScanNet = R.layout.wireless_recycler_item_scan_net;
    public static final int SCAN_NET_ITEM = R.layout.wireless_recycler_item_scan_net;
    public static final int historyItem = R.layout.wireless_recycler_item_history;
    /**
     * These three point at layouts without the wireless_ prefix.
     */
    public static final int COMPONENT_INCLUDE_DIVIDER_TITLE_TEXT = R.layout.component_include_divider_title_text;
    public static final int recyclerItemTitleTextArrow = R.layout.recycler_item_title_text_arrow;
    /**
     * bleItem's field name differs from its resource, layout_recycler_item_ble.
     */
    public static final int bleItem = R.layout.layout_recycler_item_ble;
}
