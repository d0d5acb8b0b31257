/*
 * Gives dimension ids under several names. RADIUS, cornerRadius and corner_radius all hold
 * share_corner_radius. lay_background_dimen and panel_radius both hold share_panel_radius. Both
 * paddings hold share_padding.
 */
package app.login;

import com.peltarel.fire.debugcollection.R;

/** Dimension ids of the sharesystem screens. */
public final class Dimen {
    private Dimen() {
    }

    public static final int RADIUS = R.dimen.share_corner_radius;
    public static final int cornerRadius = R.dimen.share_corner_radius;
    public static final int corner_radius = R.dimen.share_corner_radius;
    public static final int lay_background_dimen = R.dimen.share_panel_radius;
    public static final int padding_left = R.dimen.share_padding;
    public static final int padding_right = R.dimen.share_padding;
    public static final int panel_radius = R.dimen.share_panel_radius;
    public static final int strokeWidth = R.dimen.share_stroke_width;
}
