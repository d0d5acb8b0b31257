/*
 * Bottom navigation button that inflates an icon and label into itself and carries a target class,
 * an optional Fragment and extra data for its owner to read. configure fills the views and records
 * the class, so it must run after construction, which already inflated the views. setSelfSelected
 * mirrors the selected state to the icon and label, and to the frame itself only while background
 * changes are enabled.
 */
package com.peltarel.fire.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import app.shared.ui.common.LayoutIds;
import app.shared.ui.common.ViewIdRes;

public class BottomButton extends FrameLayout {
    public ImageView icon;
    public TextView label;
    public String className;
    public Class<?> clazz;
    public Fragment targetFragment = null;
    public Object dataExtra;
    public boolean vgBgChangeable;

    public BottomButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public void configure(@DrawableRes int iconRes, @ColorRes int textColor, @StringRes int labelStringId, Class<?> clz) {
        setVisibility(VISIBLE);
        icon.setImageResource(iconRes);

        // A color state list lets the label color change with setSelected.
        label.setTextColor(getResources().getColorStateList(textColor));

        // Zero means no label, and the text view is hidden entirely.
        if (labelStringId != 0) {
            label.setText(labelStringId);
            label.setVisibility(VISIBLE);
        } else {
            label.setVisibility(GONE);
        }

        clazz = clz;
        // clz must be non-null; its name becomes the tag returned by getmTag.
        className = clazz.getName();
        // configure always re-enables background selection, so setVgBgChangeable(false) must come
        // after it to stick.
        vgBgChangeable = true;
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.bottom_button, this, true);
        icon = findViewById(ViewIdRes.icon);
        label = findViewById(ViewIdRes.label);
    }

    public Class<?> getClx() {
        return clazz;
    }

    public Object getDataExtra() {
        return dataExtra;
    }

    public Fragment getTargetFragment() {
        return targetFragment;
    }

    public String getmTag() {
        return className;
    }

    public void setTargetFragment(Fragment targetFragment) {
        this.targetFragment = targetFragment;
    }

    public void setSelfSelected(boolean selected) {
        if (vgBgChangeable) {
            super.setSelected(selected);
        }
        icon.setSelected(selected);
        label.setSelected(selected);
    }

    public void setVgBgChangeable(boolean vgBgChangeable) {
        this.vgBgChangeable = vgBgChangeable;
    }
}
