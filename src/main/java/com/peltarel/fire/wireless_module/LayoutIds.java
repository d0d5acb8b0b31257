package com.peltarel.fire.wireless_module;

import com.peltarel.fire.debugcollection.R;

/**
 * Layout ids of the wireless module's pages, under the names their bindings use.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int wireless_fragment_home = R.layout.wireless_fragment_home;
    public static final int wireless_fragment_host = R.layout.wireless_fragment_host;
    public static final int wireless_fragment_ip_setting = R.layout.wireless_fragment_ip_setting;
}
