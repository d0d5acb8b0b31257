package app.core;

import com.peltarel.fire.debugcollection.R;

/**
 * String resource ids of the JBF5009 module, under the names their callers use.
 */
public final class StringRes {
    public static final int confirm = R.string.confirm;
    public static final int delete = R.string.delete;
    public static final int cancel = R.string.cancel;
    public static final int dialogText = R.style.ShareDialogStyle;
}
