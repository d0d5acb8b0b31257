/*
 * Stand-in for MPAndroidChart's OnChartValueSelectedListener (com.github.mikephil.charting), which no registry serves:
 * only the members this app calls; it keeps what it is given and draws nothing.
 */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
