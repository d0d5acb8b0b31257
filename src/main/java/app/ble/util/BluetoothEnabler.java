/*
 * Wraps the default Bluetooth adapter and an activity-result launcher that asks the user to turn
 * Bluetooth on or off. The constructor looks up the adapter and registers the launcher only if one
 * exists. requestEnable or requestDisable records which request is pending and launches the system
 * intent. handleResult reports that request and the result code to the listener, then sets the
 * state back to idle.
 */
package app.ble.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 对蓝牙进行启动停止 并注册主动唤醒启动或关闭蓝牙的onActivityResult的回调
 */
public final class BluetoothEnabler {

    @NotNull
    public static final BluetoothEnabler.Companion Companion = new BluetoothEnabler.Companion(null);

    /**
     * Filled by loadAdapter; null when the device has no Bluetooth.
     */
    @Nullable
    public BluetoothAdapter adapter;

    /**
     * Null unless registerLauncher has run, and while it is null both request methods do nothing.
     */
    @Nullable
    public ActivityResultLauncher<Intent> launcher;

    // 0 空闲, 1 正在请求关闭, 2 正在请求开启
    public int requestState;
    @Nullable
    public BluetoothEnabler.Listener listener;

    /**
     * The listener gets requestState as it was when the result arrived, before the reset below.
     */
    public static final void handleResult(BluetoothEnabler enabler, ActivityResult result) {
        if (enabler.listener != null) {
            Listener current = enabler.listener;
            current.onStateChanged(enabler.requestState, result.getResultCode());
        }

        // 收到结果后重置请求状态
        enabler.requestState = 0;
    }

    public final void requestDisable() {
        // A second disable while one is pending is dropped; a pending enable does not block this,
        // and the state is overwritten with 1.
        if (this.requestState == 1) {

        } else {
            ActivityResultLauncher<Intent> launcher = this.launcher;
            if (launcher != null) {
                // The state is set before launching so the result callback can see which request
                // it answers.
                this.requestState = 1;
                launcher.launch(new Intent("android.bluetooth.adapter.action.REQUEST_DISABLE"));
            }
        }
    }

    public final boolean hasAdapter() {
        return this.adapter != null;
    }

    public final void loadAdapter() {
        this.adapter = BluetoothAdapter.getDefaultAdapter();
    }

    public final void registerLauncher(FragmentActivity activity) {
        BluetoothEnabler enabler = this;
        // AndroidX requires registration before the activity reaches STARTED, so this enabler must
        // be built early, e.g. in onCreate.
        this.launcher = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> handleResult(enabler, result)
        );
    }

    public final void requestEnable() {
        if (this.requestState == 2) {

        } else {
            ActivityResultLauncher<Intent> launcher = this.launcher;
            if (launcher != null) {
                this.requestState = 2;
                // Same rules as requestDisable, with 2 as the pending value.
                launcher.launch(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
            }
        }
    }

    public final boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = this.adapter;
        // False when there is no adapter.
        return adapter != null && adapter.isEnabled();
    }

    public BluetoothEnabler(@NotNull FragmentActivity activity, @Nullable BluetoothEnabler.Listener listener) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        this.listener = listener;
        this.loadAdapter();
        if (this.hasAdapter()) {
            this.registerLauncher(activity);
        }

    }

    public interface Listener {
        void onStateChanged(int state, int resultCode);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
