package app;

import com.peltarel.fire.debugcollection.R;

/**
 * Styles under the names their callers use.
 */
public final class Styles {
    public static final int dialogTheme = R.style.ShareDialogStyle;
}
