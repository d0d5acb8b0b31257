package app.login;

import com.peltarel.fire.debugcollection.R;

/**
 * Colour resource ids of the shared pages, under the names their callers use.
 */
public final class Color2 {
    public static final int onPrimary = R.color.white;
}
