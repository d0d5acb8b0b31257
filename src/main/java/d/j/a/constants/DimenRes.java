package d.j.a.constants;

import com.peltarel.fire.debugcollection.R;

/**
 * Dimensions of the WG103 4G pages, under the names their bindings use.
 */
public final class DimenRes {
    public static final int ipSettingStrokeWidth = R.dimen.item_border_width;
    public static final int item_border_width = R.dimen.item_border_width;
    public static final int leftPadding = R.dimen.padding_left;
    public static final int netVersionStrokeWidth = R.dimen.item_border_width;
    public static final int rightPadding = R.dimen.padding_right;
    public static final int shapeRadius = R.dimen.shape_radius;
}
