/*
 * Gives the sharesystem binding variable ids both constant-style and lower-case aliases, so code
 * that names them either way reads the same numbers.
 */
package app.login;

import com.peltarel.fire.sharesystem.BR;

/** The sharesystem binding variable ids under the names some bindings use. */
public final class BindingVariables {
    private BindingVariables() {
    }

    /**
     * ALL, _all and all all hold the same value, BR._all.
     */
    public static final int ALL = BR._all;
    public static final int CONTENT = BR.content;
    public static final int CONTENT_COLOR = BR.contentColor;
    public static final int CONTENT_HINT = BR.contentHint;
    public static final int LEFT_PADDING = BR.leftPadding;
    public static final int RIGHT_DRAWABLE = BR.rightDrawable;
    public static final int RIGHT_PADDING = BR.rightPadding;
    public static final int SHAPE_RADIUS = BR.shapeRadius;
    public static final int SHAPE_SOLID = BR.shapeSolid;
    /**
     * Unlike app.login.BR, this class also reaches contentColor, swLog, item, listener, newBean,
     * searchHint and swDropenLiveData straight from the sharesystem BR.
     */
    public static final int SW_LOG = BR.swLog;
    public static final int TITLE = BR.title;
    public static final int TITLE_COLOR = BR.titleColor;
    public static final int VISIBLE_DIVIDER = BR.visibleDivider;
    public static final int _all = BR._all;
    public static final int all = BR._all;
    public static final int bean = BR.bean;
    public static final int item = BR.item;
    public static final int listener = BR.listener;
    public static final int newBean = BR.newBean;
    public static final int searchHint = BR.searchHint;
    public static final int swDropenLiveData = BR.swDropenLiveData;
}
