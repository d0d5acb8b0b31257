/*
 * Holds string and style ids as static final ints under the names sharesystem screens read. Most
 * entries hold R.string ids. dialogStyle, waitingHint and waiting_message instead hold the R.style
 * id ShareDialogStyle.
 */
package app.login;

import com.peltarel.fire.debugcollection.R;

// String ids of the sharesystem screens (stands in for their R.string).
public final class StringIds {
    /**
     * errorForCodeOne and defaultError come from the net_error_ strings. Every other string up to
     * delete_success has a share_ prefix.
     */
    public static final int errorForCodeOne = R.string.net_error_code_one;
    public static final int defaultError = R.string.net_error_default;
    /**
     * Names ending in S, such as AddressS and DeviceTypeS, hold share_*_s strings. Upper-case
     * names like EVENT, FCNT and RSSI hold share_event_* strings.
     */
    public static final int AddressS = R.string.share_address_s;
    public static final int CONTENT_HINT = R.string.share_content_hint;
    public static final int DEVICE_NO = R.string.share_event_device_no;
    public static final int DeviceTypeS = R.string.share_device_type_s;
    public static final int EVENT = R.string.share_event_event;
    public static final int FCNT = R.string.share_event_fcnt;
    public static final int IDS = R.string.share_ids;
    public static final int LOG_SWITCH_TITLE = R.string.share_log_switch_title;
    public static final int MSG = R.string.share_event_msg;
    public static final int ModelS = R.string.share_model_s;
    public static final int PSN = R.string.share_event_psn;
    public static final int RSSI = R.string.share_event_rssi;
    public static final int ResultS = R.string.share_result_s;
    public static final int SNR = R.string.share_event_snr;
    public static final int STAT = R.string.share_event_stat;
    public static final int StatusS = R.string.share_status_s;
    public static final int TIME = R.string.share_event_time;
    public static final int display_title = R.string.share_display_title;
    /**
     * hintSearch and search_hint are not aliases: they hold two different strings,
     * share_hint_search and share_search_hint.
     */
    public static final int hintSearch = R.string.share_hint_search;
    public static final int search_hint = R.string.share_search_hint;
    public static final int title_current_device = R.string.share_title_current_device;
    public static final int title_date = R.string.share_title_date;
    public static final int title_info = R.string.share_title_info;
    public static final int title_name = R.string.share_title_name;
    public static final int title_topple_toggle = R.string.share_title_topple_toggle;
    public static final int title_ver_date = R.string.share_title_ver_date;
    public static final int title_version = R.string.share_title_version;
    /**
     * dialogStyle is a style id, not a string id, so it belongs only where a style or theme id is
     * taken.
     */
    public static final int dialogStyle = R.style.ShareDialogStyle;
    // waitingHint and waiting_message go to ShareDialogManager.showDialog, which takes the theme.
    public static final int waitingHint = R.style.ShareDialogStyle;
    public static final int waiting_message = R.style.ShareDialogStyle;
    public static final int delete_success = R.string.delete_success;
    /**
     * caption, subtitle and footer all hold menu_confirm, so the three read the same text.
     * Changing one right-hand side makes them differ.
     */
    public static final int caption = R.string.menu_confirm;
    public static final int subtitle = R.string.menu_confirm;
    public static final int footer = R.string.menu_confirm;
    /**
     * These entries hold the messages of the input checks: empty old, new or confirm password,
     * empty login name, password mismatch, change success, empty time or range, and an end time
     * before the start.
     */
    public static final int changePasswordTitle = R.string.share_change_password_title;
    public static final int oldPasswordEmpty = R.string.share_old_password_empty;
    public static final int newPasswordEmpty = R.string.share_new_password_empty;
    public static final int confirmPasswordEmpty = R.string.share_confirm_password_empty;
    public static final int loginNameEmpty = R.string.share_login_name_empty;
    public static final int passwordMismatch = R.string.share_password_mismatch;
    public static final int changePasswordSuccess = R.string.share_change_password_success;
    public static final int timeEmpty = R.string.share_time_empty;
    public static final int timeRangeEmpty = R.string.share_time_range_empty;
    public static final int endBeforeStart = R.string.share_end_before_start;
}
