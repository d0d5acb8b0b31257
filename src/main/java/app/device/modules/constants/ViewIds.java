package app.device.modules.constants;

import com.peltarel.fire.debugcollection.R;

/**
 * View ids of the WG103 4G layouts, under the names their bindings use.
 */
public final class ViewIds {
    public static final int recyclerView = R.id.recyclerView;
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int textView2 = R.id.textView2;
    public static final int textView3 = R.id.textView3;
}
