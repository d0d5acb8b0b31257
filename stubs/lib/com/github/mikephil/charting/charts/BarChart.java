/*
 * Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting), which no registry
 * serves: only what this app uses, a view that layouts can name.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BarChart extends View {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
