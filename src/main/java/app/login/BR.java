/*
 * Re-exports the sharesystem module's data binding variable ids under this package, so bindings
 * here can refer to app.login.BR with the same field names and get the same numbers.
 */
package app.login;

/** The sharesystem binding variable ids under this package. */
public final class BR {
    /**
     * The private constructor keeps other classes from creating instances; only the static ids are
     * read.
     */
    private BR() {
    }

    /**
     * Each field copies the same-named field of com.peltarel.fire.sharesystem.BR, so the numbers
     * always match that module's bindings; _all is the data binding id that stands for every
     * variable at once.
     */
    public static final int _all = com.peltarel.fire.sharesystem.BR._all;
    public static final int actionTextColor = com.peltarel.fire.sharesystem.BR.actionTextColor;
    public static final int bean = com.peltarel.fire.sharesystem.BR.bean;
    public static final int checked = com.peltarel.fire.sharesystem.BR.checked;
    public static final int content = com.peltarel.fire.sharesystem.BR.content;
    public static final int contentHint = com.peltarel.fire.sharesystem.BR.contentHint;
    public static final int leftPadding = com.peltarel.fire.sharesystem.BR.leftPadding;
    public static final int mode = com.peltarel.fire.sharesystem.BR.mode;
    public static final int rightActionText = com.peltarel.fire.sharesystem.BR.rightActionText;
    public static final int rightDrawable = com.peltarel.fire.sharesystem.BR.rightDrawable;
    public static final int rightDrawableColor = com.peltarel.fire.sharesystem.BR.rightDrawableColor;
    public static final int rightPadding = com.peltarel.fire.sharesystem.BR.rightPadding;
    public static final int shapeRadius = com.peltarel.fire.sharesystem.BR.shapeRadius;
    public static final int shapeSolid = com.peltarel.fire.sharesystem.BR.shapeSolid;
    /**
     * title and titleColor are two separate variables with distinct ids, so setting one never
     * updates the other.
     */
    public static final int title = com.peltarel.fire.sharesystem.BR.title;
    public static final int titleColor = com.peltarel.fire.sharesystem.BR.titleColor;
    public static final int visibleDivider = com.peltarel.fire.sharesystem.BR.visibleDivider;
}
