package app.login;

import com.peltarel.fire.debugcollection.R;

/**
 * Toolbar icon ids of the shared pages, under the names their callers use.
 */
public final class ColorResources {
    public static final int title = R.drawable.ic_placeholder;
    public static final int body = R.drawable.ic_menu_save;
}
