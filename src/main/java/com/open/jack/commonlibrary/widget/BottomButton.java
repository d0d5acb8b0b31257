/*
 * A frame-layout button that inflates an icon-and-label layout into itself and is then set up by
 * one of two config methods with an icon, a text color, an optional label and a class whose name
 * becomes its tag. Selection always reaches the icon and label, but reaches the frame itself only
 * while vgBgChangeable is true, and both config methods set that flag to true. The class, an
 * optional target fragment and an extra data object are kept only so callers can read them back.
 */
package com.open.jack.commonlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.resid.LayoutIds;
import app.resid.ViewIds;

public class BottomButton extends FrameLayout {
    public ImageView icon;
    public TextView label;
    public String tagName;
    public Class<?> clx;
    public Fragment targetFragment = null;
    public boolean vgBgChangeable;
    public Object dataExtra;
    public boolean selectable = false;

    public BottomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * A label id of 0 hides the label instead of showing text, and clx must not be null because
     * its name is read at once to become the tag.
     */
    public void setItemConfig(int iconResId, int textColor,
                              Integer stringLabelResId, Class<?> clx, boolean selectable) {

        if (icon != null) {
            icon.setImageResource(iconResId);
        }
        if (label != null) {
            label.setTextColor(getResources().getColorStateList(textColor));
            if (stringLabelResId != 0) {
                label.setText(stringLabelResId);
                label.setVisibility(View.VISIBLE);
            } else {
                label.setVisibility(View.GONE);
            }
        }
        this.clx = clx;
        tagName = this.clx.getName();
        vgBgChangeable = true;
        this.selectable = selectable;
    }

    /**
     * Unlike setItemConfig, a null text color leaves the label's current color in place, and a
     * null or 0 label id hides the label.
     */
    public void setItemConfigNullable(Class<?> clx, int iconResId, Integer textColor,
                              Integer stringLabelResId, boolean selectable) {
        if (icon != null) {
            icon.setImageResource(iconResId);
        }
        if (label != null) {
            if(textColor!=null){
                label.setTextColor(getResources().getColorStateList(textColor));
            }
            if (stringLabelResId != null&&stringLabelResId!=0) {
                label.setText(stringLabelResId);
                label.setVisibility(View.VISIBLE);
            } else {
                label.setVisibility(View.GONE);
            }
        }
        this.clx = clx;
        tagName = this.clx.getName();
        vgBgChangeable = true;
        this.selectable = selectable;
    }

    /**
     * Runs from the constructor, so icon and label are found before any config call; either stays
     * null if the inflated layout lacks that id, which is why every use checks them.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.bottomButton, this, true);
        icon = findViewById(ViewIds.icon);
        label = findViewById(ViewIds.label);
    }

    public Class<?> getClx() {
        return clx;
    }

    public Object getDataExtra() {
        return dataExtra;
    }

    public Fragment getTargetFragment() {
        return targetFragment;
    }

    /**
     * With vgBgChangeable false only the children show the selected state, so the frame's own
     * background stays as it is.
     */
    @Override
    public void setSelected(boolean selected) {
        if (vgBgChangeable) {
            super.setSelected(selected);
        }
        if (icon != null) {
            icon.setSelected(selected);
        }
        if (label != null) {
            label.setSelected(selected);
        }
    }

    /**
     * Returns the class name set by a config method instead of any tag set through setTag, and
     * null before either config method runs.
     */
    @Override
    public String getTag() {
        return tagName;
    }

    public void setTargetFragment(Fragment targetFragment) {
        this.targetFragment = targetFragment;
    }

    public void setVgBgChangeable(boolean vgBgChangeable) {
        this.vgBgChangeable = vgBgChangeable;
    }

}
