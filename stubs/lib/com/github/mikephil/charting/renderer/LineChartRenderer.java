/*
 * Stand-in for MPAndroidChart's LineChartRenderer (com.github.mikephil.charting), which no registry serves:
 * only the members this app calls; it keeps what it is given and draws nothing.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {
    protected LineDataProvider mChart;
    protected Paint mCirclePaintInner = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected XBounds mXBounds = new XBounds();

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
    }

    @Override
    public void drawValues(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
    }

    protected void drawCircles(Canvas c) {
    }

    protected boolean shouldDrawValues(ILineDataSet set) {
        return set.isVisible();
    }

    /**
     * Only a null entry is out of bounds here; MPAndroidChart also tests the entry's index against
     * the visible range.
     */
    protected boolean isInBoundsX(Entry e, ILineDataSet set) {
        return e != null;
    }

    protected void drawHighlightLines(Canvas c, float x, float y, ILineDataSet set) {
    }

    /** The visible entry range of a data set. */
    public class XBounds {
        public int min;
        public int max;
        public int range;

        /**
         * Spans every entry, from 0 to count-1, where MPAndroidChart uses only the visible X
         * range.
         */
        public void set(LineDataProvider chart, ILineDataSet dataSet) {
            min = 0;
            max = Math.max(0, dataSet.getEntryCount() - 1);
            range = max - min;
        }
    }
}
