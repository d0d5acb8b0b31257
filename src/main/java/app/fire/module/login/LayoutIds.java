package app.fire.module.login;

import com.peltarel.fire.debugcollection.R;

/**
 * Layout ids of the sharesystem parts that the wireless bindings include.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int component_include_divider_title_edit_text = R.layout.component_include_divider_title_edit_text;
    public static final int component_include_divider_title_text_please_select = R.layout.component_include_divider_title_text_please_select;
    public static final int share_lay_search_filter = R.layout.share_lay_search_filter;
}
