package app.common.library.core.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * Sets up the window of a page that shows the app's light toolbar: a white status bar with dark
 * icons.
 */
public final class BindingHelper {
    private BindingHelper() {
    }

    public static void setup(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.WHITE);
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
