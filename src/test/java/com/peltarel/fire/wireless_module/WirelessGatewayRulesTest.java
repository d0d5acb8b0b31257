/*
 * Checks the rules the gateway setting pages depend on: which raw JSON replies each bean's CHECK
 * predicate accepts, and how the IP, DNS, host and AT pass-through forms refuse bad input. Each
 * test opens a page through the static helpers from Wireless (connected, next, idle, rightMenu),
 * then reads the toast and the gateway's recorded `commands`. A refused form must leave no
 * argument-carrying command in that log, which sets() extracts.
 */
package com.peltarel.fire.wireless_module;

import static com.peltarel.fire.wireless_module.Wireless.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.Pages.fragment;
import static testsupport.Pages.texts;
import static testsupport.Pages.toast;

import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.peltarel.fire.debugcollection.R;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.sharesystem.model.response.json.wg103.Wg103NetDetail;
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessDropenBean;
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessMAC;
import com.peltarel.fire.wireless_module.home.functions.ATCmdTransFragment;
import com.peltarel.fire.wireless_module.home.functions.system.WirelessSystemInfoFragment;
import com.peltarel.fire.wireless_module.home.functions.system.dhcp.WirelessDnsDhcpSettingFragment;
import com.peltarel.fire.wireless_module.home.functions.system.host.WirelessHostSettingFragment;
import com.peltarel.fire.wireless_module.home.functions.system.ip.WirelessIpSettingFragment;
import com.peltarel.fire.wireless_module.model.json.WirelessCCLK;
import com.peltarel.fire.wireless_module.model.json.WirelessDSNDHCP;
import com.peltarel.fire.wireless_module.model.json.WirelessDeviceVersion;
import com.peltarel.fire.wireless_module.model.json.WirelessHost;
import com.peltarel.fire.wireless_module.model.json.WirelessIpv4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import devices.wireless.WirelessGateway;
import testsupport.AppTestRunner;

/** The rules the gateway pages rest on: which replies each JSON bean takes, the forms' checks. */
@RunWith(AppTestRunner.class)
public class WirelessGatewayRulesTest {
    /**
     * Built again for each test method, because JUnit 4 makes a new instance per test, so
     * `commands` holds only what the current test sent.
     */
    private final WirelessGateway gateway = WirelessGateway.sample(WirelessGateway.AB);

    @Test
    public void eachBeanTakesOnlyTheReplyOfItsCommand() {
        // Each pair is one accepted reply and one rejected reply that lacks a single key or
        // carries a different cmd. Here a +CGMI reply with psn passes, while one with only res
        // fails, so this check depends on psn being present.
        assertTrue(Wg103NetDetail.Companion.getCHECK().invoke("{\"cmd\":\"+CGMI\",\"psn\":\"1\"}"));
        assertFalse(Wg103NetDetail.Companion.getCHECK().invoke("{\"cmd\":\"+CGMI\",\"res\":0}"));
        assertTrue(WirelessDeviceVersion.Companion.getCHECK().invoke("{\"cmd\":\"+CGMR\",\"version\":\"V1\"}"));
        assertFalse(WirelessDeviceVersion.Companion.getCHECK().invoke("{\"cmd\":\"+CGMI\",\"version\":\"V1\"}"));
        // Having the +CCLK cmd is not enough: the reply must carry date.
        assertTrue(WirelessCCLK.Companion.getCHECK().invoke("{\"cmd\":\"+CCLK\",\"date\":1}"));
        assertFalse(WirelessCCLK.Companion.getCHECK().invoke("{\"cmd\":\"+CCLK\",\"res\":1}"));
        // WirelessIpv4 needs both ipv4 and gateway, and a reply with only the address fails.
        assertTrue(WirelessIpv4.Companion.getCHECK().invoke("{\"ipv4\":\"1.2.3.4\",\"gateway\":\"1.2.3.1\"}"));
        assertFalse(WirelessIpv4.Companion.getCHECK().invoke("{\"ipv4\":\"1.2.3.4\"}"));
        assertTrue(WirelessDSNDHCP.Companion.getCHECK().invoke("{\"dhcp_enable\":1,\"ip0\":\"a\",\"ip1\":\"b\"}"));
        assertFalse(WirelessDSNDHCP.Companion.getCHECK().invoke("{\"ip0\":\"a\",\"ip1\":\"b\"}"));
        assertTrue(WirelessHost.Companion.getCHECK().invoke("{\"host_name\":\"h\"}"));
        // The cmd alone fails, so the check depends on host_name.
        assertFalse(WirelessHost.Companion.getCHECK().invoke("{\"cmd\":\"+NETHOST\"}"));
        assertTrue(WirelessMAC.Companion.getCHECK().invoke("{\"cmd\":\"+NETMAC\",\"MAC\":\"m\"}"));
        // MAC alone fails, so the cmd key is also part of this check.
        assertFalse(WirelessMAC.Companion.getCHECK().invoke("{\"MAC\":\"m\"}"));
        assertTrue(WirelessDropenBean.Companion.getCHECK().invoke("{\"cmd\":\"+DROPEN\",\"drop_enable\":0}"));
        assertFalse(WirelessDropenBean.Companion.getCHECK().invoke("{\"cmd\":\"+DEVSUM\",\"drop_enable\":0}"));
    }

    /** The toolbar's right menu; the toolbar takes one click a second (by the wall clock). */
    @Test
    public void infoPageAsksForTheVersionWhenTheCgmiReplyHasNone() {
        // With this flag off, the gateway's CGMI reply carries no version, which forces the page
        // to send a second query.
        gateway.self.versionInCgmi = false;
        connected(gateway);
        WirelessSystemInfoFragment.Companion.start(RuntimeEnvironment.getApplication());
        IotSimpleActivity page = next(IotSimpleActivity.class).get();
        idle(1);
        // Only the two queries were sent, in this order, with CGMR sent after CGMI.
        assertEquals(Arrays.asList("CGMI", "CGMR"), gateway.commands);
        String version = texts(((WirelessSystemInfoFragment) fragment(page)).getBinding().includeVersion.getRoot());
        // The expected text is built with TimeUtils rather than written out, because the formatted
        // date depends on the time zone. split(" ")[0] keeps only the date part before the time.
        assertTrue(version, version.contains("Ver2.3 " + TimeUtils.millis2String(1_700_000_000_000L).split(" ")[0]));
    }

    /**
     * Collects the logged commands that contain "=", which are the ones carrying arguments. The
     * list is empty when only plain queries were sent.
     */
    private List<String> sets() {
        List<String> sets = new ArrayList<>();
        for (String c : gateway.commands) {
            if (c.contains("=")) {
                sets.add(c);
            }
        }
        return sets;
    }

    @Test
    public void ipFormRefusesABadAddressMaskOrGatewayEachWithItsOwnMessage() {
        connected(gateway);
        WirelessIpSettingFragment.Companion.start(RuntimeEnvironment.getApplication());
        IotSimpleActivity page = next(IotSimpleActivity.class).get();
        idle(1);
        WirelessIpSettingFragment ip = (WirelessIpSettingFragment) fragment(page);
        // The mask has only three octets.
        ip.getBinding().etMask.setText("255.255.255");
        // The toolbar's right menu is the save action.
        rightMenu(page);
        assertEquals("子网掩码格式有误", toast());
        // With the mask fixed, validation gets past it and reaches the malformed gateway address.
        ip.getBinding().etMask.setText("255.255.255.0");
        ip.getBinding().etGateway.setText("192.168.1.x");
        rightMenu(page);
        assertEquals("网关地址格式有误", toast());
        // Neither refused save sent an argument-carrying command.
        assertEquals(new ArrayList<String>(), sets());
    }

    @Test
    public void dnsFormAsksForAnEmptyAddressAndRefusesABadOne_hostFormRefusesAnEmptyHost() {
        connected(gateway);
        WirelessDnsDhcpSettingFragment.Companion.start(RuntimeEnvironment.getApplication());
        IotSimpleActivity page = next(IotSimpleActivity.class).get();
        idle(1);
        WirelessDnsDhcpSettingFragment dns = (WirelessDnsDhcpSettingFragment) fragment(page);
        // The save button is found by its label through the helper in WirelessGatewayJobsTest.
        View save = WirelessGatewayJobsTest.withText(dns.getView(), "保存DNS");
        dns.getBinding().includeIp0.etContent.setText("");
        save.performClick();
        assertEquals(page.getString(R.string.wireless_dns0_tip), toast());
        dns.getBinding().includeIp0.etContent.setText("1.1.1.1");
        // The second DNS has an octet of 888, which is outside 0–255, so it is refused with its
        // own tip, separate from the empty-field tip.
        dns.getBinding().includeIp1.etContent.setText("8.8.8.888");
        save.performClick();
        assertEquals(page.getString(R.string.wireless_dns1_tip), toast());

        WirelessHostSettingFragment.Companion.start(RuntimeEnvironment.getApplication());
        IotSimpleActivity hostPage = next(IotSimpleActivity.class).get();
        idle(1);
        ((WirelessHostSettingFragment) fragment(hostPage)).getBinding().includeHost.etContent.setText("  ");
        // A host made only of spaces is refused like an empty one, so the value is trimmed before
        // the check.
        rightMenu(hostPage);
        assertEquals("HOST不能为空", toast());
        // This covers both pages: no write reached the gateway.
        assertEquals(new ArrayList<String>(), sets());
    }

    @Test
    public void atPassthroughHexInputIsPaddedToBytesAndMalformedHexIsRefused() {
        ATCmdTransFragment.Companion.launch(RuntimeEnvironment.getApplication());
        ATCmdTransFragment at = (ATCmdTransFragment) fragment(next(IotSimpleActivity.class).get());
        // Each space-separated token is padded to two digits and the results are joined: "A"
        // becomes 0A, "1F" stays, "3" becomes 03, giving "0A1F03".
        assertEquals("0A1F03", at.validateHexString("A 1F 3"));
        // Any refusal returns null and shows a toast. Here the three-digit token "ABC" triggers
        // the message about a missing space between hex digits.
        assertNull(at.validateHexString("ABC 1"));
        assertEquals("格式不正确，两个十六进制数字之间没有空格", toast());
        assertNull(at.validateHexString("4G"));
        assertEquals("格式不正确，16 进制数据中包含无效字符", toast());
        // Two spaces in a row form their own error case.
        assertNull(at.validateHexString("41  54"));
        assertEquals("格式不正确，有多个空格分隔", toast());
    }
}
