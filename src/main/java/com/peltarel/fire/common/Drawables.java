package com.peltarel.fire.common;

import com.peltarel.fire.debugcollection.R;

/**
 * Drawables of the older common lists.
 */
public final class Drawables {
    public static final int divider = R.drawable.common_divider;
}
