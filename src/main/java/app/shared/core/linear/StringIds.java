/*
 * Gives the string resource ids of the linear detector's page titles under shorter names.
 */
package app.shared.core.linear;

import com.peltarel.fire.debugcollection.R;

/**
 * Titles of the linear detector's pages.
 */
public final class StringIds {
    /**
     * Field names drop the linear_ prefix of their resource, except linear_setting, which keeps
     * it.
     */
    public static final int edit_distance = R.string.linear_edit_distance;
    public static final int device_debug = R.string.linear_device_debug;
    public static final int bluetooth_list = R.string.linear_bluetooth_list;
    public static final int linear_setting = R.string.linear_setting;
    public static final int link_setting = R.string.linear_link_setting;
    public static final int device_setting = R.string.linear_device_setting;
}
