package lib.fire.core.ui;

import com.peltarel.fire.debugcollection.R;

/**
 * Layout of the linear detector's settings page.
 */
public final class LayoutIds {
    public static final int fragmentLinearSetting = R.layout.fragment_linear_setting;
}
