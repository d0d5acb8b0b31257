package d.j.a.constants;

import com.peltarel.fire.debugcollection.R;

/**
 * Drawables and colours of the WG103 4G pages (the holder's name notwithstanding).
 */
public final class IdRes {
    public static final int tabTint = R.color.wg103_tab_text;
}
