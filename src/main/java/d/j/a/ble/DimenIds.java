/*
 * Gives the wireless module's bindings their dimension ids, folding many names onto three shared
 * dimens of the debugcollection package.
 */
package d.j.a.ble;

import com.peltarel.fire.debugcollection.R;

/**
 * Dimension ids of the wireless module's bindings.
 */
public final class DimenIds {
    private DimenIds() {
    }

    /**
     * Both stroke-width names resolve to share_stroke_width.
     */
    public static final int buttonStrokeWidth = R.dimen.share_stroke_width;
    public static final int strokeWidth = R.dimen.share_stroke_width;
    /**
     * Six radius names share share_corner_radius; giving one view its own radius needs a separate
     * dimen here.
     */
    public static final int cornerRadius = R.dimen.share_corner_radius;
    public static final int button_corner_radius = R.dimen.share_corner_radius;
    public static final int item_corner_radius = R.dimen.share_corner_radius;
    public static final int view_corner_radius = R.dimen.share_corner_radius;
    public static final int shape_radius = R.dimen.share_corner_radius;
    public static final int title_shape_radius = R.dimen.share_corner_radius;
    /**
     * All eight padding names, whether left, right, start or end, share share_padding, so
     * horizontal padding stays the same on both sides.
     */
    public static final int paddingLeft = R.dimen.share_padding;
    public static final int paddingRight = R.dimen.share_padding;
    public static final int padding_left = R.dimen.share_padding;
    public static final int padding_right = R.dimen.share_padding;
    public static final int padding_start = R.dimen.share_padding;
    public static final int padding_end = R.dimen.share_padding;
    public static final int title_left_padding = R.dimen.share_padding;
    public static final int title_right_padding = R.dimen.share_padding;
}
