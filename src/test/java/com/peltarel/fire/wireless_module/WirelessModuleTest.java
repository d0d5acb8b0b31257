/*
 * Drives the wireless module's user jobs end to end: login from the subsystem launcher, turning
 * Bluetooth on, scanning and connecting through WirelessBleManager, searching for repeaters, and
 * the function menu whose rows depend on WGModeManager's mode and on the version read from the
 * repeater. The tests share the WGModeManager, WgVersionUtil and WirelessBleManager singletons.
 * Anything a test adds to them, such as a data listener, has to be removed before the test ends.
 * The gateway sample records what reaches it in `commands`, `received` and its nodes' counters and
 * settings. Pages are picked up with next(...) and advanced with idle(...) before the assertions.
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
import android.app.Dialog;
import android.bluetooth.BluetoothGattCharacteristic;
import android.view.MotionEvent;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.peltarel.fire.debugcollection.R;
import com.peltarel.fire.debugcollection.SelectSubSystemActivity;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.wireless_module.ble.WirelessBleManager;
import com.peltarel.fire.wireless_module.home.WirelessBleListFragment;
import com.peltarel.fire.wireless_module.home.gateway.WirelessRepeaterListFragment;
import com.peltarel.fire.wireless_module.me.WirelessMeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.config.PrefsStore;
import ble.listener.TransferCallback;
import app.eeprom.AuthCodeDialog;
import app.eeprom.WGModeManager;
import app.eeprom.WgVersionUtil;
import devices.wireless.WirelessGateway;
import testsupport.AppTestRunner;

/** The wireless module's jobs through its pages and WirelessBleManager, against the gateway stand-in. */
@RunWith(AppTestRunner.class)
public class WirelessModuleTest {
    /**
     * Built again for each test method, because JUnit 4 makes a new instance per test.
     */
    private final WirelessGateway gateway = WirelessGateway.sample(WirelessGateway.AB);

    @Test
    public void loginOpensTheMainTabsWhosePickerSwitchesToPublicAndKeepsDebugBehindItsCode() {
        // The AGREE_STATEMENT preference is saved as true before the launcher is built, so the
        // launcher starts with the statement already agreed to.
        PrefsStore.sharedPreferences.edit().putBoolean("AGREE_STATEMENT", true).commit();
        SelectSubSystemActivity launcher = Robolectric.buildActivity(SelectSubSystemActivity.class).setup().get();
        launcher.binding.btnWirelessModel.performClick();
        WgBLELoginActivity login = next(WgBLELoginActivity.class).get();
        login.binding.etLoginName.setText("admin");
        login.binding.etLoginPwd.setText("123456");
        // admin with 123456 is refused with the wrong-credentials toast and opens nothing.
        login.binding.btnLogin.performClick();
        assertEquals("用户名或密码错误", toast());
        login.binding.etLoginPwd.setText("111111111");
        // The same name with this password is accepted and opens WirelessMainActivity.
        login.binding.btnLogin.performClick();

        WirelessMainActivity main = next(WirelessMainActivity.class).get();
        // Runs of spaces between the tab labels are collapsed to one so the comparison ignores
        // layout gaps.
        assertEquals("首页 我的", texts(main.findViewById(R.id.bottomNavFragment)).trim().replaceAll(" +", " "));
        assertTrue(texts(main.findViewById(R.id.fmContainer)).contains("蓝牙连接"));
        // The second tab shows WirelessMeFragment and opens the mode picker dialog.
        main.findViewById(R.id.btnNav2).performClick();
        idle(0);
        assertEquals(WirelessMeFragment.class, main.getSupportFragmentManager().findFragmentById(R.id.fmContainer).getClass());
        Dialog picker = dialog();
        assertEquals("请选择权限模式 公共模式 调试模式", texts(picker.getWindow().getDecorView()).trim());
        // Row 0 picks public mode, which takes effect at once.
        clickRow(list(picker.getWindow().getDecorView()), 0);
        assertEquals("公共模式", WGModeManager.INSTANCE.getModeName());

        next(WirelessMainActivity.class);
        // Row 1 asks for debug mode. It opens AuthCodeDialog instead of switching, so the mode
        // stays public until a code is given.
        clickRow(list(dialog().getWindow().getDecorView()), 1);
        assertTrue(dialog() instanceof AuthCodeDialog);
        assertEquals("公共模式", WGModeManager.INSTANCE.getModeName());
    }

    @Test
    public void bleListTurnsBluetoothOnScansListsTheGatewayAndConnects() {
        nearbyDevicesGroup();
        WirelessMainActivity main = Robolectric.buildActivity(WirelessMainActivity.class).setup().get();
        main.findViewById(R.id.btnAddModel).performClick();
        IotSimpleActivity page = next(IotSimpleActivity.class).get();
        CompoundButton bluetooth = page.findViewById(R.id.switchButton);
        // Bluetooth starts off, and the page says so in a toast.
        assertEquals(false, bluetooth.isChecked());
        assertEquals("请打开蓝牙", toast());

        // The switch asks for the Bluetooth permissions, then for Bluetooth on.
        bluetooth.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle(0);
        // The positive button on the permissionx explanation dialog leads to the real permission
        // request.
        dialog().findViewById(com.permissionx.guolindev.R.id.positiveBtn).performClick();
        idle(0);
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported as granted.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        idle(0);
        // Once the permissions are granted, the page asks Android to enable the adapter.
        ShadowActivity.IntentForResult enable = shadowOf(page).getNextStartedActivityForResult();
        assertEquals("android.bluetooth.adapter.action.REQUEST_ENABLE", enable.intent.getAction());
        // The adapter is powered on before the result comes back, so the page finds Bluetooth on
        // when it handles RESULT_OK.
        GatewayBle.powerOn();
        shadowOf(page).receiveResult(enable.intent, Activity.RESULT_OK, null);
        idle(0);
        assertTrue(bluetooth.isChecked());

        // Pull to refresh scans; the gateway's advertisement makes a row.
        GatewayBle ble = new GatewayBle(gateway, "C0:11:22:33:44:55", "WG103-BLE", -75);
        ((WirelessBleListFragment) fragment(page)).onRefreshing();
        // The advertisement is sent after the refresh has started the scan, so the scan sees it.
        ble.advertise();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Each row shows the name and then the address. Only the first row is checked.
        assertEquals(Arrays.asList("WG103-BLE C0:11:22:33:44:55"), rows(list).subList(0, 1));

        // Connecting: service and characteristic found, notifications on, then the probe (one
        // frame of each family) and the sequence reset in the family the gateway answered in.
        // The characteristic takes writes without response, and listeners hear each write finish.
        List<String> heard = new ArrayList<>();
        // Records progress, finish and error calls. Received data is ignored here.
        TransferCallback listener = new TransferCallback() {
            public void onProgress(int progress) { heard.add("progress"); }
            public void onData(byte[] data) { }
            public void onFinish() { heard.add("finish"); }
            public void onError() { heard.add("error"); }
        };
        // The listener is registered before the click so the connection's writes are heard. It is
        // removed afterwards because the manager is a shared singleton.
        WirelessBleManager.instance.getDataListeners().add(listener);
        clickRow(list, 0);
        idle(3);
        assertEquals(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE,
                WirelessBleManager.instance.getConnection().getCharacteristic().getWriteType());
        assertTrue(heard.contains("finish"));
        assertFalse(heard.contains("error") || heard.contains("progress"));
        WirelessBleManager.instance.getDataListeners().remove(listener);
        // The gateway received four frames: AD with seq 1, AB and AC with seq 0 as the probe, then
        // a final AB frame with seq 0 as the sequence reset in the AB family.
        assertEquals("[AD type 0 port 0 seq 1 , AB type 0 port 0 seq 0 , AC type 0 port 0 seq 0 , AB type 0 port 0 seq 0 AB]",
                gateway.received.toString());
        // After the connection, the manager's sequence counter stands at 2.
        assertEquals(2, WirelessBleManager.instance.getSeqNo());
        // A successful connection goes straight to the repeater list page.
        ActivityController<IotSimpleActivity> repeaters = next(IotSimpleActivity.class);
        assertEquals(WirelessRepeaterListFragment.class, fragment(repeaters.get()).getClass());
    }

    @Test
    public void repeaterSearchListsTheNodesInRangeAndLeavingDisconnects() {
        GatewayBle ble = connected(gateway);
        WirelessRepeaterListFragment.Companion.start(RuntimeEnvironment.getApplication(), -75);
        ActivityController<IotSimpleActivity> page = next(IotSimpleActivity.class);
        idle(1);
        // Opening the page sends NTSEARCH before any other command.
        assertEquals("NTSEARCH", gateway.commands.get(0));
        // Each row shows the node's psn and then its name, one row per node in range.
        assertEquals(Arrays.asList("8600000101 VR01", "8600000102 VR01"), rows(page.get().findViewById(R.id.recyclerView)));

        // Tearing the page down through destroy closes the GATT and sets the manager's sequence
        // number to -100.
        page.pause().stop().destroy();
        assertTrue(shadowOf(ble.gatt).isClosed());
        assertEquals(-100, WirelessBleManager.instance.getSeqNo());
    }

    /**
     * Opens the menu for one repeater of this test's gateway through Wireless.functionMenu.
     */
    private IotSimpleActivity functionMenu(String psn) {
        return Wireless.functionMenu(gateway, psn);
    }

    private static List<String> items(Activity page) {
        return rows(page.findViewById(R.id.recyclerView));
    }

    @Test
    public void functionMenuConnectsToTheRepeaterReadsItsVersionAndShowsThePublicItems() {
        connected(gateway);
        IotSimpleActivity page = functionMenu("8600000101");
        // Connecting sends NTCONN with the psn and the password "1234", then reads the version
        // with CGMR.
        assertEquals(Arrays.asList("NTCONN=8600000101,\"1234\"", "CGMR"), gateway.commands);
        assertEquals("连接设备成功", toast());
        // The version reply marks the device as a WG103 with spec index 30.
        assertTrue(WgVersionUtil.INSTANCE.isWg103());
        assertEquals(30, WgVersionUtil.INSTANCE.getSpecIndex());
        // Public mode shows only these three rows.
        assertEquals(Arrays.asList("网关详情", "拓扑", "底噪查询"), items(page));
    }

    @Test
    public void aWrongRepeaterPasswordShowsTheFailureWithARetry() {
        // The node now expects 9999 instead of the "1234" the menu sends, so NTCONN fails.
        gateway.node("8600000101").password = "9999";
        connected(gateway);
        functionMenu("8600000101");
        // The failure dialog offers a reconnect button and a cancel button.
        assertEquals("连接失败 重新连接 取消", texts(dialog().getWindow().getDecorView()).trim().replaceAll(" +", " "));
    }

    /** Debug mode as a code granted earlier leaves it (the code itself is not made here). */
    private static void debugUnlockedEarlier() {
        WGModeManager.INSTANCE.setMode(2, null);
        WGModeManager.INSTANCE.setModeIfAllowed(2);
    }

    @Test
    public void inDebugModeTheMenuAddsTheDebugItemsAndTheVersionItems_toppleOnlyOnAWg103() {
        debugUnlockedEarlier();
        connected(gateway);
        // In debug mode the WG103 repeater gets twelve rows, with the topple switch last.
        assertEquals(Arrays.asList("网关详情", "拓扑", "底噪查询", "网关时间设置", "写入配置文件", "读取配置文件", "历史消息",
                "模式管理", "网络配置", "网关手动重启", "恢复出厂设置", "倾倒检测开关"), items(functionMenu("8600000101")));
        // The other repeater keeps restart and factory reset at rows 9 and 10 but has one row
        // fewer, because the topple switch is missing.
        assertEquals(Arrays.asList("网关手动重启", "恢复出厂设置"), items(functionMenu("8600000102")).subList(9, 11));
        assertEquals(11, items(functionMenu("8600000102")).size());
    }

    @Test
    public void restartAndFactoryResetGoToTheRepeaterAfterConfirmingAndCloseTheMenu() {
        debugUnlockedEarlier();
        connected(gateway);
        WirelessGateway.Node repeater = gateway.node("8600000101");
        // Gives the node a non-default address so the test can tell a restart, which keeps it,
        // from a factory reset, which restores 192.168.1.100.
        repeater.settings.put("ipv4", "10.0.0.5");

        IotSimpleActivity page = functionMenu("8600000101");
        // Row 9 is restart, which asks for confirmation before anything is sent.
        clickRow(page.findViewById(R.id.recyclerView), 9);
        assertEquals("提示： 确定重启网关? 确定 取消", texts(dialog().getWindow().getDecorView()).trim().replaceAll(" +", " "));
        // Pressing the positive button sends the restart to the repeater and closes the menu.
        DialogActionExtKt.getActionButton((MaterialDialog) dialog(), WhichButton.POSITIVE).performClick();
        idle(1);
        assertEquals(1, repeater.restarts);
        assertEquals("10.0.0.5", repeater.settings.get("ipv4"));
        assertTrue(page.isFinishing());

        page = functionMenu("8600000101");
        // Row 10 is factory reset, confirmed the same way.
        clickRow(page.findViewById(R.id.recyclerView), 10);
        DialogActionExtKt.getActionButton((MaterialDialog) dialog(), WhichButton.POSITIVE).performClick();
        idle(1);
        assertEquals(1, repeater.factoryResets);
        assertEquals("192.168.1.100", repeater.settings.get("ipv4"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void everyPageTheMenuOpensOpens() {
        // Mode 3 is set the same way as debug mode. Its menu reaches row 12, which the debug menu
        // does not.
        WGModeManager.INSTANCE.setMode(3, null);
        WGModeManager.INSTANCE.setModeIfAllowed(3);
        connected(gateway);
        IotSimpleActivity menu = functionMenu("8600000101");
        List<String> opened = new java.util.ArrayList<>();
        // Rows 9 and 10 (restart, factory reset) ask in a dialog instead.
        for (int i : new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 11, 12}) {
            clickRow(menu.findViewById(R.id.recyclerView), i);
            ActivityController<IotSimpleActivity> page = next(IotSimpleActivity.class);
            idle(1);
            opened.add(fragment(page.get()).getClass().getSimpleName());
            // Each opened page is destroyed before the next row is clicked, so every iteration
            // starts from the menu again.
            page.pause().stop().destroy();
        }
        // The names follow the clicked row order, with the two dialog rows skipped.
        assertEquals(Arrays.asList("WirelessSystemInfoFragment", "WgBLETopoViewPagerFragment", "WirelessBottomNoiseFragment2",
                "WirelessGatewayTimeFragment", "WirelessWriteFileFragment", "WirelessReadFileFragment", "WirelessHistoryFragment",
                "WgxxModeTypesFragment", "WirelessNetSettingFragment", "ToppleToggleFragment", "ATCmdTransFragment"), opened);
    }
}
