package app.login;

import com.peltarel.fire.debugcollection.R;

/** Color ids of the sharesystem panels. */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int color_panel = R.color.share_panel;
    public static final int transparent = android.R.color.transparent;
}
