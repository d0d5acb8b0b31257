package d.j.a.ble;

import com.peltarel.fire.debugcollection.R;

/**
 * Drawable ids of the wireless module's pages: tab icons, signal levels (0 weakest) and menu icons.
 */
public final class ImageRes {
    private ImageRes() {
    }

    public static final int tabHome = R.drawable.wireless_tab_home;
    public static final int tabMe = R.drawable.wireless_tab_me;
    public static final int SIGNAL_0 = R.drawable.ic_signal_0;
    public static final int SIGNAL_1 = R.drawable.ic_signal_1;
    public static final int SIGNAL_2 = R.drawable.ic_signal_2;
    public static final int SIGNAL_3 = R.drawable.ic_signal_3;
    public static final int SIGNAL_4 = R.drawable.ic_signal_4;
    public static final int MENU_ICON = R.drawable.ic_menu_save;
    public static final int markDisabled = R.drawable.wireless_mark_disabled;
}
