package app.fire.modules.sharesystem;

import com.peltarel.fire.debugcollection.R;

/**
 * Layout ids of the sharesystem parts that the wireless bindings include.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int componentIncludeDividerTitleSwitch = R.layout.component_include_divider_title_switch;
}
