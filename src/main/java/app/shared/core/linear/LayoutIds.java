package app.shared.core.linear;

import com.peltarel.fire.debugcollection.R;

/**
 * Layout resource ids of the linear detector's list and aiming pages.
 */
public final class LayoutIds {
    public static final int fragment_bluetooth_list = R.layout.fragment_bluetooth_list;
    public static final int fragment_device_debug = R.layout.fragment_device_debug;
    public static final int item_simple_view = R.layout.item_simple_view;
    public static final int linear_fragment_edit_distancne = R.layout.linear_fragment_edit_distancne;
}
