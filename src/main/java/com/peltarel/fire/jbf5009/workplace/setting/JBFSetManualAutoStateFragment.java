/*
 * A manual/auto state switch screen. Setup sets the title and calls enableMonitor(). Each
 * "Event_EventMannualAutoState" bus event sets the switch from isReady() without sending it back.
 * A user toggle sends the new state through sendMode().
 */
package com.peltarel.fire.jbf5009.workplace.setting;

import android.content.Context;
import android.widget.Switch;

import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;

import app.base.BaseSampleActivity;
import app.livedata.share.ObservableBus;
import app.livedata.share.ChangeListener;
import app.params.ActivityParams;
import app.core.CommandSender;
import app.alarm.model.DeviceStateHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * 手自动状态切换界面
 */

public final class JBFSetManualAutoStateFragment extends JBFBaseStateFragment {
    @NotNull
    public static final ManualAutoLauncher Companion = new ManualAutoLauncher(null);
    @NotNull
    private static final String TAG = "JBFSetManualAutoStateFragment";

    @Override
    public void initDataAfterWidget() {
        super.initDataAfterWidget();
        getBinding().tvTitle.setText("手自动状态");
        CommandSender.INSTANCE.enableMonitor();
    }

    @Override
    public void initListener() {
        super.initListener();

        ObservableBus.getInstance().getObservable("Event_EventMannualAutoState", DeviceStateHolder.class).observe(this, new ChangeListener<DeviceStateHolder>() {
            @Override
            public void onChanged(DeviceStateHolder deviceStateHolder) {
                Switch swAction = getBinding().swAction;
                // Ignore is armed only when the value really changes. CompoundButton.setChecked
                // with the same value fires no listener, so an unconditional flag would stay set
                // and swallow the user's next toggle.
                if (swAction.isChecked() != deviceStateHolder.isReady()) {
                    setIgnore(true);
                }
                swAction.setChecked(deviceStateHolder.isReady());
            }
        });
    }

    @Override
    public void onChecked() {
        // mLastChecked holds the state just applied, for example switching on sends
        // sendMode(true).
        CommandSender.INSTANCE.sendMode(getMLastChecked());
    }

    public static final class ManualAutoLauncher {
        public ManualAutoLauncher() {
        }

        public /* synthetic */ ManualAutoLauncher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Opens IotSimpleActivity hosting this fragment under the same title.
         */
        public final void launch(@NotNull Context context) {
            context.startActivity(BaseSampleActivity.Companion.createIntent(context, IotSimpleActivity.class, new ActivityParams(JBFSetManualAutoStateFragment.class, null, "手自动状态", null, true), null));
        }
    }
}
