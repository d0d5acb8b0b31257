package app.feature.wg103.res;

import com.peltarel.fire.debugcollection.R;

/**
 * Colours of the WG103 4G list rows.
 */
public final class ColorRes {
    public static final int background_color = R.color.share_item_background;
}
