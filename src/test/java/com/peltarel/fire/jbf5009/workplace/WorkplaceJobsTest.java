/*
 * Runs each Workplace-tab job against a panel reached through PanelLink and checks both the
 * screens and the frames the panel got. Every test goes through withMenu, which resets toasts and
 * opens one menu row of WorkplaceFragment. The test then picks a job row with Pages.tapRow and,
 * where the job has a page of its own, opens it with Pages.open. The panel's work object is set up
 * before the job starts. The helpers read back list rows, toasts, chart values and the workplace
 * commands (cmd 201) the panel received, filtered by type.
 */
package com.peltarel.fire.jbf5009.workplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.peltarel.fire.debugcollection.R;
import com.peltarel.fire.jbf5009.model.RegDeviceType;
import com.peltarel.fire.jbf5009.workplace.setup.JbfRegisterManualFragment;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import app.core.TimeoutTimer;
import app.device.protocol.parse.ProtocolParser;
import com.peltarel.fire.jbf5009.workplace.search.JBFHistoryListFragment;
import d.j.a.e.h0.sharedialog.ShareDialog;
import devices.jbf5009.Jbf5009Panel;
import devices.jbf5009.PanelWorkplace;
import testsupport.AppTestRunner;
import testsupport.PanelLink;
import testsupport.Pages;

/**
 * The Workplace tab's jobs against the panel stand-in: registered addresses, history (first and
 * next page, resend after a lost request, an empty one asked again from its empty view), analog
 * and loop-state tests, printer and manual/auto state, auto and manual registering.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class WorkplaceJobsTest {

    @Test
    public void registeredAddressesListByPartType() throws Exception {
        withMenu(false, 0, (link, menu) -> {
            PanelWorkplace work = link.panel.work;
            work.registered.clear();
            // Loop 1 codes 1, 2, 3 and 5 are type 42, and loop 2 codes 7 and 9 are types 23 and 3.
            // That makes six addresses under three types.
            for (int code : new int[]{1, 2, 3, 5}) work.registered.put(PanelWorkplace.point(1, code), 42);
            work.registered.put(PanelWorkplace.point(2, 7), 23);
            work.registered.put(PanelWorkplace.point(2, 9), 3);
            Pages.tapRow(menu, 0);
            FragmentActivity page = Pages.open(menu);
            assertTrue(Pages.until(() -> rows(page).size() == 3));
            // There is one row per type, in the order 3, 23, 42, each with a name, a count and
            // addresses. For type 42, codes 1, 2, 3 and 5 collapse to 1-1~3,1-5 with a count of 4.
            assertEquals("[未定义类型，3 1 2-9, 手动火灾报警按钮 1 2-7, 点型光电感烟火灾探测器 4 1-1~3,1-5]", rows(page).toString());
            // The total is 4 + 1 + 1 = 6.
            assertEquals("6", text(page, R.id.tvDeviceNum));
            // The first workplace command the page sends is type 64.
            assertEquals(64, commands(link).get(0).type());
        });
    }

    @Test
    public void historyFirstAndNextPageAfterALostRequest() throws Exception {
        withMenu(true, 0, (link, menu) -> {
            // Twelve fire alarms on loop 1, codes 1 to 12, each with a numbered remark.
            for (int code = 1; code <= 12; code++) link.panel.alarm("fire 1-" + code + " 42 一楼大厅" + code);
            // The panel leaves the next workplace request unanswered, once.
            link.panel.work.drop = 1;
            Pages.tapRow(menu, 1);
            FragmentActivity types = Pages.open(menu);
            Pages.tapRow(types, 0);
            FragmentActivity page = Pages.open(types);
            // While the first page loads, the latest dialog is a ShareDialog; it must be gone once
            // the total shows.
            assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
            // The first page brings 10 of the 12 entries. Row 0 is the newest, code 12, after a
            // date and time matched by the pattern.
            assertTrue(Pages.until(() -> "总数:10".equals(text(page, R.id.tvTotalCnt))));
            assertNull(Pages.dialog());
            assertTrue(rows(page).get(0), rows(page).get(0).matches("\\d+-\\d+-\\d+ \\d+:\\d+:\\d+ 火警 点型光电感烟火灾探测器 回路1 部位12 一楼大厅12"));
            // The lost request went out again, unchanged; once answered, the timer no longer resends it.
            List<Jbf5009Panel.Frame> asked = history(link);
            assertEquals(2, asked.size());
            assertEquals(asked.get(0).serial, asked.get(1).serial);
            // After 2.5 s no third request has appeared, and the static TimeoutTimer.timer is
            // null.
            Thread.sleep(2500);
            assertEquals(2, history(link).size());
            assertNull(TimeoutTimer.timer);

            // Dragging up and scrolling to the end asks for the rest. The total becomes 12, and
            // item 11, the oldest, is code 1.
            swipeToEnd(page);
            assertTrue(Pages.until(() -> "总数:12".equals(text(page, R.id.tvTotalCnt))));
            List<ProtocolParser.AlarmItem> items = ((JBFHistoryListFragment) fragment(page)).getAdapterItems();
            assertEquals("一楼大厅1 回路1 部位1", items.get(11).getDescription() + " " + items.get(11).describeLocation());
            Jbf5009Panel.Frame next = history(link).get(2);
            // The third history request carries 2 in both data[3] and data[4].
            assertEquals("[2, 2]", "[" + next.data[3] + ", " + next.data[4] + "]");
        });
    }

    @Test
    public void anEmptyHistoryAsksAgainWhenItsEmptyViewIsTapped() throws Exception {
        withMenu(true, 0, (link, menu) -> {
            Pages.tapRow(menu, 1);
            FragmentActivity types = Pages.open(menu);
            Pages.tapRow(types, 0);
            FragmentActivity page = Pages.open(types);
            // The first request on an empty history is answered and its dialog closes before the
            // refresh.
            assertTrue(Pages.until(() -> history(link).size() == 1 && Pages.dialog() == null));
            // The refreshed ask goes unanswered once: the page shows it is loading until the resend.
            link.panel.work.drop = 1;
            ((JBFHistoryListFragment) fragment(page)).onRefreshing();
            // The recyclerView's parent gets the state view as its second child: first a group
            // holding a ProgressBar, then a TextView with the empty text.
            ViewGroup frame = (ViewGroup) page.findViewById(R.id.recyclerView).getParent();
            assertTrue(Pages.until(() -> frame.getChildCount() == 2));
            assertTrue(frame.getChildAt(1) instanceof ViewGroup && ((ViewGroup) frame.getChildAt(1)).getChildAt(0) instanceof ProgressBar);
            assertTrue(Pages.until(() -> frame.getChildCount() == 2 && frame.getChildAt(1) instanceof TextView
                    && "暂无数据".contentEquals(((TextView) frame.getChildAt(1)).getText())));
            // One entry is logged before the empty view is tapped, so the tap's request returns
            // one row.
            link.panel.work.log(2, 0, 1, 3, 42, "一楼大厅");
            frame.getChildAt(1).performClick();
            assertTrue(Pages.until(() -> rows(page).size() == 1));
            // There are four requests in all: the first one, the dropped refresh, its resend and
            // the tap's request.
            assertEquals(4, history(link).size());
        });
    }

    @Test
    public void analogCurveFollowsTheDetectorUntilStopped() throws Exception {
        withMenu(false, 1, (link, menu) -> {
            PanelWorkplace work = link.panel.work;
            work.interval = 100;
            // The detector at loop 1 code 5 reads 40, and the page's code field is set to the same
            // 5.
            work.analog.put(PanelWorkplace.point(1, 5), 40);
            Pages.tapRow(menu, 0);
            FragmentActivity page = Pages.open(menu);
            number(page, R.id.includeCode).setText("5");
            page.findViewById(R.id.btnSure).performClick();
            LineChart chart = page.findViewById(R.id.lineChart);
            // At least two points must arrive, and the first must be 40.
            assertTrue(Pages.until(() -> curve(chart).size() >= 2));
            assertEquals(40f, curve(chart).get(0), 0);
            assertEquals("停止", text(page, R.id.btnSure));
            work.analog.put(PanelWorkplace.point(1, 5), 45);
            // The new reading of 45 reaches the curve: the wait ends when there are eleven points
            // and the eleventh is 45.
            assertTrue(Pages.until(() -> curve(chart).size() == 11 && curve(chart).get(10) == 45f));

            page.findViewById(R.id.btnSure).performClick();
            assertEquals("确定", text(page, R.id.btnSure));
            // Stopping sends a type-108 frame for loop 1, code 5. The type-73 start frame for the
            // same point is then looked up with a zero timeout.
            Jbf5009Panel.Frame stop = link.panel.await(f -> f.type() == 108, 3000);
            assertEquals("[1, 5]", "[" + stop.data[3] + ", " + stop.data[4] + "]");
            Jbf5009Panel.Frame start = link.panel.await(f -> f.type() == 73, 0);
            assertEquals("[1, 5]", "[" + start.data[3] + ", " + start.data[4] + "]");
        });
    }

    @Test
    public void loopStateBarsShowThePartsOnTheLoop() throws Exception {
        withMenu(true, 1, (link, menu) -> {
            PanelWorkplace work = link.panel.work;
            work.interval = 100;
            // With code 4 removed from the parts, its bar has height 0, while the other codes from
            // 1 to 8 have height 1.
            work.parts.remove(PanelWorkplace.point(1, 4));
            Pages.tapRow(menu, 1);
            FragmentActivity page = Pages.open(menu);
            page.findViewById(R.id.btnSure).performClick();
            BarChart chart = page.findViewById(R.id.barChart);
            assertTrue(Pages.until(() -> chart.getData() != null && chart.getData().getDataSetCount() > 0));
            // bars renders each entry as x:y, for example 4:0 for the removed part.
            assertEquals("[1:1, 2:1, 3:1, 4:0, 5:1, 6:1, 7:1, 8:1]", bars(chart));
            assertEquals("停止", text(page, R.id.btnSure));
            page.findViewById(R.id.btnSure).performClick();
            // Stop is a type-108 frame with loop 1 in data[3]. The type-74 start frame carried the
            // same loop.
            assertNotNull(link.panel.await(f -> f.type() == 108 && f.data[3] == 1, 3000));
            assertEquals(1, link.panel.await(f -> f.type() == 74, 0).data[3]);
        });
    }

    @Test
    public void printerStateShownAndSwitched() throws Exception {
        withMenu(false, 2, (link, menu) -> {
            Pages.tapRow(menu, 0);
            FragmentActivity page = Pages.open(menu);
            Switch sw = page.findViewById(R.id.swAction);
            assertEquals("打印机状态", text(page, R.id.tvTitle));
            // The switch becomes checked once the panel's printer state has been read.
            assertTrue(Pages.until(sw::isChecked));
            sw.performClick();
            // A click must set work.printer to 0 and send a type-79 frame.
            assertTrue(Pages.until(() -> link.panel.work.printer == 0));
            assertFalse(sw.isChecked());
            assertEquals(79, link.panel.await(f -> f.type() == 79, 0).type());
        });
    }

    @Test
    public void manualAutoStateShownAndSwitched() throws Exception {
        withMenu(true, 2, (link, menu) -> {
            link.panel.work.auto = 0;
            // The events list is taken before the page opens, so the state event raised when the
            // page opens is recorded in it.
            List<Object> shown = link.events("Event_EventMannualAutoState");
            Pages.tapRow(menu, 1);
            FragmentActivity page = Pages.open(menu);
            Switch sw = page.findViewById(R.id.swAction);
            assertEquals("手自动状态", text(page, R.id.tvTitle));
            // Exactly one state event is expected. Since work.auto is 0, the switch shows
            // unchecked after the type-78 frame.
            assertTrue(Pages.until(() -> shown.size() == 1));
            assertNotNull(link.panel.await(f -> f.type() == 78, 0));
            assertFalse(sw.isChecked());
            sw.performClick();
            assertTrue(Pages.until(() -> link.panel.work.auto == 1));
            // The switch sends a type-94 frame with 0 and 1 in data[3] and data[4], and the
            // panel's auto becomes 1.
            Jbf5009Panel.Frame mode = link.panel.await(f -> f.type() == 94, 0);
            assertEquals("[0, 1]", "[" + mode.data[3] + ", " + mode.data[4] + "]");
            assertTrue(sw.isChecked());
        });
    }

    @Test
    public void autoRegisterRegistersThePartsOnTheLoops() throws Exception {
        withMenu(false, 3, (link, menu) -> {
            PanelWorkplace work = link.panel.work;
            // The registered map is emptied first, so the final check shows that registering
            // filled it with every part.
            work.registered.clear();
            Pages.tapRow(menu, 0);
            assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
            assertTrue(Pages.until(() -> "操作已成功".equals(toast())));
            assertNull(Pages.dialog());
            // After the job, the registered map must equal the parts map entry for entry.
            assertEquals(work.parts, work.registered);
        });
    }

    @Test
    public void manualRegisterAndUnregisterOneCode() throws Exception {
        withMenu(true, 3, (link, menu) -> {
            PanelWorkplace work = link.panel.work;
            Pages.tapRow(menu, 1);
            FragmentActivity page = Pages.open(menu);
            JbfRegisterManualFragment f = (JbfRegisterManualFragment) fragment(page);
            List<Integer> types = f.getList().stream().map(RegDeviceType::getType).collect(Collectors.toList());
            ((WheelView) page.findViewById(R.id.wheelView)).setCurrentItem(types.indexOf(23));
            // An empty code is refused with a toast.
            number(page, R.id.includeCode).setText("");
            page.findViewById(R.id.btnregister).performClick();
            assertTrue(Pages.until(() -> "部位必须大于0".equals(toast())));
            number(page, R.id.includeCode).setText("12");
            page.findViewById(R.id.btnregister).performClick();
            assertTrue(Pages.until(() -> "操作已成功".equals(toast())));
            // Loop 1 code 12 is now registered as type 23.
            assertEquals(Integer.valueOf(23), work.registered.get(PanelWorkplace.point(1, 12)));

            // Clears the earlier success toast, so the next wait can pass only on the toast from
            // unregistering.
            ShadowToast.reset();
            page.findViewById(R.id.btnUnRegister).performClick();
            assertTrue(Pages.until(() -> "操作已成功".equals(toast())));
            assertNull(work.registered.get(PanelWorkplace.point(1, 12)));
            // After unregistering, getMLastOp reads -1.
            assertEquals(-1, f.getMLastOp());
        });
    }

    // ---- helpers ----

    /** Connects the panel to the 5009 page, opens the Workplace tab's menu row and runs the steps there. */
    static void withMenu(boolean udp, int row, PanelLink.Steps steps) throws Exception {
        // Resetting toasts keeps a toast from an earlier test from satisfying a toast() wait.
        ShadowToast.reset();
        // btnNav2 opens the Workplace tab, and row selects the menu entry.
        PanelLink.withTabRow(udp, R.id.btnNav2, WorkplaceFragment.class, row, steps);
    }

    /** The text of the toast shown last (utilcodex's ToastUtils shows it in a view of its own). */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // Without a custom view, the shadow's recorded text is returned. Otherwise the visible
        // texts inside the toast's view are joined with spaces.
        if (t == null || t.getView() == null) return ShadowToast.getTextOfLatestToast();
        List<String> texts = new java.util.ArrayList<>();
        collect(t.getView(), texts);
        return String.join(" ", texts);
    }

    static Fragment fragment(FragmentActivity page) {
        // The job pages are expected to hold their fragment first in the support manager.
        return page.getSupportFragmentManager().getFragments().get(0);
    }

    static String text(FragmentActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    static EditText number(FragmentActivity page, int include) {
        // etNum is looked up inside the given include, so pages with several number includes each
        // get the right field.
        return page.findViewById(include).findViewById(R.id.etNum);
    }

    /** The texts of each list row, joined by spaces. */
    static List<String> rows(FragmentActivity page) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        List<String> rows = new java.util.ArrayList<>();
        // A missing recyclerView gives an empty list, and only laid-out rows are read.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            List<String> texts = new java.util.ArrayList<>();
            collect(list.getChildAt(i), texts);
            rows.add(String.join(" ", texts));
        }
        return rows;
    }

    private static void collect(View v, List<String> texts) {
        // Visibility is checked on the TextView alone, so a visible TextView inside a hidden group
        // is still collected. Empty texts are left out.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), texts);
        }
    }

    static List<Jbf5009Panel.Frame> history(PanelLink link) {
        // Type-69 frames are the history requests.
        return commands(link).stream().filter(f -> f.type() == 69).collect(Collectors.toList());
    }

    /** The workplace commands (201) the panel got. */
    static List<Jbf5009Panel.Frame> commands(PanelLink link) {
        // The copy is made while holding the received list's monitor.
        synchronized (link.panel.received) {
            return link.panel.received.stream().filter(f -> f.cmd == 201).collect(Collectors.toList());
        }
    }

    /** A drag upwards on the list, then the list scrolled to its end: the page asks for the next page. */
    static void swipeToEnd(FragmentActivity page) {
        View layout = page.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // Down at y 800, then a move to y 500 at 50 ms: a 300-pixel upward drag on the refresh
        // layout.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 500, 0));
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Then jumps to the last adapter position, so the end of the list is on screen.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Pages.until(() -> true);
    }

    static List<Float> curve(LineChart chart) {
        // No data yet gives an empty list, so the size waits can keep polling until the first
        // point arrives.
        if (chart.getData() == null || chart.getData().getDataSetCount() == 0) return List.of();
        return ((com.github.mikephil.charting.data.LineDataSet) chart.getData().getDataSetByIndex(0)).getValues()
                .stream().map(Entry::getY).collect(Collectors.toList());
    }

    static String bars(BarChart chart) {
        // Reads the first data set directly, so it is only called after the test has waited for
        // one to exist.
        return ((com.github.mikephil.charting.data.BarDataSet) chart.getData().getDataSetByIndex(0)).getValues().stream()
                .map(e -> (int) e.getX() + ":" + (int) e.getY()).collect(Collectors.toList()).toString();
    }
}
