/*
 * Three drawable resource ids as compile-time constants, inlined into every reader.
 */
package app.resid;

public final class DrawableResIds {
    public static final int DRAWABLE_ICON = 2131623981;
    public static final int DRAWABLE_BACK = 2131623985;
    public static final int DRAWABLE_BACKGROUND = 2131623986;
}
