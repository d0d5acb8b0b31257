package app.login;

import com.peltarel.fire.debugcollection.R;

/** Drawable ids of the login screen. */
public final class ColorResources {
    private ColorResources() {
    }

    public static final int clearIcon = R.drawable.share_ic_clear;
}
