package app.fire.common.panel;

import com.peltarel.fire.debugcollection.R;

/**
 * Color ids of the JBF5009 bottom tabs, under the names their callers use.
 */
public final class ColorIds {
    public static final int tabColor = R.color.jbf_tab_text;
}
