/*
 * Checks the byte framing that PacketCodec and the LinearDetector device share, and the password
 * gate on the detector pages. The framing test encodes on one side, decodes on the other, and then
 * corrupts a frame. The screen tests reuse LinearJobsTest's helpers to open the detector screen
 * and its pages.
 */
package com.peltarel.fire.linear;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Pages.next;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.peltarel.fire.bluetooth.event.StateEvent;

import common.fire.core.ble.protocol.Packet;
import common.fire.core.ble.protocol.PacketCodec;
import devices.linear.LinearDetector;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTestRunner;
import testsupport.DetectorLink;
import testsupport.PanelLink;

/** The 0x7E framing and the password gate the detector pages rest on. */
@RunWith(AppTestRunner.class)
public class LinearRulesTest {
    @Test
    public void framesEscapeTheirFlagsAndAFrameThatDoesNotCheckOutIsDropped() {
        // The payload holds both 0x7E and 0x7D, so both must be escaped on the way out and
        // restored on the way in.
        byte[] name = {0x41, 0x7E, 0x7D, 0x42};
        byte[] sent = PacketCodec.INSTANCE.encode(0x1A, name);
        // No raw 0x7E remains between the first and last byte, so the flag marks only the frame's
        // two ends.
        assertEquals(-1, indexOf(Arrays.copyOfRange(sent, 1, sent.length - 1), (byte) 0x7E));
        // Decoding gives the command byte followed by the payload as it was before escaping.
        assertArrayEquals(new byte[]{0x1A, 0x41, 0x7E, 0x7D, 0x42}, LinearDetector.decode(sent));
        // The first payload byte is the state value and the remaining bytes are read as text.
        // Using 0x7E as the value tests escaping on the parse side.
        byte[] state = LinearDetector.frame(LinearDetector.STATE, new byte[]{0x7E, (byte) 0xD5, (byte) 0xFD});
        StateEvent read = (StateEvent) PacketCodec.INSTANCE.parse(new Packet(state));
        assertEquals(0x7E, read.getState());
        assertEquals("正", read.getText());
        // Changing the byte just before the closing flag makes the frame fail its check, so parse
        // returns null instead of an event.
        state[state.length - 2]++;
        assertNull(PacketCodec.INSTANCE.parse(new Packet(state)));
    }

    /**
     * Linear scan that returns the first index holding b, or -1 if there is none.
     */
    private static int indexOf(byte[] bytes, byte b) {
        for (int i = 0; i < bytes.length; i++) if (bytes[i] == b) return i;
        return -1;
    }

    @Test
    public void aFrameLongerThanOneNotificationReachesTheScreenWhole() throws Exception {
        try (DetectorLink link = new DetectorLink()) {
            ActivityController<MainLinearActivity> screen = LinearJobsTest.detectorScreen(link);
            // Status 26 makes the detector send a state frame longer than one notification. The
            // expected text appears only if the pieces are joined back together.
            link.detector.status = 26;
            TextView state = screen.get().findViewById(R.id.tv_state);
            assertTrue(PanelLink.until(() -> "参数自动调节完成".contentEquals(state.getText())));
            screen.destroy();
        }
    }

    @Test
    public void thePagesOpenOnlyOnTheDetectorsPasswordAndANewPasswordClosesThemAgain() throws Exception {
        try (DetectorLink link = new DetectorLink()) {
            ActivityController<MainLinearActivity> screen = LinearJobsTest.detectorScreen(link);
            MainLinearActivity main = screen.get();
            main.findViewById(R.id.btn_device_setting).performClick();
            // With a wrong password the waiting dialog closes and no page starts, and neither the
            // screen nor the detector records a session.
            LinearJobsTest.answer("9999");
            Dialog waiting = ShadowDialog.getLatestDialog();
            assertTrue(PanelLink.until(() -> !waiting.isShowing()));
            assertNull(shadowOf(main).peekNextStartedActivity());
            assertTrue(!main.getPasswordVerified() && !link.detector.sessionOpen);

            Activity linkSetting = LinearJobsTest.page(main, R.id.btn_link_setting, link);
            linkSetting.findViewById(R.id.tvPwd).performClick();
            Object newPassword = ShadowDialog.getLatestDialog();
            LinearJobsTest.answer("5678");
            // Setting a new password clears the screen's verified flag, and a new dialog replaces
            // the password dialog.
            assertTrue(PanelLink.until(() -> ShadowDialog.getLatestDialog() != newPassword && !main.getPasswordVerified()));
            // Confirming that dialog finishes the link settings page.
            DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
            assertTrue(linkSetting.isFinishing());
            assertEquals("5678", link.detector.password);
            // The gate now takes the new password and opens the device settings page.
            main.findViewById(R.id.btn_device_setting).performClick();
            LinearJobsTest.answer("5678");
            assertTrue(PanelLink.until(() -> shadowOf(main).peekNextStartedActivity() != null));
            assertTrue(next(main).findViewById(R.id.tvValue1) != null);
            screen.destroy();
        }
    }
}
