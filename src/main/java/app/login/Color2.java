/*
 * Collects the colour resource ids of the sharesystem screens under the names their callers use;
 * each field is a plain alias of one R.color entry.
 */
package app.login;

import com.peltarel.fire.debugcollection.R;

/** Color ids of the sharesystem screens. */
public final class Color2 {
    private Color2() {
    }

    /**
     * Several names share one resource: ITEM_BACKGROUND and lay_background, BUTTON_BACKGROUND and
     * primary_bg, DEFAULT_TEXT_COLOR and TEXT. Changing that resource changes every alias of it.
     */
    public static final int ADD_TEXT_COLOR = R.color.share_add_text;
    public static final int BUTTON_BACKGROUND = R.color.share_primary_bg;
    public static final int DEFAULT_TEXT_COLOR = R.color.share_text;
    public static final int ITEM_BACKGROUND = R.color.share_item_background;
    public static final int cancel_bg = R.color.share_cancel_bg;
    public static final int colorAccent = R.color.share_accent;
    public static final int colorPrimary = R.color.share_primary;
    public static final int delete_bg = R.color.share_delete_bg;
    public static final int input_bg = R.color.share_input_bg;
    public static final int lay_background = R.color.share_item_background;
    public static final int primary_bg = R.color.share_primary_bg;
    public static final int TEXT = R.color.share_text;
    public static final int INFO = R.color.share_info;
    public static final int ERROR = R.color.share_error;
    /**
     * onPrimary is the only colour here taken from white rather than a share_ resource.
     */
    public static final int onPrimary = R.color.white;
}
