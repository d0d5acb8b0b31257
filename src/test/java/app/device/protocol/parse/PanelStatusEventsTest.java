/*
 * Runs the same check over TCP and over UDP. A panel link is opened, and the panel sends a link
 * frame, a fire part alarm and a fault resume; each must be confirmed within three seconds. The
 * test then waits for exactly one Event_ALARM and one Event_Sys_ALARM. It reads the parsed
 * statuses out of AlarmHolder and AlarmInfoHolder. The event lists are taken before anything is
 * sent, so no event can slip by unrecorded.
 */
package app.device.protocol.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.alarm.model.AlarmHolder;
import app.alarm.model.AlarmInfoHolder;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import testsupport.AppTestRunner;
import testsupport.PanelLink;

/** The panel's status frames, parsed by ProtocolParser, reach the pages as MessageHandler's events. */
@RunWith(AppTestRunner.class)
public class PanelStatusEventsTest {
    @Test
    public void overTcp() throws Exception {
        statusFramesBecomeEvents(false);
    }

    @Test
    public void overUdp() throws Exception {
        statusFramesBecomeEvents(true);
    }

    private void statusFramesBecomeEvents(boolean udp) throws Exception {
        try (PanelLink link = PanelLink.open(udp)) {
            List<Object> parts = link.events("Event_ALARM"), systems = link.events("Event_Sys_ALARM");
            assertTrue(link.panel.confirmed(link.panel.link(), 3000));
            assertTrue(link.panel.confirmed(link.panel.alarm("fire 1-12 42 一楼大厅"), 3000));
            assertTrue(link.panel.confirmed(link.panel.alarm("resume fault/3"), 3000));
            assertTrue(PanelLink.until(() -> parts.size() == 1 && systems.size() == 1));

            ProtocolParser.DeviceStatus part = ((AlarmHolder) parts.get(0)).getAlarm();
            // From "fire 1-12 42 <text>" the parsed alarm gives loop 1, code 12 and device type
            // 42. The expected string shows status 1, and the description comes through unchanged,
            // Chinese text included.
            assertEquals("1-12 42 1 一楼大厅", part.getLoop() + "-" + part.getCode() + " " + part.getDeviceType()
                    + " " + part.getStatus() + " " + part.getDescription());
            ProtocolParser.ShortStatus system = ((AlarmInfoHolder) systems.get(0)).getAlarmInfo();
            // The system status holds 0x82 in its low byte and the 3 from "fault/3" in the next
            // byte: 0x82 | 3<<8 = 0x382.
            assertEquals(0x82 | 3 << 8, system.getStatus());
            // The time string must split into six dash-separated fields.
            assertEquals(6, system.getTime().split("-").length);
        }
    }
}
