package res.app.modules.sharesystem;

import com.peltarel.fire.debugcollection.R;

/**
 * Layout ids of the sharesystem parts that the wireless bindings include.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int component_include_divider_title_text = R.layout.component_include_divider_title_text;
}
