package app.login;

import com.peltarel.fire.debugcollection.R;

// String ids of the sharesystem screens (stands in for their R.string).
public final class StringIds {
    public static final int errorForCodeOne = R.string.net_error_code_one;
    public static final int defaultError = R.string.net_error_default;
    public static final int dialogStyle = R.style.ShareDialogStyle;
    public static final int waitingHint = R.string.waiting_message;
    public static final int waiting_message = R.string.waiting_message;
    public static final int delete_success = R.string.delete_success;
    public static final int caption = R.string.menu_confirm;
    public static final int subtitle = R.string.menu_confirm;
    public static final int footer = R.string.menu_confirm;
}
