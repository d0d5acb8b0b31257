/*
 * Converts dp to pixels with the system display density, adding 0.5 so truncation rounds to
 * nearest.
 */
package ui.util;

import android.content.res.Resources;

import org.jetbrains.annotations.NotNull;

public final class DisplayUtil {
    @NotNull
    public static final DisplayUtil INSTANCE = new DisplayUtil();

    public final float dpToPx(float dpValue) {
        // The float keeps the added 0.5: 10 dp at density 2.0 gives 20.5.
        return dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f;
    }

    public final int dpToPxInt(int dpValue) {
        // Zero or negative dp gives 0; 10 dp at density 2.625 gives (int) 26.75 = 26.
        if (dpValue <= 0) return 0;
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (density * dpValue + 0.5f);
    }
}
