package res.app.modules.ble;

import com.peltarel.fire.debugcollection.R;

/**
 * Layout ids of the wireless module's pages, under the names their bindings use.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int wireless_fragment_system_version = R.layout.wireless_fragment_system_version;
    public static final int wireless_fragment_text = R.layout.wireless_fragment_text;
    public static final int wireless_lay_next_page = R.layout.wireless_lay_next_page;
    public static final int wireless_recycler_item_device = R.layout.wireless_recycler_item_device;
}
