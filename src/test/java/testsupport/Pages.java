package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.peltarel.fire.debugcollection.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Follows the app from page to page: tap a list row, open the page a tap started, wait; what a page, dialog or toast shows. */
public final class Pages {
    private static final List<ActivityController<?>> pages = new ArrayList<>();

    /** Taps row i of the page's list (R.id.recyclerView). */
    public static void tapRow(Activity page, int i) {
        tapRow(page.getWindow().getDecorView(), i);
    }

    /** Taps row i of the list (R.id.recyclerView) in this view. */
    public static void tapRow(View view, int i) {
        RecyclerView rows = view.findViewById(R.id.recyclerView);
        until(() -> rows.getChildCount() > i);
        rows.getChildAt(i).performClick();
        until(() -> true);
    }

    /** Starts (and shows) the activity the given one, or the application when null, started last. */
    public static Activity next(Activity from) {
        Intent intent = from == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the page the last tap on from started, as next does, and keeps it for closeAll. */
    public static FragmentActivity open(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> page = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> opened = Robolectric.buildActivity(page, next).setup();
        pages.add(opened);
        until(() -> true);
        return (FragmentActivity) opened.get();
    }

    /** Closes the pages open opened (their listeners on the app's buses go with them). */
    public static void closeAll() {
        for (ActivityController<?> page : pages) page.pause().stop().destroy();
        pages.clear();
        until(() -> true);
    }

    /** The dialog on screen, or null. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The message of the MaterialDialog on screen, or "". */
    public static String message() {
        Dialog d = dialog();
        return d instanceof MaterialDialog
                ? ((TextView) d.findViewById(com.afollestad.materialdialogs.R.id.md_text_message)).getText().toString() : "";
    }

    /** The fragment added last to the page. */
    public static Fragment fragment(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /** The first list on the screen below root, or null. */
    public static RecyclerView list(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of the visible text views below view, each followed by a space. */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** The text of the last toast (ToastUtils shows its own view), or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : texts(toast.getView()).trim();
    }

    /** Runs the main looper, its clock moving on, until the condition holds; false after 10 s. */
    public static boolean until(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }
}
