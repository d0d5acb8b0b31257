/*
 * Gives each menu icon name of the JBF5009 pages a drawable id that callers can reference. All
 * seventeen names resolve to the same R.drawable.ic_placeholder, so every menu entry draws one
 * image.
 */
package app.core;

import com.peltarel.fire.debugcollection.R;

/**
 * Menu icon ids of the JBF5009 pages, under the names their callers use.
 */
public final class IconIds {
    /**
     * The values are equal, so code that tells icons apart by comparing these ids cannot
     * distinguish them. Pointing one name at its own drawable changes only that entry.
     */
    public static final int ic_search = R.drawable.ic_placeholder;
    public static final int ic_test = R.drawable.ic_placeholder;
    public static final int ic_setting = R.drawable.ic_placeholder;
    public static final int ic_install = R.drawable.ic_placeholder;
    public static final int ic_fire_alarm = R.drawable.ic_placeholder;
    public static final int ic_linkage = R.drawable.ic_placeholder;
    public static final int ic_supervise = R.drawable.ic_placeholder;
    public static final int ic_fault = R.drawable.ic_placeholder;
    public static final int ic_shield = R.drawable.ic_placeholder;
    public static final int ic_other = R.drawable.ic_placeholder;
    public static final int registerAddress = R.drawable.ic_placeholder;
    public static final int history = R.drawable.ic_placeholder;
    public static final int analogCurve = R.drawable.ic_placeholder;
    public static final int loopState = R.drawable.ic_placeholder;
    public static final int printerState = R.drawable.ic_placeholder;
    public static final int autoMode = R.drawable.ic_placeholder;
    public static final int manualRegister = R.drawable.ic_placeholder;
}
