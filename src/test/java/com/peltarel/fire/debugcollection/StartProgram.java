/*
 * Launches the app the way its launcher would and prints the resulting screen to standard output.
 * The start test finds the launcher activity through the package manager, builds it with
 * Robolectric's full setup and lets the main looper run. It then prints the activity's view tree
 * and the tree of each dialog still showing. print walks a tree depth first and indents each level
 * two spaces deeper.
 */
package com.peltarel.fire.debugcollection;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import testsupport.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the program the way its host does: the manifest's Application, then its MAIN/LAUNCHER
 * activity; prints what the screen shows (visible views with their ids and texts) and any dialog.
 * Run with: mvn -q test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(AppTestRunner.class)
public class StartProgram {
    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only the first match is used. If the package has no MAIN/LAUNCHER activity, get(0)
        // throws and the run fails before any output.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> activityClass =
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, main).setup().get();
        // Runs the tasks posted during setup, so views and dialogs that start-up code posts are in
        // place before printing.
        ShadowLooper.idleMainLooper();
        System.out.println("== " + activityClass.getName());
        print(activity.getWindow().getDecorView(), "");
        // The shadow keeps every dialog ever shown, including dismissed ones, which is why each is
        // checked with isShowing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("== dialog");
                print(dialog.getWindow().getDecorView(), "");
            }
        }
    }

    private static void print(View view, String indent) {
        // Returning here also skips the whole subtree of an INVISIBLE or GONE view.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        // TextView also covers subclasses such as Button and EditText. Other views fall back to
        // their content description, which may be null.
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        // A view with neither an id nor text prints nothing, but its children are still visited.
        // For example, a TextView with id tvTitle and text Home at depth one prints two spaces,
        // then TextView #tvTitle "Home".
        if (!id.isEmpty() || (text != null && text.length() > 0)) {
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id)
                    + (text != null && text.length() > 0 ? " \"" + text + "\"" : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
