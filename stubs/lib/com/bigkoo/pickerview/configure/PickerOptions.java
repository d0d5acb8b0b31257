/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: the time
 * picker's settings, only the fields this app reads or writes, with the library's defaults.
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
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isCenterLabel = false;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public int itemsVisibleCount = 9;

    public PickerOptions(int buildType) {
    }
}
