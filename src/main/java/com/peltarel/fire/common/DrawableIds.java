package com.peltarel.fire.common;

import com.peltarel.fire.debugcollection.R;

/**
 * Drawables of the older common pages.
 */
public final class DrawableIds {
    public static final int divider = R.drawable.common_divider;
}
