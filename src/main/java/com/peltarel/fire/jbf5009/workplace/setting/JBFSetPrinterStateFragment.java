/*
 * A printer state switch screen. Setup sets the title and calls disableMonitor(). Each
 * "Event_EventPrinterState" bus event applies isOnline() to the switch without echoing it as a
 * command. A user toggle passes the new state to sendFlag().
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
import app.alarm.model.DeviceOnlineHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class JBFSetPrinterStateFragment extends JBFBaseStateFragment {
    @NotNull
    public static final PrinterStateLauncher Companion = new PrinterStateLauncher(null);

    @NotNull
    private static final String TAG = "JBFSetPrinterStateFragment";

    @Override
    public void initDataAfterWidget() {
        super.initDataAfterWidget();
        getBinding().tvTitle.setText("打印机状态");
        CommandSender.INSTANCE.disableMonitor();
    }

    @Override
    public void initListener() {
        super.initListener();
        ObservableBus.getInstance().getObservable("Event_EventPrinterState", DeviceOnlineHolder.class).observe(this, new ChangeListener<DeviceOnlineHolder>() {
            @Override
            public void onChanged(DeviceOnlineHolder deviceOnlineHolder) {
                Switch swAction = getBinding().swAction;
                // The flag is set only on a real change, because setChecked with an unchanged
                // value does not call the listener that clears it.
                if (swAction.isChecked() != deviceOnlineHolder.isOnline()) {
                    setIgnore(true);
                }
                swAction.setChecked(deviceOnlineHolder.isOnline());
            }
        });
    }

    @Override
    public void onChecked() {
        // Called only for user changes; switching off sends sendFlag(false).
        CommandSender.INSTANCE.sendFlag(getMLastChecked());
    }

    public static final class PrinterStateLauncher {

        public PrinterStateLauncher() {
        }

        public /* synthetic */ PrinterStateLauncher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void launch(@NotNull Context context) {
            // Builds the host intent naming this fragment class and the printer title.
            context.startActivity(BaseSampleActivity.Companion.createIntent(context, IotSimpleActivity.class, new ActivityParams(JBFSetPrinterStateFragment.class, null, "打印机状态", null, true), null));
        }
    }
}
