/*
 * Drives the wireless function pages under Robolectric against a sampled WirelessGateway and
 * checks their edge rules: topology paging past fifteen devices, which checksum a large RSSI frame
 * may carry, a mode's maximum-count reply and enter failure, unregister refusals, fault
 * replacement, offline delete and the history export's rows. Each test first calls functionMenu,
 * which links the gateway, opens the function menu for a node PSN and empties the gateway's
 * command log. After that, gateway.commands holds only what the opened page sends. Pages are
 * reached by row index through open, inbound frames are pushed with notifyApp, and each action is
 * followed by idle before anything is asserted.
 */
package com.peltarel.fire.wireless_module;

import static com.peltarel.fire.wireless_module.Wireless.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Pages.dialog;
import static testsupport.Pages.fragment;
import static testsupport.Pages.texts;
import static testsupport.Pages.toast;

import android.app.Activity;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.peltarel.fire.debugcollection.R;
import com.peltarel.fire.nativelibrary.DebugNativeLib;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.wireless_module.home.functions.history.WirelessHistoryFragment;
import com.peltarel.fire.wireless_module.home.functions.topo.WgBLETopoViewPagerFragment;
import com.peltarel.fire.wireless_module.home.functions.topo.pages.WirelessTopologyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import app.ble.model.Packet;
import app.ble.packet.DataPacket;
import app.ble.packet.LegacyCrcPacketParser;
import devices.wireless.WirelessGateway;
import testsupport.AppTestRunner;

/** The rules the topology, noise, history and mode jobs rest on: paging, RSSI frames, the modes' codes, the export's rows. */
@RunWith(AppTestRunner.class)
public class WirelessFunctionRulesTest {
    /**
     * JUnit makes a new test instance for each test method, so every test starts from a fresh
     * sample with its own device list and command log.
     */
    private final WirelessGateway gateway = WirelessGateway.sample(WirelessGateway.AB);
    /**
     * Set by functionMenu, so notifyApp only works after functionMenu has run.
     */
    private GatewayBle ble;

    private IotSimpleActivity functionMenu(String psn) {
        ble = debugLink(gateway);
        IotSimpleActivity page = Wireless.functionMenu(gateway, psn);
        // Cleared after the menu is open so that index 0 of the log is the first command of the
        // page opened next; the tests index into the log by position.
        gateway.commands.clear();
        return page;
    }

    /**
     * Row 7 of repeater 8600000101's menu is the mode list, and row is a mode within it: mode(5)
     * is asserted to send MSWITCH=6 and mode(6) MSWITCH=5.
     */
    private ActivityController<IotSimpleActivity> mode(int row) {
        return open(open(functionMenu("8600000101"), 7).get(), row);
    }

    private void notifyApp(byte[] frames) {
        ble.notifyApp(frames);
        idle(1);
    }

    private static String tip(Activity page) {
        return ((TextView) page.findViewById(R.id.tvTip)).getText().toString();
    }

    @Test
    public void topologyPagesFifteenAtATimeAndTheFooterLoadsTheRest() {
        // Fourteen extra devices with PSNs 4000000010 to 4000000023 raise the sample's six to 20,
        // more than one page of fifteen.
        for (int i = 0; i < 14; i++) {
            gateway.devices.add(new WirelessGateway.Device("40000000" + (10 + i), 0x32, 0, "MB01", 10 + i, 40 + i));
        }
        ActivityController<IotSimpleActivity> page = open(functionMenu("8600000101"), 1);
        idle(4);
        WirelessTopologyFragment tree = ((WgBLETopoViewPagerFragment) fragment(page.get())).topology();
        // DEVSUM fetches the total and NODESEC=0,15 the first page: offset 0, fifteen nodes.
        assertEquals(Arrays.asList("DEVSUM", "NODESEC=0,15"), gateway.commands);
        assertEquals("设备数共：20 已加载数：15", tip(page.get()));
        assertEquals("加载更多", tree.getBtnNextPage().getText().toString());
        // The four groups add up to the fifteen loaded nodes: 4 + 1 + 1 + 9 = 15.
        assertEquals(Arrays.asList(4, 1, 1, 9), Arrays.asList(tree.getDeviceCountMap().get(0x30).size(),
                tree.getDeviceCountMap().get(0x31).size(), tree.getDeviceCountMap().get(2).size(), tree.getDeviceCountMap().get(0x32).size()));

        tree.getBtnNextPage().performClick();
        idle(1);
        // Index 2 follows DEVSUM and the first NODESEC. The second page starts at offset 15 and
        // still asks for 15, although only 5 remain; after it, 15 + 5 = 20 are loaded and the
        // footer shows the no-more text.
        assertEquals("NODESEC=15,15", gateway.commands.get(2));
        assertEquals("设备数共：20 已加载数：20", tip(page.get()));
        assertEquals("没有更多了", tree.getBtnNextPage().getText().toString());
    }

    /** An 0xAB frame of the given payload whose checksum is the older routine's. */
    private static byte[] oldCrcFrame(byte[] payload) {
        // The frame is built with the current framing first, and then its last two bytes are
        // overwritten.
        byte[] f = WirelessGateway.frame(WirelessGateway.AB, WirelessGateway.DATA, 0, 1, payload);
        // The older routine covers payload.length + 5 bytes starting at index 1.
        int crc = DebugNativeLib.u16CRCCCITTchar(f, 1, payload.length + 5);
        // The 16-bit result goes in big-endian: for 0x1234, the second-to-last byte is 0x12 and
        // the last byte is 0x34.
        f[f.length - 2] = (byte) (crc >> 8);
        f[f.length - 1] = (byte) crc;
        return f;
    }

    @Test
    public void aLargeRssiFrameWithTheOlderChecksumPassesOnlyUnderTheRssiKey() {
        byte[] payload = new byte[300];
        Arrays.fill(payload, (byte) 0x9A);
        byte[] frame = oldCrcFrame(payload);
        byte[] current = WirelessGateway.frame(WirelessGateway.AB, WirelessGateway.DATA, 0, 1, payload);
        // The last bytes differ, so this frame passes only under the older checksum and not the
        // current one.
        assertNotEquals(current[current.length - 1], frame[frame.length - 1]);

        Packet plain = LegacyCrcPacketParser.instance.parse(ByteBuffer.wrap(frame), null);
        Packet rssi = LegacyCrcPacketParser.instance.parse(ByteBuffer.wrap(frame), "RSSI");
        // Without a key the parser answers channel 2, which the test treats as rejected; under
        // "RSSI" the same bytes come back on channel 0 as a data packet.
        assertEquals(2, plain.getChannel());
        assertEquals(0, rssi.getChannel());
        assertTrue(((DataPacket) rssi).isData());
        // A checksum that is neither stays rejected under the key.
        frame[frame.length - 1]++;
        assertEquals(2, LegacyCrcPacketParser.instance.parse(ByteBuffer.wrap(frame), "RSSI").getChannel());
    }

    @Test
    public void theMaximumCodeWaitsForTheNextDeviceAndAnEnterFailureIsShown() {
        // Row 7 opens the mode list, and row 0 of that list is the first mode; its page shows the
        // entered-mode tip at once.
        ActivityController<IotSimpleActivity> types = open(functionMenu("8600000101"), 7);
        ActivityController<IotSimpleActivity> page = open(types.get(), 0);
        assertEquals("当前状态：进入模式成功", tip(page.get()));
        // A join followed by a +MRESULT carrying code 218 leads the page to toast the
        // maximum-count text rather than asking about the device.
        notifyApp(gateway.tell("{\"cmd\":\"+MJOIN\",\"psn\":\"500000001\",\"class\":48}", "{\"cmd\":\"+MRESULT\",\"code\":218,\"msg\":\"\"}"));
        assertEquals("该类型设备已注册达到最大数量", toast());
        // The next device is asked for as usual.
        notifyApp(gateway.join(new WirelessGateway.Device("500000002", 0x30, 0, "SD01", 7, 50)));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("500000002"));
        // Cancelling the dialog and destroying the page clears the way for reopening row 0 on the
        // same types list.
        dialog().findViewById(com.peltarel.fire.sharesystem.R.id.btnCancel).performClick();
        page.pause().stop().destroy();
        idle(1);

        // A gateway without the mode refuses it.
        gateway.maxMode = 0;
        ActivityController<IotSimpleActivity> other = open(types.get(), 0);
        assertEquals("当前状态：进入模式失败", tip(other.get()));
    }

    @Test
    public void unregisterAsksForEachPartingDeviceAndCancelListsItAsCancelled() {
        ActivityController<IotSimpleActivity> types = open(functionMenu("8600000101"), 7);
        ActivityController<IotSimpleActivity> page = open(types.get(), 2);
        // Row 2 of the mode list enters with MSWITCH=3.
        assertEquals("MSWITCH=3", gateway.commands.get(0));
        notifyApp(gateway.part("200000002"));
        dialog().findViewById(com.peltarel.fire.sharesystem.R.id.btnSure).performClick();
        idle(1);
        // Confirming the parting device answers MPART=1, and the gateway then drops 200000002.
        assertEquals("MPART=1", gateway.commands.get(1));
        assertEquals("注销成功", toast());
        assertEquals(null, gateway.device("200000002"));

        // A refusal: MPART=0 and the row says it was cancelled.
        page.pause().stop().destroy();
        // The first page is destroyed and idled before the same row is opened again for the
        // refusal case.
        idle(1);
        page = open(types.get(), 2);
        notifyApp(gateway.part("200000003"));
        dialog().findViewById(com.peltarel.fire.sharesystem.R.id.btnCancel).performClick();
        idle(1);
        // Cancelling answers MPART=0 as the last command, and 200000003 stays registered.
        assertEquals("MPART=0", gateway.commands.get(gateway.commands.size() - 1));
        assertTrue(rows(page.get().findViewById(R.id.recyclerView)).get(0).contains("已取消"));
        assertTrue(gateway.device("200000003") != null);
    }

    @Test
    public void faultReplaceShowsTheOldAndNewDeviceAndListsThePair() {
        ActivityController<IotSimpleActivity> page = mode(5);
        // Mode row 5 enters with MSWITCH=6.
        assertEquals("MSWITCH=6", gateway.commands.get(0));
        WirelessGateway.Device fresh = new WirelessGateway.Device("200000099", 0x30, 0, "SD01", 2, 12);
        // The replace notice carries both the old PSN and the new device, and the dialog must show
        // both of them.
        notifyApp(gateway.replace("200000002", fresh));
        String asked = texts(dialog().getWindow().getDecorView());
        assertTrue(asked, asked.contains("200000002") && asked.contains("200000099"));
        dialog().findViewById(com.peltarel.fire.sharesystem.R.id.btnSure).performClick();
        idle(1);
        // Accepting a replacement answers MJOIN=1, as a join does; the old device is removed and
        // the new one sits under repeater 8600000101.
        assertEquals("MJOIN=1", gateway.commands.get(1));
        assertEquals(null, gateway.device("200000002"));
        assertEquals("8600000101", gateway.device("200000099").parent.psn);
        String row = rows(page.get().findViewById(R.id.recyclerView)).get(0);
        assertTrue(row, row.contains("200000002") && row.contains("200000099"));
    }

    @Test
    public void olderFirmwareGetsTheOlderModeListWhereMjoinEntersAndAccepts() {
        // Node 8600000103 reports firmware Ver0.0 and gets the older four-row list, whose first
        // row opens WirelessModeListFragment rather than the newer page.
        gateway.nodes.add(new WirelessGateway.Node("8600000103", "VR01", "WG103", "Ver0.0", -70, 5));
        ActivityController<IotSimpleActivity> types = open(functionMenu("8600000103"), 7);
        assertEquals(Arrays.asList("单次注册模式", "连续注册模式", "单次注销模式", "监听模式"),
                rows(types.get().findViewById(R.id.recyclerView)).subList(0, 4));
        ActivityController<IotSimpleActivity> page = open(types.get(), 0);
        assertEquals(com.peltarel.fire.wireless_module.home.functions.mode.WirelessModeListFragment.class, fragment(page.get()).getClass());
        // In that list, entering sends MJOIN=0 instead of MSWITCH, and the gateway's meshMode
        // still becomes 1.
        assertEquals(Arrays.asList("MJOIN=0"), gateway.commands);
        assertEquals(1, gateway.meshMode);
        notifyApp(gateway.join(new WirelessGateway.Device("600000001", 0x30, 0, "SD01", 8, 60)));
        dialog().findViewById(com.peltarel.fire.sharesystem.R.id.btnSure).performClick();
        idle(1);
        // Here accepting a joining device sends a bare MJOIN, not MJOIN=1.
        assertEquals("MJOIN", gateway.commands.get(1));
        assertTrue(gateway.device("600000001") != null);
    }

    @Test
    public void offlineDeleteAsksThenDeletesTheOfflineDevicesAndCloses() {
        ActivityController<IotSimpleActivity> page = mode(6);
        // Mode row 6 enters with MSWITCH=5 and opens the confirm dialog straight away.
        assertEquals("MSWITCH=5", gateway.commands.get(0));
        assertEquals("是否删除所有离线故障点设备", testsupport.Pages.message());
        DialogActionExtKt.getActionButton((MaterialDialog) dialog(), WhichButton.POSITIVE).performClick();
        idle(1);
        // The positive button sends MOLDEL=1, which removes 300000002 and leaves 5 of the sample's
        // 6 devices; the page then finishes itself.
        assertEquals("MOLDEL=1", gateway.commands.get(1));
        assertEquals(null, gateway.device("300000002"));
        assertEquals(5, gateway.devices.size());
        assertTrue(page.get().isFinishing());
    }

    @Test
    public void historyExportWritesTheLoadedRecordsInColumnOrder() throws Exception {
        // Menu row 6 is the history page.
        ActivityController<IotSimpleActivity> page = open(functionMenu("8600000101"), 6);
        ((WirelessHistoryFragment) fragment(page.get())).onRightMenuClick();
        DialogActionExtKt.getActionButton((MaterialDialog) dialog(), WhichButton.POSITIVE).performClick();
        idle(1);
        String message = testsupport.Pages.message();
        assertTrue(message, message.startsWith("导出成功，文件位置："));
        jxl.Sheet sheet = jxl.Workbook.getWorkbook(new File(message.substring("导出成功，文件位置：".length()))).getSheet(0);
        // Eleven sheet rows: one header plus the ten records of the first loaded page.
        assertEquals(11, sheet.getRows());
        List<String> first = Arrays.asList(sheet.getCell(0, 1).getContents(), sheet.getCell(1, 1).getContents(),
                sheet.getCell(2, 1).getContents(), sheet.getCell(3, 1).getContents(), sheet.getCell(4, 1).getContents());
        // Columns 0 to 4 of the first record, in the order the export writes them.
        assertEquals(Arrays.asList("200000001", "10", "0", "-60", "9"), first);
        assertEquals("300000001", sheet.getCell(0, 2).getContents());
    }
}
