package app.ui.common.res;

import com.peltarel.fire.debugcollection.R;

/** Text color ids of the shared rows. */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int COLOR_SECONDARY_TEXT = R.color.share_secondary_text;
    public static final int COLOR_TEXT = R.color.share_text;
}
