/*
 * Holds the integer ids that data binding uses to name layout variables, for example as the
 * variableId given to setVariable. The values run without gaps from 0 to 27, 28 ids in all.
 */
package com.peltarel.fire.sharesystem;

/**
 * Binding variable ids of the sharesystem layouts (0 is "_all"; the others in alphabetical order).
 * The other BR holders of this module take their values from here.
 */
public final class BR {
    /**
     * The private constructor keeps this a pure holder of constants, so it is never instantiated.
     */
    private BR() {
    }

    /**
     * Id 0 is the id data binding uses to mean that every property changed, rather than a single
     * variable.
     */
    public static final int _all = 0;
    public static final int actionTextColor = 1;
    public static final int bean = 2;
    public static final int checked = 3;
    public static final int content = 4;
    public static final int contentColor = 5;
    public static final int contentHint = 6;
    public static final int device = 7;
    public static final int item = 8;
    public static final int leftImgRes = 9;
    public static final int leftPadding = 10;
    public static final int listener = 11;
    public static final int mode = 12;
    public static final int newBean = 13;
    public static final int rightActionText = 14;
    public static final int rightDrawable = 15;
    public static final int rightDrawableColor = 16;
    public static final int rightPadding = 17;
    public static final int searchHint = 18;
    public static final int shapeRadius = 19;
    public static final int shapeSolid = 20;
    public static final int single = 21;
    public static final int swDropenLiveData = 22;
    public static final int swLog = 23;
    public static final int title = 24;
    public static final int titleColor = 25;
    public static final int viewModel = 26;
    public static final int visibleDivider = 27;
}
