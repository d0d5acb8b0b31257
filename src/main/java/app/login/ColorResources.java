/*
 * Maps the names login code reads to drawable ids; title and body hold the placeholder and
 * menu-save drawables, not text.
 */
package app.login;

import com.peltarel.fire.debugcollection.R;

/** Drawable ids of the login screen. */
public final class ColorResources {
    private ColorResources() {
    }

    public static final int clearIcon = R.drawable.share_ic_clear;
    public static final int title = R.drawable.ic_placeholder;
    public static final int body = R.drawable.ic_menu_save;
    public static final int selectorDivider = R.drawable.share_selector_divider;
}
