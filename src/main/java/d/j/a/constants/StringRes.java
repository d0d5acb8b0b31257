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
}
