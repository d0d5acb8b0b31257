/*
 * Checks how the 5009 main page's link starts and ends over both transports. connectAndLeave
 * stores the transport, opens the page and lets a panel-side PanelLink link up and raise one fire
 * alarm, then logs out through the fourth tab. A second page is then opened and destroyed without
 * logging out, to show that leaving the page also ends the link.
 */
package com.peltarel.fire.jbf5009;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltarel.fire.debugcollection.R;
import com.peltarel.fire.jbf5009.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import testsupport.AppTestRunner;
import testsupport.PanelLink;

/**
 * Connect: the page waits with its dialog until the panel's link frame, over the transport the
 * launcher stored; leaving the page, or Me → logout, ends the link.
 */
@RunWith(AppTestRunner.class)
public class MainJbf5009ConnectTest {
    @Test
    public void overTcp() throws Exception {
        connectAndLeave(false);
    }

    @Test
    public void overUdp() throws Exception {
        connectAndLeave(true);
    }

    private void connectAndLeave(boolean udp) throws Exception {
        PanelLink.storeMode(udp);
        // The fire list is a static store that outlives each test, so it is emptied first. That
        // way the size checks below count only this test's alarm.
        HomeFragment.AlarmListStore.getFireList().clear();
        ActivityController<MainJbf5009Activity> page = Robolectric.buildActivity(MainJbf5009Activity.class).setup();
        // Taken right after setup, the latest dialog is the one the page shows while it waits for
        // the link.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        try (PanelLink link = PanelLink.panelOnly(udp)) {
            // Passes only if the frame returned by link() is confirmed within the 3000 limit.
            assertTrue(link.panel.confirmed(link.panel.link(), 3000));
            assertTrue(PanelLink.until(() -> !wait.isShowing()));
            link.panel.alarm("fire 1-3");
            assertTrue(PanelLink.until(() -> HomeFragment.AlarmListStore.getFireList().size() == 1));

            page.get().findViewById(R.id.btnNav4).performClick();
            // The Me page's exit button exists only once that tab has been built, so it is looked
            // up after the wait.
            PanelLink.until(() -> page.get().findViewById(R.id.btnExit) != null);
            page.get().findViewById(R.id.btnExit).performClick();
            assertTrue(page.get().isFinishing());
            // Logout empties the shared fire list. On the next line, the panel's fresh link frame
            // must stay unconfirmed for 500.
            assertEquals(0, HomeFragment.AlarmListStore.getFireList().size());
            assertFalse(link.panel.confirmed(link.panel.link(), 500));
        }
        page.pause().stop().destroy();

        // A fresh page with no logout: destroying it must end the link on its own.
        ActivityController<MainJbf5009Activity> again = Robolectric.buildActivity(MainJbf5009Activity.class).setup();
        try (PanelLink link = PanelLink.panelOnly(udp)) {
            assertTrue(link.panel.confirmed(link.panel.link(), 3000));
            again.pause().stop().destroy();
            assertFalse(link.panel.confirmed(link.panel.link(), 500));
        }
    }
}
