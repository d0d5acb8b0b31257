/*
 * Runs the linear detector's pages end to end against the detector that DetectorLink simulates
 * over Bluetooth. DetectorLink also exposes the detector's name, password, settings and motion
 * fields for checking. detectorScreen opens the main screen for that device and waits for its
 * state text. page clicks a screen button, answers the password dialog through answer, and returns
 * the activity that opens. Each test closes its link with try-with-resources, and waits poll with
 * PanelLink.until instead of sleeping for a fixed time.
 */
package com.peltarel.fire.linear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltarel.fire.bluetooth.BleDevice;
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity;

import android.os.Looper;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;
import com.afollestad.materialdialogs.list.DialogListExtKt;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTestRunner;
import testsupport.DetectorLink;
import testsupport.PanelLink;

import static testsupport.Pages.next;

/** The linear detector's jobs through its pages, against the detector stand-in. */
@RunWith(AppTestRunner.class)
public class LinearJobsTest {
    /** The detector screen for the stand-in, once its link is up and it shows the detector's state. */
    static ActivityController<MainLinearActivity> detectorScreen(DetectorLink link) throws Exception {
        // The BleDevice extra carries the detector's name and the fixed address, which tells the
        // screen which device to link to.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainLinearActivity.class)
                .putExtra("BleDevice", new BleDevice(link.detector.name, DetectorLink.ADDRESS));
        ActivityController<MainLinearActivity> screen = Robolectric.buildActivity(MainLinearActivity.class, intent).setup();
        // Three seconds of main-looper time let the screen's delayed work run, including its
        // service bind.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TextView state = screen.get().findViewById(R.id.tv_state);
        // The screen counts as ready only once the detector's state has been read and shown.
        assertTrue(PanelLink.until(() -> "正常".contentEquals(state.getText())));
        return screen;
    }

    /** Types into the last dialog's input and confirms it. */
    static void answer(String text) {
        // Assumes the newest dialog is a MaterialDialog with an input field; any other dialog
        // fails the cast.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogInputExtKt.getInputField(dialog).setText(text);
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
    }

    /** Opens a page of the detector screen through its password gate. */
    static Activity page(MainLinearActivity screen, int button, DetectorLink link) throws Exception {
        screen.findViewById(button).performClick();
        // The detector's current password. A wrong one starts no page, as LinearRulesTest checks.
        answer(link.detector.password);
        // next takes the activity that the click started, so this wait has to come first.
        assertTrue(PanelLink.until(() -> shadowOf(screen).peekNextStartedActivity() != null));
        return next(screen);
    }

    @Test
    public void theDeviceSettingsShowTheDetectorsValuesAndWriteANewOne() throws Exception {
        try (DetectorLink link = new DetectorLink()) {
            ActivityController<MainLinearActivity> screen = detectorScreen(link);
            Activity settings = page(screen.get(), R.id.btn_device_setting, link);
            TextView compensation = settings.findViewById(R.id.tvValue4);
            // Waits for the read values to arrive, using the fourth value as the marker. The first
            // value is then read without a wait.
            assertTrue(PanelLink.until(() -> "8".contentEquals(compensation.getText())));
            assertEquals("45", ((TextView) settings.findViewById(R.id.tvValue1)).getText().toString());
            settings.findViewById(R.id.tvValue1).performClick();
            // Writing 50 through the dialog has to change the detector's first setting and then
            // show on the page.
            answer("50");
            TextView threshold = settings.findViewById(R.id.tvValue1);
            assertTrue(PanelLink.until(() -> link.detector.settings[0] == 50 && "50".contentEquals(threshold.getText())));
            screen.destroy();
        }
    }

    @Test
    public void theDistanceOpensAimingWhereMovesTurnTheEmitterAndFinishLeavesDebugMode() throws Exception {
        try (DetectorLink link = new DetectorLink()) {
            ActivityController<MainLinearActivity> screen = detectorScreen(link);
            Activity distance = page(screen.get(), R.id.btn_device_debug, link);
            ((EditText) distance.findViewById(R.id.etDistance)).setText("35");
            distance.findViewById(R.id.btnSure).performClick();
            assertTrue(PanelLink.until(() -> shadowOf(distance).peekNextStartedActivity() != null));
            assertEquals(7, link.detector.steps);
            Activity aiming = next(distance);
            // The aiming page opens with a list dialog of modes; its two rows appear once the list
            // is bound.
            RecyclerView modes = DialogListExtKt.getRecyclerView((MaterialDialog) ShadowDialog.getLatestDialog());
            assertTrue(PanelLink.until(() -> modes.getChildCount() == 2));
            // Picking the first mode sets the detector's status to 10.
            modes.getChildAt(0).performClick();
            assertTrue(PanelLink.until(() -> link.detector.status == 10));
            // One up press raises the detector's y by 10, and the page shows its y high value as
            // 110.
            aiming.findViewById(R.id.btnUp).performClick();
            TextView yHigh = aiming.findViewById(R.id.tvYHigh);
            assertTrue(PanelLink.until(() -> "110".contentEquals(yHigh.getText())));
            assertEquals(10, link.detector.y);
            // Finish closes the page and resets the detector's focus to 0.
            aiming.findViewById(R.id.btnFinish).performClick();
            assertTrue(PanelLink.until(aiming::isFinishing));
            assertEquals(0, link.detector.focus);
            screen.destroy();
        }
    }

    @Test
    public void closingTheDetectorScreenLetsItsServiceGo() throws Exception {
        try (DetectorLink link = new DetectorLink()) {
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            // Closed before its delayed bind: no bind follows.
            ActivityController<MainLinearActivity> early = Robolectric.buildActivity(MainLinearActivity.class).setup();
            // Built with no BleDevice extra and destroyed at once, before its delayed bind could
            // run.
            early.destroy();
            // Idling past the delay shows the destroyed screen never binds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // The activity is itself the ServiceConnection, so it is looked up in the shadow's
            // list of bound connections.
            assertFalse(app.getBoundServiceConnections().contains(early.get()));
            // Closed once bound: the binding ends.
            ActivityController<MainLinearActivity> screen = detectorScreen(link);
            screen.destroy();
            // Destroying a bound screen has to unbind its connection.
            assertTrue(app.getUnboundServiceConnections().contains(screen.get()));
        }
    }

    @Test
    public void aDetectorThatAnswersAtOnceStillOpensThePasswordGateAtOnce() throws Exception {
        try (DetectorLink link = new DetectorLink()) {
            // The detector replies with no delay, and the page helper must still see the page
            // start after the password.
            link.answerAtOnce = true;
            ActivityController<MainLinearActivity> screen = detectorScreen(link);
            page(screen.get(), R.id.btn_device_setting, link);
            screen.destroy();
        }
    }

    @Test
    public void aNewNameEndsTheLinkAndTheDetectorScreenCloses() throws Exception {
        try (DetectorLink link = new DetectorLink()) {
            ActivityController<MainLinearActivity> screen = detectorScreen(link);
            Activity linkSetting = page(screen.get(), R.id.btn_link_setting, link);
            TextView name = linkSetting.findViewById(R.id.tvName);
            // LD-100 is the detector's starting name.
            assertEquals("LD-100", name.getText().toString());
            name.performClick();
            // Kept so the rename dialog can be told apart from the dialog that replaces it.
            Object rename = ShadowDialog.getLatestDialog();
            answer("LD-200");
            // The rename drops the link, and a new dialog takes the rename dialog's place; both
            // must hold before the test goes on.
            assertTrue(PanelLink.until(() -> !link.linked() && ShadowDialog.getLatestDialog() != rename));
            assertEquals("LD-200", link.detector.name);
            // Confirming that dialog finishes the link settings page and the main screen.
            DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
            assertTrue(PanelLink.until(() -> linkSetting.isFinishing() && screen.get().isFinishing()));
            screen.destroy();
        }
    }

    @Test
    public void theSettingsPageListsItsRowsAndExitGoesToTheLogin() throws Exception {
        try (DetectorLink link = new DetectorLink()) {
            // The scan page is opened through its ARouter path rather than an explicit intent.
            ARouter.getInstance().build("/linear/bluetooth/scan").navigation();
            Activity scan = next(null);
            scan.findViewById(R.id.btn_setting_linear).performClick();
            Activity settings = next(scan);
            RecyclerView rows = settings.findViewById(R.id.recyclerView);
            // The settings list has three rows, and the last one is the about row.
            assertTrue(PanelLink.until(() -> rows.getChildCount() == 3));
            assertEquals("关于", ((TextView) rows.getChildAt(2).findViewById(R.id.tvName)).getText().toString());
            settings.findViewById(R.id.btnExit).performClick();
            assertTrue(settings.isFinishing());
            // Exit finishes the settings page and starts the main app module's login activity.
            assertEquals("com.peltarel.fire.debugcollection.LoginActivity", next(null).getClass().getName());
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
            // The detector's advertisement gives exactly one row.
            assertTrue(PanelLink.until(() -> rows.getChildCount() == 1));
            // The same detector reported once more without its name keeps its one row.
            int count = rows.getAdapter().getItemCount();
            // The callback is taken from the shadow scanner's first active scan, so a result can
            // be fed in directly.
            ScanCallback scanning = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getActiveScans().get(0).scanCallback();
            // The name is cleared only for this one report and restored before the looper runs.
            // The row count can only hold if the nameless report joins the existing row.
            shadowOf(link.device).setName(null);
            // Callback type 1 is ScanSettings.CALLBACK_TYPE_ALL_MATCHES. The report has no scan
            // record and a signal of -60 dBm.
            scanning.onScanResult(1, new ScanResult(link.device, null, -60, 0));
            shadowOf(link.device).setName(link.detector.name);
            // Runs the list update that the callback posted, before the rows are counted.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(count, rows.getAdapter().getItemCount());
            View row = rows.getChildAt(0);
            assertEquals(link.detector.name, ((TextView) row.findViewById(R.id.tvName)).getText().toString());
            row.performClick();
            // Tapping the row starts the detector screen, with the device's address in its
            // BleDevice extra.
            Intent main = shadowOf(list).getNextStartedActivity();
            assertEquals(MainLinearActivity.class.getName(), main.getComponent().getClassName());
            assertEquals(DetectorLink.ADDRESS, ((BleDevice) main.getSerializableExtra("BleDevice")).getAddress());
        }
    }
}
