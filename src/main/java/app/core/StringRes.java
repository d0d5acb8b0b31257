package app.core;

import com.peltarel.fire.debugcollection.R;

/**
 * String resource ids of the JBF5009 module, under the names their callers use. dialogText,
 * waitingTip, waiting and LOADING are the waiting dialog's theme: ShareDialogManager.showDialog
 * takes a theme.
 */
public final class StringRes {
    public static final int confirm = R.string.confirm;
    public static final int delete = R.string.delete;
    public static final int cancel = R.string.cancel;
    public static final int dialogText = R.style.ShareDialogStyle;
    public static final int homeTitle = R.string.jbf_tab_home;
    public static final int workplaceTitle = R.string.jbf_tab_workplace;
    public static final int transferTitle = R.string.jbf_tab_transfer;
    public static final int meTitle = R.string.jbf_tab_me;
    public static final int waitingTip = R.style.ShareDialogStyle;
    public static final int waiting = R.style.ShareDialogStyle;
    public static final int LOADING = R.style.ShareDialogStyle;
}
