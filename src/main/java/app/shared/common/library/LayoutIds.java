package app.shared.common.library;

import com.peltarel.fire.debugcollection.R;

/**
 * Common library layouts included by the WG103 4G layouts.
 */
public final class LayoutIds {
    public static final int commonLayToolbar = R.layout.common_lay_toolbar;
}
