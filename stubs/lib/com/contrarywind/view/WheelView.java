/*
 * Stand-in for the WheelView widget (com.contrarywind.view.WheelView), which no registry serves:
 * only what this app uses, a view that layouts can name. The time picker's wheels are of this type.
 */
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {
    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }
}
