/*
 * Sends six alarm frames from a panel-side PanelLink to the 5009 home page and checks how they
 * spread over its tabs. alarmsFillTheTabs clears the static per-type lists, opens the page and
 * sends the alarms. It then reads each tab's count through counts and one tab's rows through rows.
 * rows can only see a tab's list once that child fragment has a view, so the test selects a tab
 * before reading it.
 */
package com.peltarel.fire.jbf5009.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.peltarel.fire.debugcollection.R;
import com.peltarel.fire.jbf5009.MainJbf5009Activity;
import com.peltarel.fire.jbf5009.model.JBFAlarmBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import testsupport.AppTestRunner;
import testsupport.PanelLink;

/** Home: the panel's alarms in the fire / fault / shield / other tabs, with their counts. */
@RunWith(AppTestRunner.class)
public class HomeAlarmsTest {
    @Test
    public void overTcp() throws Exception {
        alarmsFillTheTabs(false);
    }

    @Test
    public void overUdp() throws Exception {
        alarmsFillTheTabs(true);
    }

    private void alarmsFillTheTabs(boolean udp) throws Exception {
        PanelLink.storeMode(udp);
        // Types 1, 2, 3 and 7 are the four lists behind the tabs. They live outside the page and
        // would otherwise keep rows from the other transport's run.
        for (int type : new int[]{1, 2, 3, 7}) HomeFragment.AlarmListStore.listOfType(type).clear();
        ActivityController<MainJbf5009Activity> page = Robolectric.buildActivity(MainJbf5009Activity.class).setup();
        HomeFragment home = (HomeFragment) page.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        // Selecting page 1 up front gets the fault tab's list built. rows returns an empty list
        // for a page that was never built.
        home.getBinding().viewPager2.setCurrentItem(1, false);
        try (PanelLink link = PanelLink.panelOnly(udp)) {
            link.panel.link();
            // The resume frame takes back the fault/1 alarm, so of the two faults only fault/3
            // stays. That leaves one row per tab, giving the counts 1 1 1 1.
            for (String alarm : new String[]{"fire 1-12 42 一楼大厅", "fault/1 2-3 23 手报", "shield 1-5 42",
                    "5 1-7 84", "fault/3", "resume fault/1 2-3 23"}) {
                assertTrue(link.panel.confirmed(link.panel.alarm(alarm), 3000));
            }
            assertTrue(PanelLink.until(() -> counts(home).equals("1 1 1 1")));
            List<JBFAlarmBean> faults = rows(home, JBFAlarmBean.TYPE_FAULT);
            assertEquals(1, faults.size());
            // The remaining fault, fault/3, carries no address fields, and its device type is the
            // text asserted here.
            assertEquals("火灾报警控制器", faults.get(0).getDevType());

            // Switching to page 0 builds the fire tab, so its rows are awaited rather than read at
            // once.
            home.getBinding().viewPager2.setCurrentItem(0, false);
            assertTrue(PanelLink.until(() -> rows(home, JBFAlarmBean.TYPE_FIRE).size() == 1));
            JBFAlarmBean fire = rows(home, JBFAlarmBean.TYPE_FIRE).get(0);
            // Device type and remark are joined with a space. The remark is the last word of the
            // fire frame.
            assertEquals("点型光电感烟火灾探测器 一楼大厅", fire.getDevType() + " " + fire.getRemark());
        } finally {
            page.pause().stop().destroy();
        }
    }

    /**
     * Reads the tvNum text from each tab's custom view, in tab order, and joins them with spaces.
     */
    private static String counts(HomeFragment home) {
        TabLayout tabs = home.getBinding().tabLayout;
        List<String> n = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            n.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tvNum)).getText().toString());
        }
        return String.join(" ", n);
    }

    /** The rows the tab of this type shows (empty while its page is not made). */
    private static List<JBFAlarmBean> rows(HomeFragment home, int type) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            // The cast assumes every child fragment of the pager is an AlarmListFragment. Any
            // other kind throws ClassCastException.
            AlarmListFragment list = (AlarmListFragment) f;
            if (list.getMAlarmType().getType() == type && list.getView() != null) return list.getAdapterItems();
        }
        return new ArrayList<>();
    }
}
