/*
 * Each constant carries the same name as the id it holds. The mix of camel names like
 * btnScanBlueTooth and snake names like btn_setting_linear follows the ids themselves.
 */
package app.res.linear.ids;

import com.peltarel.fire.debugcollection.R;

/**
 * View ids of the linear detector's scan and main screens.
 */
public final class ViewIds {
    public static final int btnScanBlueTooth = R.id.btnScanBlueTooth;
    public static final int btn_setting_linear = R.id.btn_setting_linear;
    public static final int btn_device_debug = R.id.btn_device_debug;
    public static final int btn_device_setting = R.id.btn_device_setting;
    public static final int btn_link_setting = R.id.btn_link_setting;
    /**
     * Both classes read one R, so imageView2, imageView3 and textView2 hold the same ids that
     * app.login.ViewIds holds as ICON_IMAGE, imageView3 and textView2.
     */
    public static final int imageView = R.id.imageView;
    public static final int imageView2 = R.id.imageView2;
    public static final int imageView3 = R.id.imageView3;
    public static final int lay_container = R.id.lay_container;
    public static final int lay_device_about = R.id.lay_device_about;
    public static final int rotateWaveLayout2 = R.id.rotateWaveLayout2;
    public static final int textView2 = R.id.textView2;
    public static final int textView4 = R.id.textView4;
    public static final int textView5 = R.id.textView5;
    public static final int tv_name = R.id.tv_name;
    public static final int tv_state = R.id.tv_state;
    public static final int view = R.id.view;
    public static final int view2 = R.id.view2;
    public static final int view3 = R.id.view3;
}
