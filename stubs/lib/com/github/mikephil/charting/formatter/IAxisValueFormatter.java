/*
 * Stand-in for MPAndroidChart's IAxisValueFormatter (com.github.mikephil.charting), which no registry serves:
 * only the members this app calls; it keeps what it is given and draws nothing.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
