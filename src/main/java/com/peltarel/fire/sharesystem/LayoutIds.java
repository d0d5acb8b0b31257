package com.peltarel.fire.sharesystem;

import com.peltarel.fire.debugcollection.R;

/**
 * Layout ids of the sharesystem parts, under the names that other modules' bindings include them by.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int component_include_divider_title_edit_text = R.layout.component_include_divider_title_edit_text;
    public static final int share_lay_search_time = R.layout.share_lay_search_time;
}
