/*
 * Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting), which no registry serves:
 * only the members this app calls; it keeps what it is given and draws nothing.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    private List<Entry> mValues;
    private final String mLabel;
    private boolean mDrawValues = true;
    private boolean mDrawCircles = true;
    private int mColor = 0xFF8CEAFF;
    private float mLineWidth = 2.5f;
    private float mValueTextSize = 17f;
    private int mHighLightColor = 0xFFBB73;

    public LineDataSet(List<Entry> yVals, String label) {
        mValues = yVals == null ? new ArrayList<>() : yVals;
        mLabel = label;
    }

    public List<Entry> getValues() {
        return mValues;
    }

    public void setValues(List<Entry> values) {
        mValues = values;
    }

    public String getLabel() {
        return mLabel;
    }

    public void notifyDataSetChanged() {
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    public int getHighLightColor() {
        return mHighLightColor;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return index >= 0 && index < mValues.size() ? mValues.get(index) : null;
    }

    @Override
    public Entry getEntryForXValue(float xValue, float closestToY) {
        for (Entry e : mValues) {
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
        return mDrawCircles;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return true;
    }

    @Override
    public int getCircleColorCount() {
        return 1;
    }

    @Override
    public int getCircleColor(int index) {
        return mColor;
    }

    @Override
    public int getColor() {
        return mColor;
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
