package com.peltarel.fire.wireless_module;

import static org.robolectric.Shadows.shadowOf;
import static testsupport.Pages.dialog;
import static testsupport.Pages.texts;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PermissionGroupInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.peltarel.fire.debugcollection.R;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;
import com.peltarel.fire.wireless_module.ble.WirelessBleManager;
import com.peltarel.fire.wireless_module.home.functions.WirelessFunctionListFragment2;
import com.peltarel.fire.wireless_module.model.json.WirelessDevice;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.eeprom.WGModeManager;
import devices.wireless.WirelessGateway;

/** Small helpers for the wireless tests: pages, list rows, dialog buttons and a connected link. */
final class Wireless {
    static final String[] PERMISSIONS = {"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
            "android.permission.BLUETOOTH_ADVERTISE", "android.permission.ACCESS_FINE_LOCATION"};

    private Wireless() {
    }

    static void idle(double seconds) {
        ShadowLooper.idleMainLooper((long) (seconds * 1000), java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Builds the activity the app started last, as the system would. */
    static <T extends Activity> ActivityController<T> next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<T> page = Robolectric.buildActivity(type, intent).setup();
        idle(0);
        return page;
    }

    /** The texts shown in each row of a list. */
    static List<String> rows(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                rows.add(texts(holder.itemView).trim());
            }
        }
        return rows;
    }

    static void clickRow(RecyclerView list, int position) {
        rows(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(0);
    }

    /** The permissions granted earlier, as on a phone where the app ran before. */
    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    /** The system's permission group that the permission dialog names. */
    static void nearbyDevicesGroup() {
        PermissionGroupInfo group = new PermissionGroupInfo();
        group.name = "android.permission-group.NEARBY_DEVICES";
        group.labelRes = android.R.string.untitled;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPermissionGroupInfo(group);
    }

    /** A link to the gateway as the BLE list opens it: UUIDs, connect, probe, sequence reset. */
    static GatewayBle connected(WirelessGateway gateway) {
        grantPermissions();
        GatewayBle.powerOn();
        GatewayBle ble = new GatewayBle(gateway, "C0:11:22:33:44:55", "WG103-BLE", -60);
        WirelessBleManager.instance.setUuids("00001812-0000-1000-8000-00805F9B34FB", GatewayBle.SERVICE.toString(),
                GatewayBle.CHARACTERISTIC.toString(), GatewayBle.CCCD.toString());
        WirelessBleManager.instance.connect(ble.device);
        idle(3);
        return ble;
    }

    /** A link in debug mode, as a code granted earlier leaves it. */
    static GatewayBle debugLink(WirelessGateway gateway) {
        WGModeManager.INSTANCE.setMode(2, null);
        WGModeManager.INSTANCE.setModeIfAllowed(2);
        return connected(gateway);
    }

    /** The function menu of one of the gateway's repeaters (linked), once its first exchange is done. */
    static IotSimpleActivity functionMenu(WirelessGateway gateway, String psn) {
        WirelessGateway.Node node = gateway.node(psn);
        WirelessFunctionListFragment2.Companion.start(RuntimeEnvironment.getApplication(),
                new WirelessDevice(psn, node.rssi, node.snr, node.type, node.signal()));
        IotSimpleActivity page = next(IotSimpleActivity.class).get();
        idle(2);
        return page;
    }

    /** Taps a row of the page's list and opens the page it starts. */
    static ActivityController<IotSimpleActivity> open(Activity from, int row) {
        clickRow(from.findViewById(R.id.recyclerView), row);
        ActivityController<IotSimpleActivity> page = next(IotSimpleActivity.class);
        idle(1);
        return page;
    }

    static void positive() {
        DialogActionExtKt.getActionButton((MaterialDialog) dialog(), WhichButton.POSITIVE).performClick();
        idle(1);
    }

    /** The toolbar's right menu; the toolbar takes one click a second (by the wall clock). */
    static void rightMenu(Activity page) {
        try {
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        View text = page.findViewById(R.id.btnEndText1);
        (text.getVisibility() == View.VISIBLE ? text : page.findViewById(R.id.btnEndImg1)).performClick();
        idle(1);
    }
}
