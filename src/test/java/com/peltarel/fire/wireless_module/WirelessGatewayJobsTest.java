/*
 * Exercises the gateway pages opened from a repeater's function menu (info, version, clock,
 * network settings, topple switch, AT passthrough), together with the main screen's Me tab, the
 * BLE list help text and the app test page. Each test puts WGModeManager into mode 3, links the
 * sampled gateway, opens the menu for repeater 8600000101 and clears the command log. A menu row
 * is then opened and the page's shown text, toasts and the exact command sequence are compared
 * with the sample node's fields and settings map. Several tests read state that outlives a single
 * test (the mode manager, LogSwitch, LogUtils' config, DualChannel ports), so they set it first.
 */
package com.peltarel.fire.wireless_module;

import static com.peltarel.fire.wireless_module.Wireless.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Pages.dialog;
import static testsupport.Pages.fragment;
import static testsupport.Pages.list;
import static testsupport.Pages.texts;
import static testsupport.Pages.toast;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.peltarel.fire.debugcollection.R;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.sharesystem.databinding.WgFragmentAtCmdTransBinding;
import com.peltarel.fire.sharesystem.wgxx.LogView;
import com.peltarel.fire.wireless_module.home.Wg1AppTestFragment;
import com.peltarel.fire.wireless_module.home.functions.ATCmdTransFragment;
import com.peltarel.fire.wireless_module.home.functions.WirelessFunctionListFragment2;
import com.peltarel.fire.wireless_module.home.functions.system.WirelessSystemVersionFragment;
import com.peltarel.fire.wireless_module.home.functions.system.dhcp.WirelessDnsDhcpSettingFragment;
import com.peltarel.fire.wireless_module.home.functions.system.host.WirelessHostSettingFragment;
import com.peltarel.fire.wireless_module.home.functions.system.ip.WirelessIpSettingFragment;
import com.peltarel.fire.wireless_module.me.AboutFragment;
import com.peltarel.fire.wireless_module.model.json.WirelessDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.lang.reflect.Field;
import java.util.Arrays;

import app.channel.control.DualChannel;
import app.eeprom.LogSwitch;
import app.eeprom.WGModeManager;
import devices.wireless.WirelessGateway;
import testsupport.AppTestRunner;

/**
 * The gateway's info, version, clock, network, topple switch and AT passthrough pages, the Me tab,
 * the text viewer and the app test page, each through its page against the gateway stand-in.
 */
@RunWith(AppTestRunner.class)
public class WirelessGatewayJobsTest {
    /**
     * A new sample for each test instance; the commands it logs are what each test compares
     * against.
     */
    private final WirelessGateway gateway = WirelessGateway.sample(WirelessGateway.AB);
    /**
     * The repeater node whose psn, rssi, clock, mac and settings map the pages read from and write
     * to.
     */
    private final WirelessGateway.Node repeater = gateway.node("8600000101");
    private IotSimpleActivity menu;

    /** Research mode: the menu shows all its items. */
    @Before
    public void researchMode() {
        // WGModeManager is a shared INSTANCE that keeps its mode between tests, so it is set to
        // mode 3 before each one.
        WGModeManager.INSTANCE.setMode(3, null);
        WGModeManager.INSTANCE.setModeIfAllowed(3);
    }

    /** Linked to the gateway, the menu of the first repeater open. */
    private void openMenu() {
        connected(gateway);
        // The menu is started directly with a WirelessDevice built from the repeater's fields, not
        // by tapping it in a list.
        WirelessFunctionListFragment2.Companion.start(RuntimeEnvironment.getApplication(),
                new WirelessDevice(repeater.psn, repeater.rssi, repeater.snr, repeater.type, repeater.signal()));
        menu = next(IotSimpleActivity.class).get();
        idle(2);
        // Cleared after the menu settles, so each test's command list starts with the page it
        // opens.
        gateway.commands.clear();
    }

    /** Opens the menu's row and waits for the page's first exchange. */
    private IotSimpleActivity open(int row) {
        // Within this class, open(int) shadows the statically imported open; it taps a menu row
        // and returns the page that row started.
        clickRow(menu.findViewById(R.id.recyclerView), row);
        return started();
    }

    private static IotSimpleActivity started() {
        IotSimpleActivity page = next(IotSimpleActivity.class).get();
        idle(1);
        return page;
    }

    private static String shown(Activity page) {
        // Runs of spaces collapse to one, so contains and substring checks don't depend on layout
        // padding.
        return texts(fragment((IotSimpleActivity) page).getView()).replaceAll(" +", " ").trim();
    }

    /**
     * Depth-first search for the first TextView, in child order, whose text equals the label
     * exactly; it returns null when none matches, and callers click the result straight away.
     */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void gatewayInfoShowsTheRepeatersRowsAndItsMenuAddsTheExtendedInfo() {
        openMenu();
        IotSimpleActivity page = open(0);
        // Opening the info page sends CGMI only.
        assertEquals(Arrays.asList("CGMI"), gateway.commands);
        String info = shown(page);
        for (String value : new String[] {"WG103", "8600000101", "Ver2.3", "wireless gateway"}) {
            assertTrue(info, info.contains(value));
        }
        // The right menu asks CGMIEX and lists the extended fields as "key value" rows.
        rightMenu(page);
        assertEquals("CGMIEX", gateway.commands.get(1));
        assertEquals(Arrays.asList("hw_ver HW1.2", "freq 470.3MHz"), rows(page.findViewById(R.id.recyclerView)));
    }

    @Test
    public void versionPageReadsTheVersion() {
        openMenu();
        // The version page is started from the menu activity directly rather than through a menu
        // row.
        WirelessSystemVersionFragment.Companion.start(menu);
        String version = shown(started());
        assertEquals(Arrays.asList("CGMR"), gateway.commands);
        assertTrue(version, version.contains("WG103") && version.contains("8600000101") && version.contains("Ver2.3"));
    }

    @Test
    public void gatewayClockIsReadAndSyncedToThePhonesTime() {
        openMenu();
        IotSimpleActivity page = open(3);
        // repeater.now() is in seconds, so it is scaled to milliseconds, and only the first ten
        // characters of both texts are compared.
        assertEquals(TimeUtils.millis2String(repeater.now() * 1000).substring(0, 10), shown(page).substring(0, 10));

        rightMenu(page);
        String asked = texts(dialog().getWindow().getDecorView());
        // The dialog shows the phone's time between square brackets.
        String phoneTime = asked.substring(asked.indexOf('[') + 1, asked.indexOf(']'));
        positive();
        assertEquals("同步请求成功", toast());
        // Sync stores the phone time in the gateway clock in seconds, so formatting it back
        // reproduces the bracketed text.
        assertEquals(phoneTime, TimeUtils.millis2String(repeater.clock * 1000));
        assertEquals(Arrays.asList("CCLK", "CCLK=" + repeater.clock), gateway.commands);
    }

    @Test
    public void networkPagesReadAndWriteIpDnsDhcpAndHostAndReadTheMac() {
        openMenu();
        // Row 8 is the network page; each setting below opens its own page from it.
        IotSimpleActivity net = open(8);

        net.findViewById(R.id.mboundView01).performClick();
        ActivityController<IotSimpleActivity> ipPage = next(IotSimpleActivity.class);
        idle(1);
        WirelessIpSettingFragment ip = (WirelessIpSettingFragment) fragment(ipPage.get());
        assertEquals("192.168.1.100 255.255.255.0 192.168.1.1", ip.getBinding().etIpv4.getText() + " "
                + ip.getBinding().etMask.getText() + " " + ip.getBinding().etGateway.getText());
        // An octet of 300 fails the format check with a toast and nothing is sent, since the
        // command list ends up with only one NETIPV4 write.
        ip.getBinding().etIpv4.setText("10.0.0.300");
        rightMenu(ipPage.get());
        assertEquals("IP地址格式有误", toast());
        ip.getBinding().etIpv4.setText("10.0.0.9");
        rightMenu(ipPage.get());
        assertEquals(net.getString(R.string.wireless_set_success), toast());
        assertEquals("10.0.0.9", repeater.settings.get("ipv4"));
        ipPage.pause().stop().destroy();

        net.findViewById(R.id.mboundView02).performClick();
        ActivityController<IotSimpleActivity> dnsPage = next(IotSimpleActivity.class);
        idle(1);
        WirelessDnsDhcpSettingFragment dns = (WirelessDnsDhcpSettingFragment) fragment(dnsPage.get());
        assertEquals("114.114.114.114", dns.getBinding().includeIp0.etContent.getText().toString());
        assertEquals("8.8.8.8", dns.getBinding().includeIp1.etContent.getText().toString());
        assertEquals("打开", dns.getBinding().includeDhcp.tvContent.getText().toString());
        dns.getBinding().includeIp0.etContent.setText("1.1.1.1");
        withText(dns.getView(), "保存DNS").performClick();
        idle(1);
        assertEquals("1.1.1.1", repeater.settings.get("dns0"));
        // The DHCP row opens a choice list, and its row 0 is then written as dhcp 0.
        dns.getBinding().includeDhcp.getRoot().performClick();
        idle(0);
        clickRow(list(dialog().getWindow().getDecorView()), 0);
        withText(dns.getView(), "设置DHCP").performClick();
        idle(1);
        assertEquals("0", repeater.settings.get("dhcp"));
        dnsPage.pause().stop().destroy();

        net.findViewById(R.id.includeMac).performClick();
        ActivityController<IotSimpleActivity> macPage = next(IotSimpleActivity.class);
        idle(1);
        assertTrue(shown(macPage.get()).endsWith(repeater.mac));
        macPage.pause().stop().destroy();

        net.findViewById(R.id.mboundView03).performClick();
        ActivityController<IotSimpleActivity> hostPage = next(IotSimpleActivity.class);
        idle(1);
        WirelessHostSettingFragment host = (WirelessHostSettingFragment) fragment(hostPage.get());
        assertEquals("gateway.local:41298", host.getBinding().includeHost.etContent.getText().toString());
        host.getBinding().includeHost.etContent.setText("10.0.0.2:41298");
        rightMenu(hostPage.get());
        assertEquals("10.0.0.2:41298", repeater.settings.get("host"));
        // Each page reads its value when it opens and writes it on save, in this order; the MAC
        // page only reads.
        assertEquals(Arrays.asList("NETIPV4", "NETIPV4=\"10.0.0.9\",\"255.255.255.0\",\"192.168.1.1\"", "NETDNS",
                "NETDNS=\"1.1.1.1\",\"8.8.8.8\"", "NETDHCP=0", "NETMAC", "NETHOST?", "NETHOST=\"10.0.0.2:41298\""), gateway.commands);
    }

    @Test
    public void toppleSwitchShowsTheStateAndTurnsDetectionOnAfterConfirming() {
        openMenu();
        // Row 11 is the topple switch page, read with DROPEN.
        IotSimpleActivity page = open(11);
        CompoundButton sw = page.findViewById(R.id.switchButton);
        assertFalse(sw.isChecked());
        // A raw touch-down is what brings up the confirm dialog, and the switch stays off until
        // positive is pressed.
        sw.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle(0);
        assertEquals("是否打开倾倒检测?", texts(dialog().getWindow().getDecorView()).trim().split(" ")[0]);
        positive();
        assertEquals("1", repeater.settings.get("drop_enable"));
        assertTrue(sw.isChecked());
        assertEquals(Arrays.asList("DROPEN", "DROPEN=1"), gateway.commands);
    }

    private static String log(WgFragmentAtCmdTransBinding binding) {
        // Joins every log line with a trailing '|'; sent lines start with the send prefix and
        // replies with the receive prefix.
        StringBuilder all = new StringBuilder();
        for (LogView.LogMessage m : binding.logContent.getLogMessage()) {
            all.append(m.getContent()).append('|');
        }
        return all.toString();
    }

    @Test
    public void atPassthroughSendsTextAndHexAndShowsTheReplies() {
        openMenu();
        IotSimpleActivity page = open(12);
        WgFragmentAtCmdTransBinding at = ((ATCmdTransFragment) fragment(page)).getBinding();
        at.etInput.setText("AT+CGMR");
        at.btnSend.performClick();
        idle(1);
        assertTrue(log(at), log(at).startsWith("发:AT+CGMR|"));
        // Dropping the receive prefixes between lines joins a reply split over several lines, so
        // the JSON field can be matched.
        assertTrue(log(at), log(at).replace("|收:", "").contains("\"version\":\"Ver2.3\""));

        rightMenu(page);
        // Menu row 2 opens the send settings dialog that holds the hex-send box.
        clickRow(list(dialog().getWindow().getDecorView()), 2);
        ((CompoundButton) dialog().findViewById(R.id.ckHexSend)).setChecked(true);
        dialog().findViewById(R.id.btnSure).performClick();
        idle(0);
        at.btnClear.performClick();
        // Spaced hex bytes are sent as bytes and logged without spaces; they spell the CCLK
        // command.
        at.etInput.setText("41 54 2B 43 43 4C 4B 0D 0A");
        at.btnSend.performClick();
        idle(1);
        assertTrue(log(at), log(at).startsWith("发:41542B43434C4B0D0A|"));
        assertTrue(log(at), log(at).replace("|收:", "").contains("\"cmd\":\"+CCLK\""));
        // The gateway logs each command without its AT prefix: the text send gives CGMR and the
        // hex one CCLK.
        assertEquals(Arrays.asList("CGMR", "CCLK"), gateway.commands);
    }

    private static View meTab() {
        // Builds the main activity, switches to the second tab, dismisses any dialog that switch
        // raised and returns the view of the fragment in fmContainer.
        WirelessMainActivity main = Robolectric.buildActivity(WirelessMainActivity.class).setup().get();
        main.findViewById(R.id.btnNav2).performClick();
        idle(0);
        if (dialog() != null) {
            dialog().dismiss();
        }
        return main.getSupportFragmentManager().findFragmentById(R.id.fmContainer).getView();
    }

    @Test
    public void meTabSwitchesTheLogOnSharesItClearsItAndOpensAbout() throws Exception {
        // LogUtils keeps the log folder of the first app it met (an earlier test's): this app's.
        LogUtils.getConfig().setDir(new File(RuntimeEnvironment.getApplication().getFilesDir(), "log").getPath());
        // No log has been written yet, so sharing toasts that the file is missing.
        View me = meTab();
        withText(me, "分享日志").performClick();
        assertEquals("日志文件不存在", toast());

        CompoundButton logSwitch = me.findViewById(R.id.includeSwLog).findViewById(R.id.switchButton);
        assertFalse(logSwitch.isChecked());
        // Turning the switch on enables LogSwitch; opening the menu afterwards produces log lines.
        logSwitch.performClick();
        idle(0);
        assertTrue(LogSwitch.INSTANCE.isLogEnabled());
        openMenu();
        File log = new File(LogUtils.getCurrentLogFilePath());
        // Waits up to 50 × 100 ms = 5 s for the log file to appear.
        for (int i = 0; i < 50 && !log.exists(); i++) {
            Thread.sleep(100);
        }
        assertTrue(log.length() > 0);

        // With a file present, sharing starts a chooser that wraps an ACTION_SEND.
        withText(me, "分享日志").performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        logSwitch.performClick();
        idle(0);
        assertFalse(LogSwitch.INSTANCE.isLogEnabled());
        // Lines logged before the switch went off are still on LogUtils' one writer thread: let them land first.
        Field writer = LogUtils.class.getDeclaredField("EXECUTOR");
        writer.setAccessible(true);
        ((ExecutorService) writer.get(null)).submit(() -> { }).get();
        withText(me, "清除缓存").performClick();
        assertEquals("清理成功", toast());
        // Clearing the cache leaves the log folder in place but empty.
        assertTrue(FileUtils.isDir(LogUtils.getConfig().getDir()) && new File(LogUtils.getConfig().getDir()).list().length == 0);

        withText(me, "关于").performClick();
        IotSimpleActivity about = next(IotSimpleActivity.class).get();
        TextView version = about.findViewById(R.id.tvVersion);
        assertTrue(version.getText().toString().startsWith("当前版本:"));
        // Six taps on the version line turn on the advanced mode and toast about it; the About
        // fragment stays shown.
        for (int i = 0; i < 6; i++) {
            version.performClick();
        }
        assertEquals("高级模式，重新登录切换为普通模式", toast());
        assertEquals(AboutFragment.class, fragment(about).getClass());
    }

    @Test
    public void bleListMenuOpensTheTextViewer() {
        WirelessMainActivity main = Robolectric.buildActivity(WirelessMainActivity.class).setup().get();
        // The add button opens the BLE list, whose right menu opens the text page with the BLE
        // help string.
        main.findViewById(R.id.btnAddModel).performClick();
        IotSimpleActivity list = next(IotSimpleActivity.class).get();
        rightMenu(list);
        IotSimpleActivity text = next(IotSimpleActivity.class).get();
        assertEquals(WirelessDisplayTextFragment.class, fragment(text).getClass());
        assertEquals(text.getString(R.string.wireless_ble_help), shown(text));
    }

    @Test
    public void appTestPageShowsAndSetsTheSequenceOfPortZero() {
        // Port 0 is written before launch, so the page shows 3 when it opens.
        DualChannel.INSTANCE.writePort(0, 3);
        Wg1AppTestFragment.Companion.launch(RuntimeEnvironment.getApplication());
        IotSimpleActivity page = started();
        TextView seq = page.findViewById(R.id.etSeq);
        assertEquals("3", seq.getText().toString());
        seq.setText("7");
        // Setting 7 writes straight to port 0 without any idle.
        page.findViewById(R.id.btnSetSeq).performClick();
        assertEquals(7, DualChannel.INSTANCE.readPort(0));
        // An empty field sets nothing.
        seq.setText("");
        // With the field empty, the port keeps 7.
        page.findViewById(R.id.btnSetSeq).performClick();
        assertEquals(7, DualChannel.INSTANCE.readPort(0));
    }
}
