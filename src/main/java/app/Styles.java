package app;

import com.peltarel.fire.debugcollection.R;

/**
 * Style ids of the app's dialogs.
 */
public final class Styles {
    private Styles() {
    }

    public static final int dialogTheme = R.style.ShareDialogStyle;
}
