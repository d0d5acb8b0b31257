/*
 * Holds the linear detector's layout ids as static final ints, each constant named exactly like
 * the R.layout field it reads.
 */
package app.res.linear.ids;

import com.peltarel.fire.debugcollection.R;

/**
 * Layout resource ids of the linear detector's pages, under the names their callers use.
 */
public final class LayoutIds {
    /**
     * The seven entries from fragment_device_debug on hold the same ids as the like-named
     * constants in app.resources.linear.ids.LayoutIds.
     */
    public static final int activity_bluetooth_scan = R.layout.activity_bluetooth_scan;
    public static final int activity_main_linear = R.layout.activity_main_linear;
    public static final int fragment_bluetooth_list = R.layout.fragment_bluetooth_list;
    public static final int fragment_device_debug = R.layout.fragment_device_debug;
    public static final int fragment_device_setting = R.layout.fragment_device_setting;
    public static final int fragment_linear_setting = R.layout.fragment_linear_setting;
    public static final int fragment_link_setting = R.layout.fragment_link_setting;
    public static final int item_simple_view = R.layout.item_simple_view;
    public static final int linear_fragment_edit_distancne = R.layout.linear_fragment_edit_distancne;
    public static final int linear_layout_debug_detail = R.layout.linear_layout_debug_detail;
}
