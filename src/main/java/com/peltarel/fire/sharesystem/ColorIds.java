package com.peltarel.fire.sharesystem;

import com.peltarel.fire.debugcollection.R;

/** Color ids of the sharesystem device rows. */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int colorBackground = R.color.share_item_background;
}
