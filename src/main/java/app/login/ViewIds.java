/*
 * Holds view ids as static final ints under the names sharesystem screens and bindings read.
 * Several names differ from the id they hold, and several ids are held by more than one name. Find
 * a view by the id on the right-hand side, not by the constant's name.
 */
package app.login;

import com.peltarel.fire.debugcollection.R;

/** View ids of the sharesystem layouts, under the names their bindings use. */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int btnChangeServer = R.id.btnChangeServer;
    public static final int tvCurrentServer = R.id.tvCurrentServer;
    public static final int layCheckCode = R.id.layCheckCode;
    public static final int imageCheckCode = R.id.imageCheckCode;
    public static final int line3 = R.id.line3;
    public static final int ivLogo = R.id.ivLogo;
    public static final int imageView3 = R.id.imageView3;
    public static final int imageView4 = R.id.imageView4;
    public static final int btnLogin = R.id.btnLogin;
    public static final int textView3 = R.id.textView3;
    public static final int textView2 = R.id.textView2;
    public static final int line1 = R.id.line1;
    public static final int line2 = R.id.line2;
    public static final int guidelineLeft = R.id.guidelineLeft;
    public static final int guidelineRight = R.id.guidelineRight;
    public static final int group1 = R.id.group1;
    public static final int recyclerView = R.id.recyclerView;
    public static final int textView = R.id.textView;
    public static final int btnVersion = R.id.btnVersion;
    /**
     * From here the constant names describe roles rather than views. TEXT_ONE and TEXT_TWO hold
     * tvName and tvMode. TEXT_THREE to TEXT_SIX hold the btnCancelAccount, btnExit, btnAbout and
     * btnBackup ids.
     */
    public static final int CONSTRAINT_CONTAINER = R.id.constraintLayout2;
    public static final int FRAME_CONTAINER = R.id.frameLayout2;
    public static final int ICON_IMAGE = R.id.imageView2;
    public static final int TEXT_ONE = R.id.tvName;
    public static final int TEXT_TWO = R.id.tvMode;
    public static final int TEXT_THREE = R.id.btnCancelAccount;
    public static final int TEXT_FOUR = R.id.btnExit;
    public static final int TEXT_FIVE = R.id.btnAbout;
    public static final int TEXT_SIX = R.id.btnBackup;
    public static final int ck_text = R.id.ckText;
    /**
     * ivIcon holds btnClearKey and tvHint holds btnFilter, so a constant's prefix does not tell
     * the view's type.
     */
    public static final int ivIcon = R.id.btnClearKey;
    public static final int tvHint = R.id.btnFilter;
    public static final int tvCancel = R.id.tvCancel;
    public static final int tvTitle = R.id.tvTitle;
    public static final int btnCancel = R.id.btnCancel;
    /**
     * recycler_view equals recyclerView above; either name finds the same view.
     */
    public static final int recycler_view = R.id.recyclerView;
    public static final int bar_chart = R.id.barChart;
    public static final int tvPsn = R.id.tvPsn;
    public static final int TIP_DELAY = R.id.tipDelay;
    public static final int TIP_TIMEOUT = R.id.tipTimeout;
    public static final int TIP_TIMEOUT_UNIT = R.id.tipTimeoutUnit;
    public static final int lay_top = R.id.layTop;
    public static final int sw_start = R.id.swStart;
    public static final int log_content = R.id.logContent;
    public static final int et_seq = R.id.etSeq;
    public static final int btn_set_seq = R.id.btnSetSeq;
    /**
     * tv_label, guideline_next, tv_cur_value and tv_avg_value hold tvFileName, guideline3,
     * titleYUnit and titleXUnit, in that order.
     */
    public static final int tv_label = R.id.tvFileName;
    public static final int guideline_next = R.id.guideline3;
    public static final int tv_cur_value = R.id.titleYUnit;
    public static final int line_chart = R.id.lineChart;
    public static final int tv_avg_value = R.id.titleXUnit;
    public static final int tv_total = R.id.tvTotal;
    public static final int scroll = R.id.scroll;
    public static final int lay_state = R.id.layState;
    /**
     * anchorWithCheckCode and anchorWithoutCheckCode equal line3 and line2. They choose between
     * two views already listed rather than naming new ones.
     */
    public static final int anchorWithCheckCode = R.id.line3;
    public static final int anchorWithoutCheckCode = R.id.line2;
    public static final int qrCodeImage = R.id.ivQrCode;
    public static final int et_auth_code = R.id.etAuthCode;
    /**
     * tv_title, btn_exit and btn_cancel repeat tvTitle, TEXT_FOUR and btnCancel as snake-case
     * names with the same ids.
     */
    public static final int tv_title = R.id.tvTitle;
    public static final int btn_confirm = R.id.btnConfirm;
    public static final int btn_exit = R.id.btnExit;
    public static final int btn_cancel = R.id.btnCancel;
    public static final int markerValue = R.id.markerValue;
}
