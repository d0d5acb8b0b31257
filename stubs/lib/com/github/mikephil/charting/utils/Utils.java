/*
 * Stand-in for MPAndroidChart's Utils (com.github.mikephil.charting), which no registry serves:
 * only the members this app calls; it keeps what it is given and draws nothing.
 */
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public abstract class Utils {
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        return String.format("%." + digitCount + "f", number);
    }

    public static void drawImage(Canvas canvas, Drawable drawable, int x, int y, int width, int height) {
    }
}
