/*
 * Three dimension resource ids, held as constants inlined at compile time.
 */
package app.resid;

public final class DimenResIds {
    public static final int DIMEN_SMALL = 2131165296;
    public static final int DIMEN_MEDIUM = 2131165306;
    public static final int DIMEN_LARGE = 2131165348;
}
