package app.fire.modules.share;

import com.peltarel.fire.debugcollection.R;

/**
 * Layout ids of the sharesystem parts that the wireless bindings include.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int componentIncludeDividerTitleEditText = R.layout.component_include_divider_title_edit_text;
    public static final int shareIncludeTitleWithTagview = R.layout.share_include_title_with_tagview;
}
