/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: the date and
 * time wheels of a picker. It keeps the selected date (setPicker, month 0-based as in the
 * library) and the settings it is given; its wheels are the bare WheelView stand-ins, so nothing
 * on screen changes the selection.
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
    private final boolean[] type;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;
    private Calendar startDate;
    private Calendar endDate;
    private ISelectTimeCallback selectChangeCallback;

    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        this.view = view;
        this.type = type;
    }

    public void setPicker(int year, int month, int day, int h, int m, int s) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = h;
        this.minute = m;
        this.second = s;
    }

    public void setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void setSelectChangeCallback(ISelectTimeCallback callback) {
        this.selectChangeCallback = callback;
    }

    /** The selection as "year-month-day hour:minute:second", month counted from 1, unpadded. */
    public String getTime() {
        return year + "-" + (month + 1) + "-" + day + " " + hour + ":" + minute + ":" + second;
    }

    public void setLabels(String year, String month, String day, String hours, String minutes, String seconds) {
    }

    public void setTextXOffset(int year, int month, int day, int hours, int minutes, int seconds) {
    }

    public void setAlphaGradient(boolean alphaGradient) {
    }

    public void setItemsVisible(int count) {
    }

    public void setCyclic(boolean cyclic) {
    }

    public void setDividerColor(int color) {
    }

    public void setDividerType(WheelView.DividerType type) {
    }

    public void setLineSpacingMultiplier(float multiplier) {
    }

    public void setTextColorOut(int color) {
    }

    public void setTextColorCenter(int color) {
    }

    public void isCenterLabel(boolean centerLabel) {
    }
}
