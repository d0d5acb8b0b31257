/*
 * Stand-in for Android-PickerView's WheelTime (com.bigkoo.pickerview), which no registry serves: only
 * what this app uses; it keeps the settings and the date it is given, and shows no wheels.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.contrarywind.view.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class WheelTime {
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private final View view;
    private ISelectTimeCallback mSelectChangeCallback;
    private int year;
    private int month;
    private int day;

    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        this.view = view;
    }

    public void setSelectChangeCallback(ISelectTimeCallback callback) {
        mSelectChangeCallback = callback;
    }

    public void setRangDate(Calendar startDate, Calendar endDate) {
    }

    /** month is zero-based, as in Calendar. */
    public void setPicker(int year, int month, int day, int h, int m, int s) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setLabels(String label_year, String label_month, String label_day, String label_hours, String label_mins, String label_seconds) {
    }

    public void setTextXOffset(int x_offset_year, int x_offset_month, int x_offset_day, int x_offset_hours, int x_offset_minutes, int x_offset_seconds) {
    }

    public void setAlphaGradient(boolean isAlphaGradient) {
    }

    public void setItemsVisible(int itemsVisibleCount) {
    }

    public void setCyclic(boolean cyclic) {
    }

    public void setDividerColor(int dividerColor) {
    }

    public void setDividerType(WheelView.DividerType dividerType) {
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
    }

    public void setTextColorOut(int textColorOut) {
    }

    public void setTextColorCenter(int textColorCenter) {
    }

    public void isCenterLabel(boolean isCenterLabel) {
    }

    /** The picked date as "yyyy-M-d". */
    public String getTime() {
        return year + "-" + (month + 1) + "-" + day;
    }
}
