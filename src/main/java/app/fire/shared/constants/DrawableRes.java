package app.fire.shared.constants;

import com.peltarel.fire.debugcollection.R;

/**
 * Tab icons of the WG103 4G main screen.
 */
public final class DrawableRes {
    public static final int homeTab = R.drawable.wg103_tab_home;
    public static final int meTab = R.drawable.wg103_tab_me;
}
