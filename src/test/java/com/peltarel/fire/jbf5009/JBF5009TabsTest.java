/*
 * Walks the 5009 main page tab by tab and opens every page a list row leads to, counting each
 * shown page by its fragment class. For each bottom-bar button, the test clicks it and hands the
 * activity to openAll. openAll counts the visible fragments, clicks each laid-out row of their
 * recyclerView and recurses into any activity a click starts. The opened map gathers the counts
 * over the whole walk and is compared as one string at the end.
 */
package com.peltarel.fire.jbf5009;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.peltarel.fire.debugcollection.R;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import testsupport.AppTestRunner;
import testsupport.PanelLink;

/** The four tabs of the bottom bar, and every page their rows open (row by row, all the way down). */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class JBF5009TabsTest {
    /**
     * A TreeMap keeps its keys sorted by class name, so toString gives the fixed order that the
     * final assertion spells out.
     */
    private final Map<String, Integer> opened = new TreeMap<>();

    @Test
    public void everyTabAndEveryPageItOpensShows() throws Exception {
        PanelLink.storeMode(true);
        ActivityController<MainJbf5009Activity> page = Robolectric.buildActivity(MainJbf5009Activity.class).setup();
        try {
            for (int nav : new int[]{R.id.btnNav1, R.id.btnNav2, R.id.btnNav3, R.id.btnNav4}) {
                page.get().findViewById(nav).performClick();
                PanelLink.until(() -> true);
                openAll(page.get());
            }
        } finally {
            page.pause().stop().destroy();
        }
        // A count above 1 means several rows lead to the same fragment class. For example,
        // JBFHistoryListFragment is reached six times and JBFFileListFragment three times.
        assertEquals("{DownloadFileTypeFragment=1, HomeFragment=1, JBFDeviceAnalogFragment=1, JBFFileListFragment=3, "
                + "JBFHistoryListFragment=6, JBFHistoryTypeFragment=1, JBFLoopStateFragment=1, JBFRegisterDetailFragment=1, "
                + "JBFSetManualAutoStateFragment=1, JBFSetPrinterStateFragment=1, JbfRegisterManualFragment=1, "
                + "JbfSearchFragment=1, JbfSettingFragment=1, JbfSetupFragment=1, JbfTestFragment=1, "
                + "LoadFileTypeFragment=1, MeFragment=1, TransferFileFragment=1, WorkplaceFragment=1}", opened.toString());
    }

    /** Counts the page the activity shows, then clicks each row of its list and opens what a row starts. */
    private void openAll(FragmentActivity host) throws Exception {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            // Hidden fragments are tabs that are not on screen. The bottom bar is skipped, so only
            // page content is counted.
            if (f.isHidden() || f.getView() == null || f instanceof JBF5009BottomFragment) continue;
            opened.merge(f.getClass().getSimpleName(), 1, Integer::sum);
            RecyclerView rows = f.getView().findViewById(R.id.recyclerView);
            // Only rows the RecyclerView has laid out as children get clicked, which is why the
            // class asks for a 1600dp-tall screen. A page without a recyclerView id gives null,
            // and nothing is clicked on it.
            for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
                rows.getChildAt(i).performClick();
                PanelLink.until(() -> true);
                // getNextStartedActivity removes the intent it returns, so each start is handled
                // once. Null means the row kept the user on this page.
                Intent next = shadowOf(host).getNextStartedActivity();
                if (next == null) continue;
                Class<? extends Activity> page = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // The new activity is built from the same intent, so it receives whatever extras
                // the row set.
                openAll((FragmentActivity) Robolectric.buildActivity(page, next).setup().get());
            }
        }
    }
}
