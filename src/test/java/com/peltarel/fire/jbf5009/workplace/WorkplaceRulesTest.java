/*
 * Checks how the panel parser reads raw byte units, and how two Workplace pages behave. The
 * parsing tests build units with the unit helper and pass them to the shared ProtocolParser
 * instance. They check well-formed units, units one byte short, and units that announce more
 * entries than they carry. The page tests run inside WorkplaceJobsTest.withMenu and drive the
 * pages with the Pages helpers. They then read back the toasts, the dialogs and the requests the
 * panel link recorded.
 */
package com.peltarel.fire.jbf5009.workplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import androidx.fragment.app.FragmentActivity;

import com.peltarel.fire.debugcollection.R;

import java.nio.charset.Charset;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import app.alarm.model.DeviceOnlineHolder;
import app.alarm.model.DeviceStateHolder;
import app.device.protocol.parse.ProtocolParser;
import app.device.protocol.parse.ProtocolParser.AlarmItem;
import app.device.protocol.parse.ProtocolParser.CodeRange;
import testsupport.AppTestRunner;
import testsupport.Pages;

/**
 * The rules the Workplace pages rest on: the panel's units for registered parts (code ranges),
 * history records and states; the history request's timeout; the pages' address checks.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class WorkplaceRulesTest {
    /**
     * The one parser instance that every parsing test goes through.
     */
    private static final ProtocolParser P = ProtocolParser.INSTANCE;

    @Test
    public void registeredCodesJoinIntoRunsPerLoopAndType() {
        // After the leading 3, the second byte (6) is the entry count. Each entry is three bytes:
        // type, loop, code. Entries are grouped by type, so type 42 collects loop 1 codes 1, 2, 3
        // and 5 plus loop 2 code 6, and type 23 gets only loop 2 code 7.
        SparseArray<CodeRange> types = P.parseDeviceEntries(unit(3, 6,
                42, 1, 1, 42, 1, 2, 42, 1, 3, 42, 1, 5, 42, 2, 6, 23, 2, 7));
        CodeRange smoke = types.get(42);
        // Each range is flushed before joinCodes is read, and these assertions are written around
        // that order.
        smoke.flushRange();
        // Consecutive codes on one loop fold into a run, so 1, 2 and 3 become 1-1~3. Code 5 stays
        // single, and so does loop 2's code 6. The count still covers all five codes.
        assertEquals("1-1~3,1-5,2-6", smoke.joinCodes());
        assertEquals(5, smoke.getCount());
        types.get(23).flushRange();
        assertEquals("2-7", types.get(23).joinCodes());
        // A unit that announces more parts than it holds gives none.
        assertEquals(0, P.parseDeviceEntries(unit(3, 3, 42, 1, 1, 42, 1, 2)).size());
    }

    @Test
    public void historyRecordsReadKindPlaceTypeTimeAndText() {
        // The place text as GB18030 bytes; the same bytes are copied into both records.
        byte[] text = "二楼走廊".getBytes(Charset.forName("GB18030"));
        // Two header bytes, then one 42-byte slot per record. Bytes that are not written stay zero
        // and pad the text.
        byte[] unit = new byte[2 + 2 * 42];
        unit[0] = 8;
        // The header's second byte is the record count, here 2.
        unit[1] = 2;
        // From the expected output: bytes 2 and 3 give the loop and part, and byte 4 gives the
        // device type. Bytes 5 to 10 are joined with dashes into the label. Type 23 resolves to a
        // name, while type 5 shows only its number.
        byte[][] records = {{3, (byte) 129, 2, 7, 23, 5, 4, 3, 2, 1, 26}, {8, 19, 0, 0, 5, 0, 0, 0, 1, 1, 26}};
        for (int i = 0; i < 2; i++) {
            // The 11 fixed bytes go at the start of slot i, and the text follows right after them.
            System.arraycopy(records[i], 0, unit, 2 + i * 42, 11);
            System.arraycopy(text, 0, unit, 2 + i * 42 + 11, text.length);
        }
        List<AlarmItem> items = P.parseAlarms(unit).getAlarms();
        assertEquals("[部件故障恢复|回路2 部位7|手动火灾报警按钮|5-4-3-2-1-26|二楼走廊, 自动登记|回路0 部位0|5|0-0-0-1-1-26|二楼走廊]",
                items.stream().map(a -> a.getCodeName() + "|" + a.describeLocation() + "|" + a.getDeviceTypeName() + "|"
                        + a.getLabel() + "|" + a.getDescription()).collect(Collectors.toList()).toString());
        // Cut short: no records at all.
        assertTrue(P.parseAlarms(java.util.Arrays.copyOf(unit, unit.length - 1)).getAlarms().isEmpty());
    }

    @Test
    public void stateUnitsReadOnlyOneAsOnOrAuto() {
        // State unit 18 counts as ready when its last byte is 1, and not when it is 2.
        assertTrue(new DeviceStateHolder(P.parseSystemInfo(unit(18, 1, 1, 1))).isReady());
        assertFalse(new DeviceStateHolder(P.parseSystemInfo(unit(18, 1, 1, 2))).isReady());
        // Pair unit 19 reads as online for 1 and offline for 0. A unit missing that last byte
        // parses to null.
        assertTrue(new DeviceOnlineHolder(P.parsePairInfo(unit(19, 1, 1, 1))).isOnline());
        assertFalse(new DeviceOnlineHolder(P.parsePairInfo(unit(19, 1, 1, 0))).isOnline());
        assertNull(P.parsePairInfo(unit(19, 1, 1)));
        // The three bytes after the count are read as loop 3, code 17 and value 44.
        ProtocolParser.DateTimeInfo analog = P.parseTime(unit(12, 1, 3, 17, 44));
        assertEquals("3-17=44", analog.getLoop() + "-" + analog.getCode() + "=" + analog.getValue());
        // Byte 1 gives the state count (3) and byte 2 the loop (2). Each following byte becomes a
        // state numbered from 1, which gives 1:1, 2:0, 3:3.
        ProtocolParser.StateReport loop = P.parseStates(unit(13, 3, 2, 1, 0, 3));
        assertEquals(2, loop.getLoop());
        assertEquals("[1:1, 2:0, 3:3]", loop.getStates().stream().map(b -> b.xValue + ":" + b.yValue)
                .collect(Collectors.toList()).toString());
        // This unit is one state byte short of the three it announces, so it parses to null.
        assertNull(P.parseStates(unit(13, 3, 2, 1, 0)));
    }

    /** The panel never answers: the request goes out again on each tick, then the page gives up. */
    @Test
    public void historyRequestTimesOut() throws Exception {
        WorkplaceJobsTest.withMenu(true, 0, (link, menu) -> {
            // Set on the panel's work side so that, as the method comment says, history requests
            // get no answer.
            link.panel.work.drop = 100;
            // Menu row 1 and then row 3 of the types page lead to the history page. That page
            // shows a waiting dialog while its request is out.
            Pages.tapRow(menu, 1);
            FragmentActivity types = Pages.open(menu);
            Pages.tapRow(types, 3);
            FragmentActivity page = Pages.open(types);
            assertTrue(Pages.dialog() != null);
            // A single until may return before the timeout toast appears, so it is retried up to
            // three times and stops once the toast is seen.
            for (int i = 0; i < 3 && !"请求已超时".equals(WorkplaceJobsTest.toast()); i++) Pages.until(() -> "请求已超时".equals(WorkplaceJobsTest.toast()));
            assertEquals("请求已超时", WorkplaceJobsTest.toast());
            // The dialog gets its own wait before the test asserts it is gone.
            Pages.until(() -> Pages.dialog() == null);
            assertNull(Pages.dialog());
            List<?> asked = WorkplaceJobsTest.history(link);
            // Ten history requests reach the panel: the first one plus the repeats sent on each
            // tick before the page gave up.
            assertEquals(10, asked.size());
            assertEquals(3, WorkplaceJobsTest.history(link).get(0).data[3]);
            // No record came back, so the total reads 0.
            assertEquals("总数:0", WorkplaceJobsTest.text(page, R.id.tvTotalCnt));
        });
    }

    /** Codes and loops below 1 or past 255 are refused on the page; nothing goes to the panel. */
    @Test
    public void pagesRefuseAddressesOutOfRange() throws Exception {
        WorkplaceJobsTest.withMenu(false, 3, (link, menu) -> {
            Pages.tapRow(menu, 1);
            FragmentActivity page = Pages.open(menu);
            // A code of 0 is refused with its own toast, and no register command is sent.
            WorkplaceJobsTest.number(page, R.id.includeCode).setText("0");
            page.findViewById(R.id.btnregister).performClick();
            assertTrue(Pages.until(() -> "部位必须大于0".equals(WorkplaceJobsTest.toast())));
            // 256 is out of range and is refused on the unregister button as well.
            WorkplaceJobsTest.number(page, R.id.includeCode).setText("256");
            page.findViewById(R.id.btnUnRegister).performClick();
            assertTrue(Pages.until(() -> "部位号必须在0~255之间".equals(WorkplaceJobsTest.toast())));
            // An until whose condition is always true runs as a settle step before the recorded
            // commands are read.
            Pages.until(() -> true);
            assertTrue(WorkplaceJobsTest.commands(link).isEmpty());
        });
        WorkplaceJobsTest.withMenu(true, 1, (link, menu) -> {
            Pages.tapRow(menu, 0);
            FragmentActivity analog = Pages.open(menu);
            WorkplaceJobsTest.number(analog, R.id.includeLoop).setText("0");
            analog.findViewById(R.id.btnSure).performClick();
            assertTrue(Pages.until(() -> "回路、部位必须大于0".equals(WorkplaceJobsTest.toast())));
            // The sure button keeps its idle label, which shows the refused tap started nothing.
            assertEquals("确定", WorkplaceJobsTest.text(analog, R.id.btnSure));
            Pages.tapRow(menu, 1);
            FragmentActivity loop = Pages.open(menu);
            WorkplaceJobsTest.number(loop, R.id.includeLoop).setText("0");
            loop.findViewById(R.id.btnSure).performClick();
            assertTrue(Pages.until(() -> "回路必须大于0".equals(WorkplaceJobsTest.toast())));
            Pages.until(() -> true);
            assertTrue(WorkplaceJobsTest.commands(link).isEmpty());
        });
    }

    /**
     * Narrows each int to a byte by its low 8 bits, so 129 would become -127.
     */
    private static byte[] unit(int... b) {
        byte[] u = new byte[b.length];
        for (int i = 0; i < b.length; i++) u[i] = (byte) b[i];
        return u;
    }
}
