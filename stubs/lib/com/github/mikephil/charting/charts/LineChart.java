/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls, keeping what it is given (data, highlights, marker) for the app and the
 * tests to read; it draws nothing.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChart extends Chart<LineData> implements LineDataProvider {
    private final ChartAnimator mAnimator = new ChartAnimator();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Transformer mTransformer = new Transformer();
    private IMarker mMarker;
    private Highlight[] mIndicesToHighlight;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setMaxVisibleValueCount(int count) {
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
    }

    public void setRenderer(DataRenderer renderer) {
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    @Override
    public LineData getLineData() {
        return getData();
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return mTransformer;
    }

    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    /** As in MPAndroidChart: the data object stays, its data sets are removed. */
    public void clearValues() {
        if (getData() != null) {
            getData().clearValues();
        }
    }

    /** As in MPAndroidChart: drops the data and the highlights. */
    public void clear() {
        setData(null);
        mIndicesToHighlight = null;
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
    }
}
