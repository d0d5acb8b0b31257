/*
 * Stand-in for MPAndroidChart's ILineDataSet (com.github.mikephil.charting), which no registry serves:
 * only the members this app calls; it keeps what it is given and draws nothing.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MPPointF;

public interface ILineDataSet {
    int getEntryCount();

    Entry getEntryForIndex(int index);

    Entry getEntryForXValue(float xValue, float closestToY);

    boolean isHighlightEnabled();

    YAxis.AxisDependency getAxisDependency();

    float getCircleRadius();

    float getCircleHoleRadius();

    boolean isDrawCirclesEnabled();

    boolean isDrawCircleHoleEnabled();

    int getCircleHoleColor();

    int getCircleColorCount();

    int getCircleColor(int index);

    int getColor();

    int getValueTextColor(int index);

    boolean isDrawIconsEnabled();

    MPPointF getIconsOffset();

    boolean isVisible();
}
