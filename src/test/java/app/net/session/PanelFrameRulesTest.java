/*
 * Each test runs first over TCP and then over UDP. Each pass opens a fresh PanelLink and has the
 * panel write raw bytes. It then checks which frames become Event_ALARM events and which frames
 * the app sends back to the panel (panel.received). alarm() builds a command-2 part alarm with the
 * given serial, whose description is the given text. The tests cover a bad checksum, frames split
 * across reads after noise, too-short and truncated frames, and a frame sent twice with one
 * serial.
 */
package app.net.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.alarm.model.AlarmHolder;
import devices.jbf5009.Jbf5009Panel;
import net.renvatec.packet.PacketParser;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import testsupport.AppTestRunner;
import testsupport.PanelLink;

/** The frame rules the panel link rests on, over both transports, against the panel stand-in. */
@RunWith(AppTestRunner.class)
public class PanelFrameRulesTest {
    /** A part alarm with the given text and serial, as the panel writes it. */
    private static byte[] alarm(Jbf5009Panel p, int serial, String text) {
        return p.frame(serial, 2, p.status("fire 1-12 42 " + text));
    }

    @Test
    public void versionComesFromTheFirstFrameWhoseChecksumHoldsAndTheAppsFramesCheckOut() throws Exception {
        for (boolean udp : new boolean[]{false, true}) {
            try (PanelLink link = PanelLink.open(udp)) {
                // lastChecksum is static, so it is cleared at the start of each transport's pass.
                PacketParser.lastChecksum = null;
                link.panel.version = 9;
                byte[] bad = alarm(link.panel, 500, "x");
                // Changing the byte just before the closing two-byte mark makes this version-9
                // frame's checksum fail.
                bad[bad.length - 3]++;
                link.panel.write(bad);
                // Not asserted; this only gives the bad frame up to a second to be handled before
                // the good one is sent.
                link.panel.confirmed(500, 1000);
                link.panel.version = 7;
                int good = link.panel.link();
                // The app's reply to the version-7 link frame is command 3 with the same serial.
                // Its version must be 7, not the 9 carried by the rejected frame.
                Jbf5009Panel.Frame answer = link.panel.await(f -> f.cmd == 3 && f.serial == good, 3000);
                assertEquals(7, answer.version);
                // Every frame the app sent back must have a checksum that holds.
                assertTrue(link.panel.received.stream().allMatch(f -> f.checksumOk));
            }
        }
    }

    @Test
    public void framesAreFoundBetweenTheirMarksWhereverTheReadsSplitThem() throws Exception {
        for (boolean udp : new boolean[]{false, true}) {
            try (PanelLink link = PanelLink.open(udp)) {
                List<Object> alarms = link.events("Event_ALARM");
                byte[] f = alarm(link.panel, 600, "A##B@@C");
                // The noise holds stray '@' and '#' bytes ahead of the frame.
                byte[] noise = "x@#@".getBytes("US-ASCII");
                // The frame is split after 20 bytes, so it arrives in two writes. Its description
                // also holds "##" and "@@", which must not end or restart the frame.
                link.panel.write(noise, Arrays.copyOf(f, 20), Arrays.copyOfRange(f, 20, f.length));
                assertTrue(link.panel.confirmed(600, 3000));
                assertTrue(PanelLink.until(() -> alarms.size() == 1));
                assertEquals("A##B@@C", ((AlarmHolder) alarms.get(0)).getAlarm().getDescription());
            }
        }
    }

    @Test
    public void tooShortFramesAreSkipped() throws Exception {
        for (boolean udp : new boolean[]{false, true}) {
            try (PanelLink link = PanelLink.open(udp)) {
                List<Object> alarms = link.events("Event_ALARM");
                // Opens with "@@" and closes with "##", but at 12 bytes it is too short to be
                // taken as a frame.
                byte[] shortFrame = {'@', '@', 1, 0, 2, 1, 0, 0, 0, 0, '#', '#'};
                byte[] cut = alarm(link.panel, 700, "cut");
                // Drops the last 20 bytes and then writes "##" over the final two. The result ends
                // with the mark but lacks part of its body.
                cut = Arrays.copyOfRange(cut, 0, cut.length - 20);
                cut[cut.length - 2] = '#';
                cut[cut.length - 1] = '#';
                link.panel.write(shortFrame, cut, alarm(link.panel, 701, "whole"));
                assertTrue(link.panel.confirmed(701, 3000));
                assertTrue(PanelLink.until(() -> alarms.size() == 1));
                assertEquals("whole", ((AlarmHolder) alarms.get(0)).getAlarm().getDescription());
                // The app answers only the whole frame, so the panel receives exactly one reply.
                assertEquals(1, link.panel.received.size());
            }
        }
    }

    @Test
    public void aFrameRepeatingTheSerialBeforeItIsDropped() throws Exception {
        for (boolean udp : new boolean[]{false, true}) {
            try (PanelLink link = PanelLink.open(udp)) {
                List<Object> alarms = link.events("Event_ALARM");
                byte[] first = alarm(link.panel, 800, "first");
                // Serial 800 is written twice in a row. The copy must give neither an event nor a
                // reply, so two alarms and two replies come out.
                link.panel.write(first, first, alarm(link.panel, 801, "next"));
                assertTrue(link.panel.confirmed(801, 3000));
                assertTrue(PanelLink.until(() -> alarms.size() == 2));
                assertEquals(2, link.panel.received.size());
                assertEquals("next", ((AlarmHolder) alarms.get(1)).getAlarm().getDescription());
            }
        }
    }
}
