package app.login;

import com.peltarel.fire.debugcollection.R;

/**
 * String and style resource ids of the shared pages, under the names their callers use.
 */
public final class StringIds {
    public static final int dialogStyle = R.style.ShareDialogStyle;
    public static final int waitingHint = R.string.waiting_message;
    public static final int waiting_message = R.string.waiting_message;
    public static final int delete_success = R.string.delete_success;
    public static final int caption = R.string.menu_confirm;
    public static final int subtitle = R.string.menu_confirm;
    public static final int footer = R.string.menu_confirm;
}
