package lib.fire.core.ui;

import com.peltarel.fire.debugcollection.R;

/**
 * Icons of the linear detector's settings rows.
 */
public final class DrawableIds {
    public static final int clearCache = R.drawable.ic_linear_clear_cache;
    public static final int help = R.drawable.ic_linear_help;
    public static final int about = R.drawable.ic_linear_about;
}
