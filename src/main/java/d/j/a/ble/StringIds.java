/*
 * Gives the wireless module's pages their string ids under the names their code and bindings use.
 * Many entries are synonyms: a title and its short name, or one word in two spellings, resolve to
 * the same resource, so one text edit in the resources reaches both names.
 */
package d.j.a.ble;

import com.peltarel.fire.debugcollection.R;

/**
 * String ids of the wireless module's pages and bindings. The waiting-dialog fields are the dialog theme that ShareDialogManager.showDialog takes.
 */
public final class StringIds {
    private StringIds() {
    }

    /**
     * HOST_SETTING_TITLE and hostSetting, IP_SETTING_TITLE and ipSetting, and NET_SETTING_TITLE
     * name the setting titles; the lower-case twins appear further down.
     */
    public static final int HOST_SETTING_TITLE = R.string.wireless_host_setting;
    public static final int IP_SETTING_TITLE = R.string.wireless_ip_setting;
    public static final int NET_SETTING_TITLE = R.string.wireless_net_setting;
    public static final int REPEATER_TITLE = R.string.wireless_repeater_title;
    /**
     * SET_SUCCESS and settingSuccess are one string.
     */
    public static final int SET_SUCCESS = R.string.wireless_set_success;
    public static final int settingSuccess = R.string.wireless_set_success;
    public static final int TITLE_SYSTEM_INFO = R.string.wireless_system_info;
    public static final int TITLE_SYSTEM_VERSION = R.string.wireless_system_version;
    public static final int bleUnsupported = R.string.wireless_ble_unsupported;
    public static final int bleOff = R.string.wireless_ble_off;
    public static final int bleConnectFailed = R.string.wireless_ble_connect_failed;
    public static final int bleListTitle = R.string.wireless_ble_list_title;
    public static final int bleHelp = R.string.wireless_ble_help;
    /**
     * tabHome and tabMe share their names with ImageRes fields but hold string ids, so the
     * imported class decides which kind of resource a use gets.
     */
    public static final int tabHome = R.string.wireless_tab_home;
    public static final int tabMe = R.string.wireless_tab_me;
    /**
     * Five names share one style id, so changing the waiting dialog's look is done once, in
     * ShareDialogStyle.
     */
    public static final int dialog_text = R.style.ShareDialogStyle;
    public static final int waiting = R.style.ShareDialogStyle;
    public static final int waitingText = R.style.ShareDialogStyle;
    public static final int WAITING_TEXT = R.style.ShareDialogStyle;
    public static final int loadingText = R.style.ShareDialogStyle;
    /**
     * These event-field labels use share_event_ strings rather than wireless_ ones.
     */
    public static final int busAddr = R.string.share_event_device_no;
    public static final int psn = R.string.share_event_psn;
    public static final int rssi = R.string.share_event_rssi;
    public static final int snr = R.string.share_event_snr;
    public static final int sta = R.string.share_event_stat;
    public static final int time = R.string.share_event_time;
    public static final int msg = R.string.share_event_msg;
    public static final int fcnt = R.string.share_event_fcnt;
    public static final int event = R.string.share_event_event;
    public static final int type = R.string.share_model_s;
    public static final int deviceType = R.string.share_device_type_s;
    public static final int resultStr = R.string.share_result_s;
    /**
     * cancel and cancelText, and confirm and confirmText, each name one unprefixed string.
     */
    public static final int cancel = R.string.cancel;
    public static final int cancelText = R.string.cancel;
    public static final int confirm = R.string.confirm;
    public static final int confirmText = R.string.confirm;
    public static final int commandSent = R.string.wireless_command_sent;
    public static final int deviceInstallationPosition = R.string.wireless_install_position;
    public static final int deviceName = R.string.wireless_device_name;
    public static final int dhcp_title = R.string.wireless_dhcp;
    /**
     * The two DNS fields keep ip0 and ip1 names while their strings are the dns0 and dns1
     * resources.
     */
    public static final int ip0_title = R.string.wireless_dns0;
    public static final int ip1_title = R.string.wireless_dns1;
    public static final int ip0Tip = R.string.wireless_dns0_tip;
    public static final int ip1Tip = R.string.wireless_dns1_tip;
    public static final int dnsDhcpSetting = R.string.wireless_dns_dhcp_setting;
    public static final int hostSetting = R.string.wireless_host_setting;
    public static final int ipSetting = R.string.wireless_ip_setting;
    /**
     * macSetting and macTitle are one string.
     */
    public static final int macSetting = R.string.wireless_mac;
    public static final int macTitle = R.string.wireless_mac;
    public static final int functionListTitle = R.string.wireless_function_list;
    public static final int gatewayTimeTitle = R.string.wireless_gateway_time;
    public static final int syncMenuText = R.string.wireless_sync;
    public static final int historyTitle = R.string.wireless_history;
    public static final int host_name = R.string.wireless_host_name;
    public static final int search_hint = R.string.share_search_hint;
    public static final int titleBluetooth = R.string.wireless_bluetooth;
    /**
     * titleRes and titleTextRes both give wireless_write_file.
     */
    public static final int titleRes = R.string.wireless_write_file;
    public static final int titleTextRes = R.string.wireless_write_file;
}
