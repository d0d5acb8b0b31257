package com.peltarel.fire.wireless_module;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PermissionGroupInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.peltarel.fire.wireless_module.ble.WirelessBleManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import devices.wireless.WirelessGateway;

/** Small helpers for the wireless tests: pages, lists, dialogs, toasts and a connected link. */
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

    static Fragment fragment(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    static RecyclerView list(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : texts(toast.getView()).trim();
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
}
