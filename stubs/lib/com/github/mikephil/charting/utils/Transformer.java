/*
 * Stand-in for MPAndroidChart's Transformer (com.github.mikephil.charting), which no registry serves:
 * only the members this app calls; it keeps what it is given and draws nothing.
 */
package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Identity transform: chart values are used as pixel positions. */
public class Transformer {
    public MPPointD getPixelForValues(float x, float y) {
        return new MPPointD(x, y);
    }

    public float[] generateTransformedValuesLine(ILineDataSet data, float phaseX, float phaseY, int min, int max) {
        int count = Math.max(0, max - min + 1);
        float[] values = new float[count * 2];
        for (int j = 0; j < count; j++) {
            com.github.mikephil.charting.data.Entry e = data.getEntryForIndex(j + min);
            if (e != null) {
                values[j * 2] = e.getX();
                values[j * 2 + 1] = e.getY() * phaseY;
            }
        }
        return values;
    }

    public void pointValuesToPixel(float[] pts) {
    }
}
