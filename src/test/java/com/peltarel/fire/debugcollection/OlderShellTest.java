/*
 * Drives the login page and the system-choice page under Robolectric, with the debug flag off and
 * fine location granted. login() opens the page by its route, types the account and password, and
 * ticks the statement box. The first test checks that a wrong password starts nothing and that the
 * right one opens SelectSystemActivity. It then checks that the choice page's buttons open the
 * Bluetooth scan page, the transport list (which stores the mode and starts the panel page), and
 * the settings page with its version text. The second test checks that repeated logo taps let an
 * unknown account in.
 */
package com.peltarel.fire.debugcollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.alibaba.android.arouter.launcher.ARouter;
import com.peltarel.fire.linear.BluetoothScanActivity;

import app.config.PrefsStore;
import app.shared.core.util.Manager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTestRunner;
import testsupport.PanelLink;

import static testsupport.Pages.next;

/** The older shell: its login (route /app/login) and the system choice it opens. */
@RunWith(AppTestRunner.class)
public class OlderShellTest {
    @Before
    public void debugSwitchOff() {
        // Manager.INSTANCE outlives each test, so its debug flag is set off here before every
        // test.
        Manager.INSTANCE.setDebugFlag(false);
        // The location permission is granted up front, so the pages find it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The login page, opened by its route, with the statement agreed and the given account typed. */
    private static Activity login(String account, String password) {
        ARouter.getInstance().build("/app/login").navigation();
        Activity login = next(null);
        ((EditText) login.findViewById(R.id.etLoginAccount)).setText(account);
        ((EditText) login.findViewById(R.id.etLoginPwd)).setText(password);
        ((CheckBox) login.findViewById(R.id.ckStatement)).setChecked(true);
        return login;
    }

    @Test
    public void theLocalAccountLogsInAndTheSystemChoiceOpensItsPages() throws Exception {
        Activity wrong = login("admin", "12345678");
        wrong.findViewById(R.id.btnLogin).performClick();
        assertNull(shadowOf(wrong).getNextStartedActivity());
        // The same account with the password that gets through.
        Activity login = login("admin", "111111111");
        login.findViewById(R.id.btnLogin).performClick();
        Activity system = next(login);
        assertTrue(system instanceof SelectSystemActivity);

        system.findViewById(R.id.btnLinear).performClick();
        assertTrue(next(null) instanceof BluetoothScanActivity);
        system.findViewById(R.id.btn5009).performClick();
        // btn5009 shows a list dialog. Its rows are laid out later, so the test polls until both
        // rows exist before clicking the second.
        RecyclerView ways = DialogListExtKt.getRecyclerView((MaterialDialog) ShadowDialog.getLatestDialog());
        assertTrue(PanelLink.until(() -> ways.getChildCount() == 2));
        ways.getChildAt(1).performClick();
        // Row 1 stores mode 1, the value SelectSubSystemActivityTest expects as
        // Protocol.TCP.ordinal().
        assertEquals(1, PrefsStore.sharedPreferences.getInt("mode", -1));
        // The panel page is started from the application, not from the choice page, so the
        // application's shadow is read.
        Intent panel = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.peltarel.fire.jbf5009.MainJbf5009Activity", panel.getComponent().getClassName());
        system.findViewById(R.id.btnSetting).performClick();
        TextView version = next(system).findViewById(R.id.tvContent);
        // The version text is filled in later, so it is polled rather than read once.
        assertTrue(PanelLink.until(() -> "版本号：1.0.0".contentEquals(version.getText())));
    }

    @Test
    public void tenTapsOnTheLogoLetAnyAccountIn() {
        Activity login = login("guest", "1");
        // Eleven logo taps come before the login, so the guest account with password "1" gets
        // through.
        for (int i = 0; i < 11; i++) login.findViewById(R.id.ivLogo).performClick();
        login.findViewById(R.id.btnLogin).performClick();
        assertTrue(next(login) instanceof SelectSystemActivity);
    }
}
