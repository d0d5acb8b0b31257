/*
 * Stand-in for MPAndroidChart's MPPointF (com.github.mikephil.charting), which no registry serves:
 * only the members this app calls; it keeps what it is given and draws nothing.
 */
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(MPPointF copy) {
        return new MPPointF(copy.x, copy.y);
    }

    public static void recycleInstance(MPPointF instance) {
    }
}
