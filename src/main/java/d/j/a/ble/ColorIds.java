/*
 * Maps the colour names that the wireless module's pages and bindings ask for onto resources of
 * the debugcollection package, several names to one colour.
 */
package d.j.a.ble;

import com.peltarel.fire.debugcollection.R;

/**
 * Color ids of the wireless module's pages and bindings.
 */
public final class ColorIds {
    private ColorIds() {
    }

    /**
     * Seven names, from backgroundColor to colorStroke, resolve to wireless_panel, so editing that
     * one colour changes backgrounds, text and strokes together.
     */
    public static final int backgroundColor = R.color.wireless_panel;
    public static final int colorBackground = R.color.wireless_panel;
    public static final int item_background = R.color.wireless_panel;
    public static final int shape_solid = R.color.wireless_panel;
    public static final int title_shape_solid = R.color.wireless_panel;
    public static final int colorText = R.color.wireless_panel;
    public static final int colorStroke = R.color.wireless_panel;
    public static final int button_background = R.color.btn_background;
    public static final int colorTitle = R.color.title_text_default;
    public static final int content_text = R.color.share_text;
    public static final int menuTextColor = R.color.toolbar_title_color;
    public static final int primaryColor = R.color.wireless_primary;
    /**
     * Each of the three signal levels has its own colour resource.
     */
    public static final int signalLevel1 = R.color.wireless_signal_level_1;
    public static final int signalLevel2 = R.color.wireless_signal_level_2;
    public static final int signalLevel3 = R.color.wireless_signal_level_3;
    public static final int tabText = R.color.wireless_tab_text;
}
