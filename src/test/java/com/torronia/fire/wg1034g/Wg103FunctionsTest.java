/*
 * Opens each function page of the gateway through the function menu and checks what the page sends
 * and shows. Wg103Link holds the relay and the WirelessGateway and supplies the static helpers
 * open, page and screen. A Wg103Link is started before every test and stopped after it.
 * link.menu() gives the menu, open(menu, item) taps an item and returns the page's activity, and
 * page() gives that page's fragment. Tests for debug-only items first call Wg103Link.mode with 2
 * or 3, confirmations are answered by positive(), and results are awaited with Pages.until.
 */
package com.torronia.fire.wg1034g;

import static com.torronia.fire.wg1034g.Wg103Link.open;
import static com.torronia.fire.wg1034g.Wg103Link.page;
import static com.torronia.fire.wg1034g.Wg103Link.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import android.view.MotionEvent;
import android.view.View;
import androidx.appcompat.widget.SwitchCompat;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.torronia.fire.wg1034g.functions.noise.Wg103BottomNoiseFragment;
import com.torronia.fire.wg1034g.functions.topo.pages.Wg103DeviceListFragment;
import devices.wireless.WirelessGateway;
import com.torronia.fire.wg1034g.functions.topple.ToppleToggleFragment;
import com.torronia.fire.wg1034g.functions.transferfile.Wg103ReadFileFragment;
import java.io.File;
import java.nio.file.Files;
import app.export.ShareFiles;
import app.eeprom.WirelessTopoCache;
import app.ui.menu.MenuClickListener;

import androidx.fragment.app.FragmentActivity;

import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.sharesystem.databinding.WgFragmentAtCmdTransBinding;
import com.peltarel.fire.sharesystem.databinding.WgxxFragmentAppTestBinding;
import com.torronia.fire.wg1034g.functions.WG4GATCmdTransFragment;
import com.torronia.fire.wg1034g.functions.Wg103NetVersionFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.base.BaseSampleActivity;
import app.channel.control.DualChannel;
import app.params.ActivityParams;
import testsupport.AppTestRunner;
import testsupport.Pages;

/** The WG103 function pages, each through the function menu and the TCP relay to the gateway stand-in. */
@RunWith(AppTestRunner.class)
public class Wg103FunctionsTest {
    /**
     * JUnit makes one instance per test, so the commands this link's gateway records belong to
     * this test.
     */
    private final Wg103Link link = new Wg103Link();

    @Before
    public void relay() throws Exception {
        link.start();
    }

    @After
    public void close() {
        link.stop();
    }

    /** A gateway that refuses the connect: the waiting dialog closes and the menu says so. */
    @Test
    public void aRefusedConnectClosesTheWaitAndSaysSo() throws Exception {
        // A password the gateway does not accept, so the connect is refused.
        link.gateway.self.password = "0000";
        // Only starts opening the menu, since the handshake cannot succeed here.
        link.menuOpening();
        assertTrue(Pages.until(() -> "连接网关失败".equals(Pages.toast()) && Pages.dialog() == null));
        // The failed connect stops before the version query.
        assertFalse(link.gateway.commands.contains("CGMR"));
    }

    @Test
    public void everyPageTheMenuListsOpens() throws Exception {
        // Under mode 3 all eleven items, the AT passthrough included, are expected in the menu.
        Wg103Link.mode(3);
        FragmentActivity menu = link.menu();
        List<String> opened = new ArrayList<>();
        for (String item : Arrays.asList("网关详情", "拓扑", "底噪查询", "网关时间设置", "写入配置文件", "读取配置文件", "历史消息",
                "网络配置", "模式管理", "倾倒检测开关", "AT指令透传")) {
            // Each item is opened from the same menu activity, and only the fragment's simple
            // class name is kept, in list order.
            opened.add(page(open(menu, item)).getClass().getSimpleName());
        }
        assertEquals(Arrays.asList("Wg103NetInfoFragment", "Wg103TopoViewPagerFragment", "Wg103BottomNoiseFragment",
                "Wg103NetTimeFragment", "Wg103WriteFileFragment", "Wg103ReadFileFragment", "Wg103HistoryFragment",
                "Wg103NetConfigFragment", "Wg103ModeTypesFragment", "ToppleToggleFragment", "WG4GATCmdTransFragment"), opened);
    }

    /** Nothing in the menu opens the version page (README): hosted the way the pages are, it shows CGMR. */
    @Test
    public void versionPageShowsTheGatewaysModelAndVersion() throws Exception {
        FragmentActivity menu = link.menu();
        // Hosted the way the menu hosts its pages: an IotSimpleActivity given the fragment class
        // and title through ActivityParams.
        menu.startActivity(BaseSampleActivity.Companion.createIntent(menu, IotSimpleActivity.class,
                new ActivityParams(Wg103NetVersionFragment.class, null, "版本", null, true), null));
        // Pages.open(menu) returns the activity the menu has just started.
        Activity version = Pages.open(menu);
        // The page fills in only after the CGMR answer arrives, hence the wait.
        assertTrue(Pages.until(() -> screen(version).contains("Ver2.3")));
        assertTrue(screen(version), screen(version).contains("PSN " + link.net));
    }

    @Test
    public void atPassthroughSendsTheTypedCommandAndShowsTheReply() throws Exception {
        Wg103Link.mode(3);
        FragmentActivity at = open(link.menu(), "AT指令透传");
        WgFragmentAtCmdTransBinding b = ((WG4GATCmdTransFragment) page(at)).getBinding();
        b.etInput.setText("AT+CGMR");
        b.btnSend.performClick();
        // Two CGMR commands are expected: one from the handshake when the menu opened and one
        // typed here.
        assertTrue(Pages.until(() -> link.gateway.commands.stream().filter("CGMR"::equals).count() == 2));
        // The log shows what was sent, then what came back: the gateway's answer among it.
        assertTrue(Pages.until(() -> b.logContent.getLogMessage().stream().anyMatch(m -> m.content.startsWith("收:")
                && m.content.contains("{\"cmd\":\"+CGMR\",\"name\":\"WG103\""))));
    }

    /** The app test page (type 102, never listed): it shows and sets the port-0 packet count. */
    @Test
    public void appTestPageSetsThePort0Count() throws Exception {
        // A plain activity is enough to launch from, since the page is not reached through the
        // menu.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WgxxAppTestFragment.Companion.launch(from);
        FragmentActivity test = Pages.open(from);
        WgxxFragmentAppTestBinding b = ((WgxxAppTestFragment) page(test)).getBinding();
        int before = DualChannel.INSTANCE.readPort(0);
        // The field starts out holding the current port-0 count.
        assertEquals(String.valueOf(before), b.etSeq.getText().toString());
        b.etSeq.setText("");
        // An empty field must leave the count unchanged.
        b.btnSetSeq.performClick();
        assertEquals(before, DualChannel.INSTANCE.readPort(0));
        // Surrounding spaces are expected to be trimmed, so " 12 " sets 12.
        b.etSeq.setText(" 12 ");
        b.btnSetSeq.performClick();
        assertEquals(12, DualChannel.INSTANCE.readPort(0));
    }

    @Test
    public void gatewayInfoShowsItsCgmi() throws Exception {
        FragmentActivity info = open(link.menu(), "网关详情");
        // The page must show the gateway's CGMI text and its net.
        assertTrue(Pages.until(() -> screen(info).contains("wireless gateway")));
        assertTrue(screen(info), screen(info).contains(link.net));
    }

    @Test
    public void timePageReadsTheClockAndSyncsItToThePhone() throws Exception {
        Wg103Link.mode(2);
        FragmentActivity time = open(link.menu(), "网关时间设置");
        // Opening the page reads the clock with CCLK.
        assertTrue(Pages.until(() -> link.gateway.commands.contains("CCLK")));
        ((MenuClickListener) page(time)).onRightMenuClick();
        positive();
        // Taken in seconds to match the gateway's clock; the 60 s margin covers the time the write
        // takes.
        long now = System.currentTimeMillis() / 1000;
        assertTrue(Pages.until(() -> link.gateway.commands.stream().anyMatch(c -> c.startsWith("CCLK="))
                && Math.abs(link.gateway.self.clock - now) < 60));
    }

    @Test
    public void networkConfigOpensTheIpFormWithTheGatewaysAddress() throws Exception {
        Wg103Link.mode(2);
        FragmentActivity config = open(link.menu(), "网络配置");
        // Only the first three rows are checked.
        assertEquals(Arrays.asList("IP地址信息配置", "DNS与DHCP配置", "HOST配置"), Wg103Link.rows(config).subList(0, 3));
        // Row 0 opens the IP page, which must query NETIPV4 and show the address.
        Pages.tapRow(config, 0);
        FragmentActivity ip = Pages.open(config);
        assertTrue(Pages.until(() -> link.gateway.commands.contains("NETIPV4")));
        assertTrue(Pages.until(() -> Wg103Link.texts(ip.getWindow().getDecorView()).toString().contains("192.168.1.100")));
    }

    @Test
    public void topologyLoadsEveryDeviceAddsTheSignalChartAndAfterTheDetailsTheStateLists() throws Exception {
        Wg103Link.mode(2);
        FragmentActivity menu = link.menu(), topo = open(menu, "拓扑");
        // The gateway holds six devices, and all six load from the single NODESEC=0,15 request, 15
        // being the page size.
        assertTrue(screen(topo) + link.gateway.commands, Pages.until(() -> screen(topo).contains("设备总数：6，已加载：6")));
        assertTrue(screen(topo), screen(topo).contains("中继(8600000101-0)"));
        assertEquals(6, WirelessTopoCache.INSTANCE.getTopoBeans().size());
        assertTrue(link.gateway.commands.contains("NODESEC=0,15"));
        // The signal chart appears after the devices have loaded.
        assertTrue(Pages.until(() -> screen(topo).contains("信号")));
        ((MenuClickListener) page(topo)).onRightMenuClick();
        // Row 1 of the right-menu dialog switches to the weak-signal view.
        Pages.tapRow(Pages.dialog().getWindow().getDecorView(), 1);
        assertTrue(Pages.until(() -> screen(topo).contains("弱信号")));
        // One DEVINFO request per device, six in all.
        assertEquals(6, link.gateway.commands.stream().filter(c -> c.startsWith("DEVINFO=")).count());
        // The fire list holds the device whose status has the fire bit, with its state.
        ((androidx.viewpager2.widget.ViewPager2) topo.findViewById(com.peltarel.fire.debugcollection.R.id.viewPager2)).setCurrentItem(2, false);
        assertTrue(screen(topo), Pages.until(() -> screen(topo).contains("烟感(200000001-1) 有火警")));

        // Leaving the page leaves the link to the menu's pages.
        topo.getSupportFragmentManager().beginTransaction().remove(page(topo)).commitNow();
        FragmentActivity info = open(menu, "网关详情");
        assertTrue(Pages.until(() -> screen(info).contains("wireless gateway")));
    }

    @Test
    public void noisePageChartsTheFirstPowerOnSamples() throws Exception {
        FragmentActivity noise = open(link.menu(), "底噪查询");
        LineChart chart = ((Wg103BottomNoiseFragment) page(noise)).getBinding().lineChart;
        assertTrue(Pages.until(() -> chart.getData() != null && chart.getData().getDataSetCount() > 0));
        List<Entry> values = ((LineDataSet) chart.getData().getDataSetByIndex(0)).getValues();
        // 64 samples are expected, the first at -120.
        assertEquals(64, values.size());
        assertEquals(-120f, values.get(0).getY(), 0f);
        assertTrue(link.gateway.commands.contains("RSSI"));
        // Asking for the samples again frees the six markers.
        View mark = ((Wg103BottomNoiseFragment) page(noise)).getBinding().btnMark;
        // Five taps are expected to leave the mark button unclickable.
        for (int i = 0; i < 5; i++) mark.performClick();
        assertFalse(mark.isClickable());
        ((MenuClickListener) page(noise)).onRightMenuClick();
        // Row 0 of the right menu asks for the samples again.
        Pages.tapRow(Pages.dialog().getWindow().getDecorView(), 0);
        assertTrue(mark.isClickable());
    }

    @Test
    public void historyPagesTheRecordsTenAtATime() throws Exception {
        Wg103Link.mode(2);
        FragmentActivity history = open(link.menu(), "历史消息");
        // Ten rows come from the first page, asked for with PMSG=0,10.
        assertTrue(Pages.until(() -> Wg103Link.rows(history).size() == 10));
        assertTrue(link.gateway.commands.stream().anyMatch(c -> c.startsWith("PMSG=0,10,")));
    }

    /** Listen mode enters MSWITCH=7; leaving it posts EXIT_MODE, on which the mode list sends MSWITCH=0. */
    @Test
    public void listenModeEntersAndLeavingItSwitchesTheGatewayBack() throws Exception {
        Wg103Link.mode(2);
        FragmentActivity types = open(link.menu(), "模式管理");
        // The row is found by its label, so the test holds whatever the row order is.
        Pages.tapRow(types, Wg103Link.rows(types).indexOf("监听模式"));
        FragmentActivity listen = Pages.open(types);
        // meshMode is 7 once listen mode has been entered.
        assertTrue(Pages.until(() -> link.gateway.meshMode == 7));
        // Removing the page stands for leaving it.
        listen.getSupportFragmentManager().beginTransaction().remove(page(listen)).commitNow();
        assertTrue(Pages.until(() -> link.gateway.meshMode == 0));
        assertTrue(link.gateway.commands.contains("MSWITCH=0"));
    }

    @Test
    public void toppleSwitchShowsTheGatewaysStateAndTurnsItOn() throws Exception {
        Wg103Link.mode(2);
        FragmentActivity topple = open(link.menu(), "倾倒检测开关");
        SwitchCompat sw = ((ToppleToggleFragment) page(topple)).getBinding().includeSwitch.switchButton;
        // The switch is shown only after DROPEN has been read.
        assertTrue(Pages.until(() -> link.gateway.commands.contains("DROPEN") && sw.isShown()));
        assertFalse(sw.isChecked());
        // A touch down on the switch is expected to ask for confirmation rather than flip it
        // directly.
        sw.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        positive();
        assertTrue(Pages.until(sw::isChecked));
        // After the confirmation the gateway's drop_enable must be "1".
        assertEquals("1", link.gateway.self.settings.get("drop_enable"));
    }

    @Test
    public void readPageReceivesTheGatewaysConfigFile() throws Exception {
        Wg103Link.mode(2);
        FragmentActivity read = open(link.menu(), "读取配置文件");
        ((Wg103ReadFileFragment) page(read)).getBinding().btnStart.performClick();
        assertTrue(Pages.until(() -> "接收配置文件成功".equals(Pages.message())));
        // The expected file sits in the gwSetting debug folder, and its bytes must equal the
        // gateway's eeprom.bin.
        File got = new File(ShareFiles.Companion.getChildDebugFileDir("gwSetting"), link.net + "-1-eeprom.bin");
        assertArrayEquals(link.gateway.files.read("eeprom.bin"), Files.readAllBytes(got.toPath()));
    }

    @Test
    public void writePageSendsTheChosenFileAndTheGatewayKeepsBothParts() throws Exception {
        Wg103Link.mode(2);
        // Seeded Random keeps both parts the same on every run; 1500 and 700 match the lengths
        // written in the header.
        byte[] bin1 = new byte[1500], bin2 = new byte[700];
        new java.util.Random(1).nextBytes(bin1);
        new java.util.Random(2).nextBytes(bin2);
        File dir = new File(ShareFiles.Companion.getDebugFileDir());
        dir.mkdirs();
        // The name carries the gateway's net, and the list is expected to show this file.
        String name = "WG103-" + link.net + "-20260101-eeprom.bin";
        java.io.ByteArrayOutputStream content = new java.io.ByteArrayOutputStream();
        // The file is a JSON header giving the bin1 and bin2 lengths, followed by both parts: 1500
        // + 700 = 2200 bytes after the header.
        content.write("{\"bin1\":1500,\"bin2\":700,\"eeprom\":3}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        content.write(bin1);
        content.write(bin2);
        Files.write(new File(dir, name).toPath(), content.toByteArray());

        FragmentActivity write = open(link.menu(), "写入配置文件");
        assertTrue(Pages.until(() -> Wg103Link.rows(write).contains(name)));
        Pages.tapRow(write, Wg103Link.rows(write).indexOf(name));
        // Tapping the row first asks for confirmation, naming the file.
        assertEquals("开始写入配置文件[" + name + "]?", Pages.message());
        positive();
        assertTrue(Pages.until(() -> "配置文件写入成功".equals(Pages.message())));
        // The gateway keeps the first part as eeprom.bin and the second as eeprom2.bin.
        assertArrayEquals(bin1, link.gateway.files.read("eeprom.bin"));
        assertArrayEquals(bin2, link.gateway.files.read("eeprom2.bin"));
    }

    /** Over TCP the list asks for 15 devices at a time; past a full page its footer loads the next. */
    @Test
    public void topologyAsksForPagesOf15AndItsFooterLoadsTheNext() throws Exception {
        Wg103Link.mode(2);
        // Fourteen more devices, with ids 400000010 to 400000023, bring the total from six to
        // twenty.
        for (int i = 0; i < 14; i++) {
            link.gateway.devices.add(new WirelessGateway.Device("4000000" + (10 + i), 0x30, 0, "SD01", 10 + i, 30 + i));
        }
        FragmentActivity topo = open(link.menu(), "拓扑");
        assertTrue(screen(topo) + link.gateway.commands + link.relay.replies.size(),
                Pages.until(() -> screen(topo).contains("设备总数：20，已加载：15")));
        Wg103DeviceListFragment list = (Wg103DeviceListFragment) page(topo).getChildFragmentManager().getFragments().get(0);
        assertEquals("点击加载更多", list.getBinding().layState.getText().toString());
        // The footer asks for the next page with NODESEC=15,15, which brings in the last five.
        list.getBinding().layState.performClick();
        assertTrue(Pages.until(() -> screen(topo).contains("设备总数：20，已加载：20")));
        assertEquals("没有更多了", list.getBinding().layState.getText().toString());
        assertTrue(link.gateway.commands.containsAll(Arrays.asList("NODESEC=0,15", "NODESEC=15,15")));
    }

    /** Single register over the relay: MSWITCH=1, a joining device is accepted (MJOIN=1), leaving sends MSWITCH=0. */
    @Test
    public void singleRegisterAcceptsAJoiningDeviceAndLeavingSwitchesBack() throws Exception {
        Wg103Link.mode(2);
        FragmentActivity types = open(link.menu(), "模式管理");
        Pages.tapRow(types, Wg103Link.rows(types).indexOf("单次注册模式"));
        FragmentActivity mode = Pages.open(types);
        // meshMode must be 1 and a success line must be on screen before any device joins.
        assertTrue(Pages.until(() -> link.gateway.meshMode == 1 && screen(mode).contains("进入模式成功")));
        WirelessGateway.Device joining = new WirelessGateway.Device("200000009", 0x30, 0, "SD01", 9, 30);
        // relay.send pushes the gateway's join frame to the app, as if the device had just joined.
        link.relay.send(link.net, link.gateway.join(joining));
        assertTrue(Pages.until(() -> Pages.dialog() != null && screen(mode).length() > 0
                && Wg103Link.texts(Pages.dialog().getWindow().getDecorView()).toString().contains("200000009")));
        // btnSure accepts the device, which must send MJOIN=1 and add it on the gateway's side.
        Pages.dialog().findViewById(com.peltarel.fire.sharesystem.R.id.btnSure).performClick();
        assertTrue(Pages.until(() -> link.gateway.devices.contains(joining)));
        assertTrue(link.gateway.commands.contains("MJOIN=1"));
        // Removing the page must send the gateway back to mode 0.
        mode.getSupportFragmentManager().beginTransaction().remove(page(mode)).commitNow();
        assertTrue(Pages.until(() -> link.gateway.meshMode == 0));
    }

    private static void positive() {
        // Waits for a dialog; the result is not checked here.
        Pages.until(() -> Pages.dialog() != null);
        DialogActionExtKt.getActionButton((MaterialDialog) Pages.dialog(), WhichButton.POSITIVE).performClick();
        // A condition that is already true lets the work the button starts run before the caller
        // checks its results.
        Pages.until(() -> true);
    }
}
