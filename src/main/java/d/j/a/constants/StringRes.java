/*
 * Maps string and style resource ids onto static int constants, under the names the pages and
 * bindings look them up by. Most entries are R.string ids. waitingMessage, WAITING_MESSAGE and
 * tip_exiting_mode are R.style ids, and all three hold the same ShareDialogStyle. Those three
 * belong where a theme is taken, not where text is taken. Many names do not match the resource
 * they hold: the *_format entries from fcnt to time read share_event_* strings, and model_format
 * reads share_model_s.
 */
package d.j.a.constants;

import com.peltarel.fire.debugcollection.R;

/**
 * Strings of the WG103 4G pages, under the names their bindings and pages use.
 */
public final class StringRes {
    public static final int fcnt_format = R.string.share_event_fcnt;
    public static final int fire_unit_format = R.string.wg103_fire_unit_format;
    public static final int hostTitle = R.string.wg103_host_title;
    public static final int model_format = R.string.share_model_s;
    public static final int msg_format = R.string.share_event_msg;
    public static final int psn_format = R.string.share_event_psn;
    public static final int remark_format = R.string.wg103_remark_format;
    public static final int rssi_format = R.string.share_event_rssi;
    public static final int snr_format = R.string.share_event_snr;
    public static final int stat_format = R.string.share_event_stat;
    public static final int time_format = R.string.share_event_time;
    /** The theme of the waiting dialog (ShareDialogManager.showDialog takes a theme). */
    public static final int waitingMessage = R.style.ShareDialogStyle;
    public static final int homeTabTitle = R.string.wg103_tab_home;
    public static final int meTabTitle = R.string.wg103_tab_me;
    public static final int HISTORY_TITLE = R.string.wg103_history_title;
    public static final int STATISTIC_TITLE = R.string.wg103_statistic_title;
    /**
     * Upper-case alias of waitingMessage; it holds the same style id.
     */
    public static final int WAITING_MESSAGE = R.style.ShareDialogStyle;
    public static final int atCmdTransTitle = R.string.wg103_at_cmd_trans_title;
    public static final int cancel = R.string.cancel;
    /**
     * Named ok, but it holds the string resource named sure.
     */
    public static final int ok = R.string.sure;
    public static final int mac_address = R.string.wg103_mac_address;
    public static final int primaryDnsHint = R.string.wg103_primary_dns_hint;
    public static final int secondaryDnsHint = R.string.wg103_secondary_dns_hint;
    public static final int saveSuccess = R.string.wg103_save_success;
    public static final int set_success = R.string.wg103_set_success;
    /** The theme of the "exiting mode" waiting dialog (ShareDialogManager.showDialog takes a theme). */
    public static final int tip_exiting_mode = R.style.ShareDialogStyle;
    /**
     * This generic name holds the file-list menu string, not a page title.
     */
    public static final int title = R.string.wg103_file_list_menu;
    /**
     * The seven mode titles pair single with the *_single strings and continuous with the *_auto
     * strings, for both register and unregister.
     */
    public static final int title_single_register_mode = R.string.wg1034g_mode_reg_single;
    public static final int title_continuous_register_mode = R.string.wg1034g_mode_reg_auto;
    public static final int title_single_unregister_mode = R.string.wg1034g_mode_unreg_single;
    public static final int title_continuous_unregister_mode = R.string.wg1034g_mode_unreg_auto;
    public static final int title_fault_replace_mode = R.string.wg1034g_mode_fault_replace;
    public static final int title_offline_fault_delete_mode = R.string.wg1034g_mode_offline_delete;
    public static final int title_listen_mode = R.string.wg1034g_mode_listen;
}
