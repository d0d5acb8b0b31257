package com.peltarel.fire.sharesystem;

import com.peltarel.fire.debugcollection.R;

/** Dimension ids of the sharesystem device rows. */
public final class DimenIds {
    private DimenIds() {
    }

    public static final int shapeRadius = R.dimen.share_corner_radius;
}
