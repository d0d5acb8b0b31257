/*
 * Stand-in for the WheelView widget (com.contrarywind.view.WheelView), which no registry serves:
 * only what this app uses, a view that layouts can name. The time picker's wheels are of this type.
 * A wheel keeps its adapter and current item; setCurrentItem reports the choice to the listener.
 */
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private int currentItem;

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = 0;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        currentItem = index;
        if (listener != null) {
            listener.onItemSelected(index);
        }
    }

    /** How the divider lines are drawn. */
    public enum DividerType {
        FILL, WRAP, CIRCLE
    }
}
