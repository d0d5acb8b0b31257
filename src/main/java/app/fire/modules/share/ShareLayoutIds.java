package app.fire.modules.share;

import com.peltarel.fire.debugcollection.R;

/**
 * Layout ids of the sharesystem parts that the wireless bindings include.
 */
public final class ShareLayoutIds {
    private ShareLayoutIds() {
    }

    public static final int component_include_divider_title_text_right_arrow = R.layout.component_include_divider_title_text_right_arrow;
}
