/*
 * Two color resource ids, kept as compile-time constants that are inlined into readers.
 */
package app.resid;

public final class ColorResIds {
    public static final int COLOR_PRIMARY = 2131034176;
    public static final int COLOR_SECONDARY = 2131034390;
}
