package com.peltarel.fire.linear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltarel.fire.bluetooth.BleDevice;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTestRunner;
import testsupport.DetectorLink;
import testsupport.PanelLink;

/** The linear detector's jobs through its pages, against the detector stand-in. */
@RunWith(AppTestRunner.class)
public class LinearJobsTest {
    /** Starts the activity the given one (or the application) started last. */
    static Activity next(Activity from) {
        Intent intent = from == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void scanListsTheDetectorAndATapOpensItsScreen() throws Exception {
        try (DetectorLink link = new DetectorLink()) {
            ARouter.getInstance().build("/linear/bluetooth/scan").navigation();
            Activity scan = next(null);
            assertTrue(scan instanceof BluetoothScanActivity);
            scan.findViewById(R.id.btnScanBlueTooth).performClick();
            Activity list = next(scan);
            assertTrue(list instanceof IotSimpleActivity);
            RecyclerView rows = list.findViewById(R.id.recyclerView);
            assertTrue(PanelLink.until(() -> rows.getChildCount() == 1));
            View row = rows.getChildAt(0);
            assertEquals(link.detector.name, ((TextView) row.findViewById(R.id.tvName)).getText().toString());
            row.performClick();
            Intent main = shadowOf(list).getNextStartedActivity();
            assertEquals(MainLinearActivity.class.getName(), main.getComponent().getClassName());
            assertEquals(DetectorLink.ADDRESS, ((BleDevice) main.getSerializableExtra("BleDevice")).getAddress());
        }
    }
}
