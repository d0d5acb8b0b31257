/*
 * Lets the wireless module's bindings find views by the names they expect. Most fields equal their
 * R.id name, while some are renamed onto another id.
 */
package d.j.a.ble;

import com.peltarel.fire.debugcollection.R;

/**
 * View ids of the wireless module's layouts, under the names its bindings use.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int guideline3 = R.id.guideline3;
    public static final int layRoot = R.id.layRoot;
    public static final int lineChart = R.id.lineChart;
    /**
     * The four read-setting buttons map in order onto btnReadFile, btnCheckSum, btnStart and
     * btnRepeat; the first three names are also the buttons that Wg103ReadFileFragment's binding
     * wires up.
     */
    public static final int read_setting_button_first = R.id.btnReadFile;
    public static final int read_setting_button_second = R.id.btnCheckSum;
    public static final int read_setting_button_third = R.id.btnStart;
    public static final int read_setting_button_fourth = R.id.btnRepeat;
    public static final int recyclerView = R.id.recyclerView;
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int textView2 = R.id.textView2;
    public static final int textView3 = R.id.textView3;
    public static final int titleFound = R.id.titleFound;
    public static final int titleXUnit = R.id.titleXUnit;
    public static final int titleYUnit = R.id.titleYUnit;
    public static final int tvDiscoveredEquipmentTitle = R.id.tvDiscoveredEquipmentTitle;
    public static final int tvFileName = R.id.tvFileName;
    /**
     * tvHeader and tvInfo resolve to btnRefresh and tvSelectedTime, so a lookup under tvHeader
     * finds whatever view carries btnRefresh.
     */
    public static final int tvHeader = R.id.btnRefresh;
    public static final int tvInfo = R.id.tvSelectedTime;
    public static final int tvTip = R.id.tvTip;
    public static final int tvVersion = R.id.tvVersion;
    public static final int tv_deviceNameTitle = R.id.tvDeviceNameTitle;
    /**
     * navBtn1 to navBtn4 follow btnNav1 to btnNav4 in the same order.
     */
    public static final int navBtn1 = R.id.btnNav1;
    public static final int navBtn2 = R.id.btnNav2;
    public static final int navBtn3 = R.id.btnNav3;
    public static final int navBtn4 = R.id.btnNav4;
    public static final int tvName = R.id.tvName;
    public static final int tvPath = R.id.tvPath;
    public static final int btnShare = R.id.btnShare;
    public static final int btnDelete = R.id.btnDelete;
}
