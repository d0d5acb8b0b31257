/*
 * Stand-in for Android-PickerView's PickerOptions (com.bigkoo.pickerview), which no registry serves: only
 * what this app uses; it keeps the settings and the date it is given, and shows no wheels.
 */
package com.bigkoo.pickerview.configure;

import android.view.Gravity;

import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar startDate;
    public Calendar endDate;
    public boolean cyclic = false;
    public String label_year;
    public String label_month;
    public String label_day;
    public int x_offset_month;
    public int textGravity = Gravity.CENTER;
    public int textSizeContent = 18;
    public int itemsVisibleCount = 9;
    public int dividerColor = 0xFFd5d5d5;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public float lineSpacingMultiplier = 1.6f;
    public int textColorOut = 0xFFa8a8a8;
    public int textColorCenter = 0xFF2a2a2a;
    public boolean isCenterLabel = false;

    public PickerOptions(int buildType) {
    }
}
