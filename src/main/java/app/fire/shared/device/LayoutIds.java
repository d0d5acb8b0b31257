package app.fire.shared.device;

import com.peltarel.fire.debugcollection.R;

/**
 * Layout of the linear detector's link setting page.
 */
public final class LayoutIds {
    public static final int linkSetting = R.layout.fragment_link_setting;
}
