/*
 * Maps the app's generated layout ids onto static int constants, so bindings and pages can refer
 * to each layout by the name they use. Several layouts have more than one name. The host,
 * IP-setting and net-version fragments and the net row each have an upper-case name and one alias.
 * The history row has three names. The title-text-arrow row and the divider include each have a
 * camel-case name and a snake-case name. Every alias holds the same id as the other names for its
 * layout.
 */
package d.j.a.constants;

import com.peltarel.fire.debugcollection.R;

/**
 * Layouts of the WG103 4G pages, under the names their bindings and pages use.
 */
public final class LayoutRes {
    public static final int WG1034G_TABBAR_BOTTOM = R.layout.wg1034g_tabbar_bottom;
    public static final int WG103_ACTIVITY_MAIN = R.layout.wg103_activity_main;
    public static final int WG103_FRAGMENT_DNS_DHCP_SETTING = R.layout.wg103_fragment_dns_dhcp_setting;
    public static final int WG103_FRAGMENT_DOWNLOAD_FILE = R.layout.wg103_fragment_download_file;
    public static final int WG103_FRAGMENT_HISTORY_LIST = R.layout.wg103_fragment_history_list;
    public static final int WG103_FRAGMENT_HOME = R.layout.wg103_fragment_home;
    public static final int WG103_FRAGMENT_HOST = R.layout.wg103_fragment_host;
    public static final int WG103_FRAGMENT_IP_SETTING = R.layout.wg103_fragment_ip_setting;
    public static final int WG103_FRAGMENT_NET_VERSION = R.layout.wg103_fragment_net_version;
    public static final int WG103_RECYCLER_ITEM_HISTORY = R.layout.wg103_recycler_item_history;
    public static final int WG103_RECYCLER_ITEM_NET = R.layout.wg103_recycler_item_net;
    public static final int wg103FragmentHost = R.layout.wg103_fragment_host;
    public static final int wg103FragmentIpSetting = R.layout.wg103_fragment_ip_setting;
    public static final int wg103FragmentNetVersion = R.layout.wg103_fragment_net_version;
    public static final int wg103_recycler_item_history = R.layout.wg103_recycler_item_history;
    public static final int wg103_recycler_item_net = R.layout.wg103_recycler_item_net;
    public static final int recyclerItemTitleTextArrow = R.layout.recycler_item_title_text_arrow;
    /**
     * Unlike most entries here, the device-status row and the title-text-arrow row point at
     * layouts without the wg103 prefix.
     */
    public static final int ITEM_DEVICE_STATUS = R.layout.recycler_item_device_status;
    /**
     * Third name for the history row; it holds the same id as WG103_RECYCLER_ITEM_HISTORY and
     * wg103_recycler_item_history.
     */
    public static final int ITEM_HISTORY = R.layout.wg103_recycler_item_history;
    public static final int componentIncludeDividerTitleText = R.layout.component_include_divider_title_text;
    public static final int component_include_divider_title_text = R.layout.component_include_divider_title_text;
    public static final int recycler_item_title_text_arrow = R.layout.recycler_item_title_text_arrow;
    public static final int wg103_recycler_item_event = R.layout.wg103_recycler_item_event;
}
