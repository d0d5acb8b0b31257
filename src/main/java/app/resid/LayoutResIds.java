/*
 * A single layout resource id, held as an inlined compile-time constant.
 */
package app.resid;

public final class LayoutResIds {
    public static final int LAYOUT_MAIN = 2131690230;
}
