package app.fire.common.panel;

import com.peltarel.fire.debugcollection.R;

/**
 * Icon ids of the JBF5009 bottom tabs, under the names their callers use.
 */
public final class TabIds {
    public static final int homeTab = R.drawable.jbf_tab_icon;
    public static final int workplaceTab = R.drawable.jbf_tab_icon;
    public static final int transferTab = R.drawable.jbf_tab_icon;
    public static final int meTab = R.drawable.jbf_tab_icon;
}
