/*
 * Holds the WG103 4G pages' tab tint, white, and the three signal-level backgrounds, each level
 * drawable under two names.
 */
package d.j.a.constants;

import com.peltarel.fire.debugcollection.R;

/**
 * Drawables and colours of the WG103 4G pages (the holder's name notwithstanding).
 */
public final class IdRes {
    public static final int tabTint = R.color.wg103_tab_text;
    public static final int BG_LEVEL_1 = R.drawable.wg103_bg_level_1;
    public static final int BG_LEVEL_2 = R.drawable.wg103_bg_level_2;
    public static final int BG_LEVEL_3 = R.drawable.wg103_bg_level_3;
    public static final int bg_signal_level_1 = R.drawable.wg103_bg_level_1;
    public static final int bg_signal_level_2 = R.drawable.wg103_bg_level_2;
    public static final int bg_signal_level_3 = R.drawable.wg103_bg_level_3;
    /**
     * icon holds a colour id, white, not a drawable.
     */
    public static final int icon = R.color.white;
}
