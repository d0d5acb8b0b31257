package app.device.modules.share;

import com.peltarel.fire.debugcollection.R;

/**
 * Shared layouts included by the WG103 4G layouts.
 */
public final class ShareLayoutIds {
    public static final int componentIncludeDividerTitleEditText = R.layout.component_include_divider_title_edit_text;
}
