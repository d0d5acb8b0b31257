/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls, keeping what it is given so that a test can read it.
 */
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * Fill, circle radius, circle hole and dash settings are ignored here, and the circle color
 * follows setColor, while MPAndroidChart stores them and keeps a separate list of circle colors.
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private boolean drawCircles = true;
    private int color = 0xFF8CEAFF;
    private float lineWidth = 2.5f;
    private float valueTextSize = 17f;
    private int highLightColor = 0xFFBB73;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setFillFormatter(IFillFormatter formatter) {
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setCircleRadius(float radius) {
    }

    public void setDrawCircleHole(boolean enabled) {
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setFormLineWidth(float width) {
    }

    public void setFormLineDashEffect(DashPathEffect effect) {
    }

    public void setFormSize(float size) {
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
    }

    public void setDrawFilled(boolean filled) {
    }

    public void setFillColor(int color) {
    }

    @Override
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    @Override
    public void setColor(int color) {
        this.color = color;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    @Override
    public int getEntryCount() {
        return getValues().size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        List<Entry> values = getValues();
        return index >= 0 && index < values.size() ? values.get(index) : null;
    }

    @Override
    public Entry getEntryForXValue(float xValue, float closestToY) {
        // Only an entry with exactly this x is found, otherwise null, whereas MPAndroidChart
        // searches the sorted values and returns the closest entry.
        for (Entry e : getValues()) {
            if (e.getX() == xValue) {
                return e;
            }
        }
        return null;
    }

    @Override
    public boolean isHighlightEnabled() {
        return true;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return YAxis.AxisDependency.LEFT;
    }

    /**
     * Fixed at 4 whatever setCircleRadius was given, unlike MPAndroidChart, which stores the
     * radius.
     */
    @Override
    public float getCircleRadius() {
        return 4f;
    }

    @Override
    public float getCircleHoleRadius() {
        return 2f;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return true;
    }

    @Override
    public int getCircleHoleColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public int getCircleColorCount() {
        return 1;
    }

    @Override
    public int getCircleColor(int index) {
        return color;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public int getValueTextColor(int index) {
        return 0xFF000000;
    }

    @Override
    public boolean isDrawIconsEnabled() {
        return false;
    }

    @Override
    public MPPointF getIconsOffset() {
        return new MPPointF(0f, 0f);
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
