/*
 * Walks the function menu's topology, noise, history and mode pages under Robolectric against a
 * sampled WirelessGateway, asserting both what each page shows and the exact commands it sends.
 * functionMenu links the gateway over the debug link, opens the menu for a node PSN and clears the
 * command log, so the indexes in each test count only that page's commands. Inbound frames built
 * by the gateway (joins, events) are pushed with notifyApp, and the mode tests check that
 * destroying a page sends the exit MSWITCH=0. Chart, dialog and list contents are read back
 * through the static helpers from Wireless and testsupport.Pages.
 */
package com.peltarel.fire.wireless_module;

import static com.peltarel.fire.wireless_module.Wireless.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.Pages.dialog;
import static testsupport.Pages.fragment;
import static testsupport.Pages.list;
import static testsupport.Pages.texts;
import static testsupport.Pages.toast;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.peltarel.fire.debugcollection.R;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.wireless_module.home.functions.history.WirelessHistoryFragment;
import com.peltarel.fire.wireless_module.home.functions.modeNew.Wg101PointRegModeFragment;
import com.peltarel.fire.wireless_module.home.functions.modeNew.Wg103ListenModeFragment;
import com.peltarel.fire.wireless_module.home.functions.modeNew.Wg103ModeListFragment;
import com.peltarel.fire.wireless_module.home.functions.noise.WirelessBottomNoiseFragment2;
import com.peltarel.fire.wireless_module.home.functions.topo.WgBLETopoViewPagerFragment;
import com.peltarel.fire.wireless_module.home.functions.topo.WirelessDeviceCountFragment;
import com.peltarel.fire.wireless_module.home.functions.topo.WirelessDeviceMoreInfoFragment;
import com.peltarel.fire.wireless_module.home.functions.topo.pages.WirelessTopologyFragment;
import com.peltarel.fire.wireless_module.model.json.WirelessDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.excel.ExcelUtils;
import devices.wireless.WirelessGateway;
import testsupport.AppTestRunner;

/** The function menu's topology, noise, history and mode jobs through their pages, against the gateway stand-in. */
@RunWith(AppTestRunner.class)
public class WirelessFunctionsTest {
    /**
     * JUnit builds a new instance per test, so each test gets an untouched sample gateway.
     */
    private final WirelessGateway gateway = WirelessGateway.sample(WirelessGateway.AB);
    private GatewayBle ble;

    /**
     * Must run before notifyApp, because it is what assigns ble.
     */
    private IotSimpleActivity functionMenu(String psn) {
        ble = debugLink(gateway);
        IotSimpleActivity page = Wireless.functionMenu(gateway, psn);
        gateway.commands.clear();
        return page;
    }

    private void notifyApp(byte[] frames) {
        ble.notifyApp(frames);
        idle(1);
    }

    /** What the page plotted: the values of the chart's first data set. */
    private static List<Entry> plotted(LineChart chart) {
        // The chart keeps its points in the first data set; the cast assumes the page plotted it
        // as a LineDataSet.
        return ((com.github.mikephil.charting.data.LineDataSet) chart.getData().getDataSetByIndex(0)).getValues();
    }

    @Test
    public void topologyCountsPagesTheTreeFillsTheTabsAndCounts() {
        ActivityController<IotSimpleActivity> page = open(functionMenu("8600000101"), 1);
        WgBLETopoViewPagerFragment host = (WgBLETopoViewPagerFragment) fragment(page.get());
        // The tree is read only after four idle rounds, once the DEVSUM and first NODESEC
        // exchanges are asserted to have happened.
        idle(4);
        assertEquals(Arrays.asList("DEVSUM", "NODESEC=0,15"), gateway.commands);
        WirelessTopologyFragment tree = host.topology();
        View root = tree.getView();
        // Six devices fit within one page of fifteen, so the total and the loaded count match.
        assertEquals("设备数共：6 已加载数：6", ((android.widget.TextView) root.findViewById(R.id.tvTip)).getText().toString());
        String shown = texts(root.findViewById(R.id.layRoot));
        // Tree labels read as type(PSN-address).
        assertTrue(shown, shown.contains("中继(8600000101-0)") && shown.contains("温感(300000001-4)"));

        // The signal tab charts each device's level by bus address; the weak-signal tab lists the offline one.
        androidx.viewpager2.widget.ViewPager2 pager = page.get().findViewById(R.id.viewPager2);
        // Passing false skips the smooth scroll, so the signal tab is current before idle.
        pager.setCurrentItem(1, false);
        idle(1);
        com.github.mikephil.charting.charts.BarChart bars = page.get().findViewById(R.id.barChart);
        List<Float> levels = new ArrayList<>();
        for (Entry e : ((com.github.mikephil.charting.data.BarDataSet) bars.getData().getDataSetByIndex(0)).getValues()) {
            levels.add(e.getY());
        }
        // One bar per device: five at level 3 and one at 0.
        assertEquals(Arrays.asList(3f, 3f, 3f, 3f, 3f, 0f), levels);
        pager.setCurrentItem(4, false);
        idle(1);
        List<List<String>> weak = new ArrayList<>();
        // The pager's tabs live as child fragments of the host, so the weak-signal tab is found by
        // its type among them.
        for (androidx.fragment.app.Fragment tab : host.getChildFragmentManager().getFragments()) {
            if (tab instanceof com.peltarel.fire.wireless_module.home.functions.topo.pages.WgBLEDeviceWeakSignalListFragment) {
                weak.add(rows(list(tab.getView())));
            }
        }
        assertEquals(Arrays.asList(Arrays.asList("烟感(300000002-5)")), weak);

        // The tip opens the counts by device type.
        root.findViewById(R.id.tvTip).performClick();
        // The tip click starts a new IotSimpleActivity, and next picks it up.
        ActivityController<IotSimpleActivity> counts = next(IotSimpleActivity.class);
        assertEquals(WirelessDeviceCountFragment.class, fragment(counts.get()).getClass());
        String text = texts(counts.get().getWindow().getDecorView());
        assertTrue(text, text.contains("一共有：6，已加载:6") && text.contains("烟感:4"));
    }

    @Test
    public void topologyDeviceDetailMoreInfoDeleteAndExport() throws Exception {
        ActivityController<IotSimpleActivity> page = open(functionMenu("8600000101"), 1);
        WgBLETopoViewPagerFragment host = (WgBLETopoViewPagerFragment) fragment(page.get());
        idle(4);
        WirelessTopologyFragment tree = host.topology();
        // A search by PSN lists the match; a tap asks for the node's detail.
        android.widget.EditText keyword = tree.getView().findViewById(R.id.etKeyword);
        // No idle follows, so the match list updates directly from the text change.
        keyword.setText("300000001");
        RecyclerView found = tree.getView().findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("温感(300000001-4)"), rows(found));
        clickRow(found, 0);
        idle(1);
        // Index 2 comes after DEVSUM and NODESEC, and tapping the row asks for that node's detail.
        assertEquals("VG01-NODEDEV=300000001", gateway.commands.get(2));
        String detail = texts(dialog().getWindow().getDecorView());
        assertTrue(detail, detail.contains("300000001") && detail.contains("-70") && detail.contains("良"));
        dialog().findViewById(R.id.btnMore).performClick();
        idle(1);
        // More info sends DEVINFO as the fourth command and opens its own page.
        assertEquals("DEVINFO=300000001", gateway.commands.get(3));
        ActivityController<IotSimpleActivity> more = next(IotSimpleActivity.class);
        assertEquals(WirelessDeviceMoreInfoFragment.class, fragment(more.get()).getClass());
        String moreInfo = texts(more.get().getWindow().getDecorView());
        assertTrue(moreInfo, moreInfo.contains("正常"));
        more.pause().stop().destroy();

        // Export of the topology: one row per device (type, PSN, address).
        tree.export(0);
        // The export's outcome appears in a dialog whose message starts with the success text
        // followed by the file path.
        idle(1);
        String message = ((android.widget.TextView) dialog().findViewById(com.afollestad.materialdialogs.R.id.md_text_message)).getText().toString();
        assertTrue(message, message.startsWith("导出成功，文件位置："));
        jxl.Sheet sheet = jxl.Workbook.getWorkbook(new File(message.substring("导出成功，文件位置：".length()))).getSheet(0);
        assertEquals(Arrays.asList("设备类型", "设备标识", "地址号"), Arrays.asList(sheet.getCell(0, 0).getContents(),
                sheet.getCell(1, 0).getContents(), sheet.getCell(2, 0).getContents()));
        // Seven rows: the header plus the six devices.
        assertEquals(7, sheet.getRows());
        assertEquals(Arrays.asList("烟感", "200000001", "1"), Arrays.asList(sheet.getCell(0, 2).getContents(),
                sheet.getCell(1, 2).getContents(), sheet.getCell(2, 2).getContents()));

        // Delete (debug mode, all devices loaded): the repeater goes with the three detectors under it.
        tree.onLongClickItem(tree.getView(), tree.getTreeViewWrapper().getRootNode().getChildren().get(0));
        // Confirming the long-press dialog deletes the repeater, which is the first child of the
        // root, and the three detectors under it, so 6 − 4 = 2 devices remain.
        positive();
        assertEquals("DEVDEL=8600000101", gateway.commands.get(gateway.commands.size() - 1));
        assertEquals("设备已删除！", toast());
        assertEquals(2, gateway.devices.size());
    }

    @Test
    public void singleRegisterEntersTheModeRegistersAJoiningDeviceAndLeavingSendsTheExit() {
        ActivityController<IotSimpleActivity> types = open(functionMenu("8600000101"), 7);
        // Seven modes and the footer row; a row's index is its mode, used by open below.
        assertEquals(Arrays.asList("单次注册模式", "连续注册模式", "单次注销模式", "连续注销模式", "监听模式", "故障点替换模式",
                "离线故障点删除模式", "没有更多了"), rows(types.get().findViewById(R.id.recyclerView)));
        ActivityController<IotSimpleActivity> mode = open(types.get(), 0);
        assertEquals(Wg103ModeListFragment.class, fragment(mode.get()).getClass());
        // MSWITCH=1 is the only command so far, and it moves the gateway's meshMode to 1.
        assertEquals(Arrays.asList("MSWITCH=1"), gateway.commands);
        assertEquals(1, gateway.meshMode);
        assertTrue(texts(mode.get().getWindow().getDecorView()).contains("当前状态：进入模式成功"));

        WirelessGateway.Device joining = new WirelessGateway.Device("200000009", 0x30, 0, "SD01", 9, 30);
        notifyApp(gateway.join(joining));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("200000009"));
        dialog().findViewById(com.peltarel.fire.sharesystem.R.id.btnSure).performClick();
        idle(1);
        // Accepting answers MJOIN=1 and the device is added to the gateway; the list then shows
        // one row marked as a success.
        assertEquals("MJOIN=1", gateway.commands.get(1));
        assertTrue(gateway.devices.contains(joining));
        assertEquals("注册成功", toast());
        List<String> listed = rows(mode.get().findViewById(R.id.recyclerView));
        assertEquals(1, listed.size());
        assertTrue(listed.get(0), listed.get(0).contains("200000009") && listed.get(0).contains("成功"));

        // Destroying the page sends MSWITCH=0 as the last command, which puts meshMode back to 0.
        mode.pause().stop().destroy();
        idle(1);
        assertEquals("MSWITCH=0", gateway.commands.get(gateway.commands.size() - 1));
        assertEquals(0, gateway.meshMode);
    }

    @Test
    public void listenModeListsTheLiveEventsAndLeavingSendsTheExit() {
        ActivityController<IotSimpleActivity> types = open(functionMenu("8600000101"), 7);
        ActivityController<IotSimpleActivity> listen = open(types.get(), 4);
        assertEquals(Wg103ListenModeFragment.class, fragment(listen.get()).getClass());
        // Row 4 is listen mode, which the gateway records as meshMode 7.
        assertEquals(7, gateway.meshMode);
        notifyApp(gateway.event("200000001", 3));
        notifyApp(gateway.event("300000001", 0));
        List<String> events = rows(listen.get().findViewById(R.id.recyclerView));
        assertEquals(2, events.size());
        // Newest first: 300000001 was sent second but is listed in row 0.
        assertTrue(events.get(0), events.get(0).contains("300000001") && events.get(1).contains("200000001"));

        listen.pause().stop().destroy();
        idle(1);
        // Listening only sends the enter and exit commands; the events get no answer.
        assertEquals(Arrays.asList("MSWITCH=7", "MSWITCH=0"), gateway.commands);
    }

    @Test
    public void pointRegisterOnAWg101AcceptsEachJoiningDevice() {
        ActivityController<IotSimpleActivity> types = open(functionMenu("8600000102"), 7);
        List<String> modes = rows(types.get().findViewById(R.id.recyclerView));
        // Repeater 8600000102 has an eighth row, point register, beyond the seven shared modes.
        assertEquals("定点注册模式", modes.get(7));
        ActivityController<IotSimpleActivity> mode = open(types.get(), 7);
        assertEquals(Wg101PointRegModeFragment.class, fragment(mode.get()).getClass());
        assertEquals(8, gateway.meshMode);
        notifyApp(gateway.join(new WirelessGateway.Device("200000010", 0x30, 0, "SD01", 10, 31)));
        // No dialog is involved: the join is answered with MJOIN=1 right away.
        assertEquals(Arrays.asList("MSWITCH=8", "MJOIN=1"), gateway.commands);
        assertTrue(rows(mode.get().findViewById(R.id.recyclerView)).get(0).contains("200000010"));
        mode.pause().stop().destroy();
        idle(1);
        assertEquals(0, gateway.meshMode);
    }

    @Test
    public void historyPagesTheRecordsFiltersByTimeAndAnItemOpensItsText() {
        ActivityController<IotSimpleActivity> page = open(functionMenu("8600000101"), 6);
        assertEquals(WirelessHistoryFragment.class, fragment(page.get()).getClass());
        // A first page: offset 0, count 10, start time 0.
        assertEquals("PMSG=0,10,0,00000000", gateway.commands.get(0));
        RecyclerView list = page.get().findViewById(R.id.recyclerView);
        // The adapter holds one extra row after the ten records, so its count minus one is the
        // record count.
        assertEquals(10, list.getAdapter().getItemCount() - 1);
        assertTrue(rows(list).get(0).contains("200000001"));

        // The next page starts after the ten records.
        ((WirelessHistoryFragment) fragment(page.get())).requestData(false);
        idle(12);
        // The next page asks from offset 10, after the ten records already loaded.
        assertEquals("PMSG=10,10,0,00000000", gateway.commands.get(1));

        // The time-range filter sends the start time and reloads from the first record.
        ((WirelessHistoryFragment) fragment(page.get())).setSelectTime(1_700_000_000L + 3600L * 8);
        ((WirelessHistoryFragment) fragment(page.get())).onRefreshing();
        idle(12);
        // A start time of 1_700_000_000 + 3600 × 8 = 1_700_028_800 is sent in place of the 0, and
        // the offset goes back to 0.
        assertEquals("PMSG=0,10," + (1_700_000_000L + 3600L * 8) + ",00000000", gateway.commands.get(2));

        clickRow(list, 0);
        // Tapping a record opens a text page holding its raw +PMSG text.
        ActivityController<IotSimpleActivity> text = next(IotSimpleActivity.class);
        assertTrue(texts(text.get().getWindow().getDecorView()).contains("+PMSG"));
    }

    @Test
    public void noiseFloorPlotsTheFirstPowerOnSamplesExportsThemAndImportsTheFile() throws Exception {
        ActivityController<IotSimpleActivity> page = open(functionMenu("8600000101"), 2);
        WirelessBottomNoiseFragment2 noise = (WirelessBottomNoiseFragment2) fragment(page.get());
        // Opening the page sends only RSSI.
        assertEquals(Arrays.asList("RSSI"), gateway.commands);
        LineChart chart = page.get().findViewById(R.id.lineChart);
        List<Float> plotted = new ArrayList<>();
        for (Entry e : plotted(chart)) {
            plotted.add(e.getY());
        }
        // 64 samples are plotted, the first at −120 dBm and the eighth (index 7) at −113 dBm.
        assertEquals(64, plotted.size());
        assertEquals(-120f, plotted.get(0), 0);
        assertEquals(-113f, plotted.get(7), 0);

        // Export asks the gateway's PSN for the file name and writes x (MHz) and y (dBm).
        noise.onRightMenuClick();
        // Menu row 2 is export, which first asks GWINFO so the gateway's PSN can go into the file
        // name.
        clickRow(list(dialog().getWindow().getDecorView()), 2);
        idle(1);
        assertEquals("GWINFO", gateway.commands.get(1));
        // The stored name may be relative; if so, it is resolved under the debug file folder.
        String path = new File(noise.getRealFileName()).isAbsolute() ? noise.getRealFileName()
                : app.export.ShareFiles.Companion.getDebugFileDir() + "/" + noise.getRealFileName();
        assertTrue(noise.getRealFileName().startsWith("NOISE-首次上电-8600000101-"));
        ArrayList<ArrayList<String>> rows = new ExcelUtils().readExcel(path);
        assertEquals(Arrays.asList("x", "y"), rows.get(0));
        // Sheet row 8 is the eighth sample once the header row is counted: x 464.6 MHz, y −113,
        // matching plotted index 7.
        assertEquals(Arrays.asList("464.6", "-113"), rows.get(8));
        // A file that can't be written (its folder is missing) is not reported as written.
        assertFalse(new ExcelUtils().writeExcel(path + ".missing/NOISE.xlsx", "NOISE0", Arrays.asList("x", "y"), new ArrayList<>()));

        // The current samples replace the chart and free the markers; importing the file brings the
        // first ones back.
        View mark = page.get().findViewById(R.id.btnMark);
        // Five marks use up every marker, which leaves the button unclickable.
        for (int i = 0; i < 5; i++) mark.performClick();
        assertFalse(mark.isClickable());
        // Row 1 loads the current samples, which put −60 at index 20 and make the marker button
        // clickable again.
        noise.onRightMenuClick();
        clickRow(list(dialog().getWindow().getDecorView()), 1);
        idle(1);
        assertEquals(-60f, plotted(chart).get(20).getY(), 0);
        assertTrue(mark.isClickable());
        noise.onRightMenuClick();
        // Row 3 opens a file list page, and its first row is the file just exported.
        clickRow(list(dialog().getWindow().getDecorView()), 3);
        ActivityController<IotSimpleActivity> files = next(IotSimpleActivity.class);
        idle(1);
        clickRow(files.get().findViewById(R.id.recyclerView), 0);
        idle(1);
        // After the import, index 7 is back at the first power-on value of −113.
        assertEquals(-113f, plotted(chart).get(7).getY(), 0);
    }
}
