/*
 * Abstract binding for a row layout with a title TextView and a SwitchCompat, holding four
 * bindable values: a MutableLiveData<Boolean> for the checked state, a title, a title color and a
 * divider flag. Each value has a public field and a getter, while its setter is left abstract. The
 * static inflate and bind methods create instances against
 * LayoutIds.COMPONENT_INCLUDE_DIVIDER_TITLE_SWITCH, and the shorter overloads pass
 * DataBindingUtil's default component.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.login.LayoutIds;

public abstract class ComponentIncludeDividerTitleSwitchBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.SwitchCompat switchButton;
    public final android.widget.TextView tvTitle;
    /**
     * Holds the live data object itself rather than a Boolean; CommonFragmentMeBindingImpl passes
     * its swLog here through setChecked.
     */
    public MutableLiveData<Boolean> mChecked;
    public String mTitle;
    public Integer mTitleColor;
    public Boolean mVisibleDivider;
    /**
     * The switch and title views come from the subclass's bindings array and are fixed after
     * construction.
     */
    public ComponentIncludeDividerTitleSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.SwitchCompat switchButton, android.widget.TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchButton = switchButton;
        this.tvTitle = tvTitle;
    }
    /**
     * The setters are abstract and the getters return the stored fields, which may be null.
     */
    public abstract void setChecked(MutableLiveData<Boolean> Checked);
    public MutableLiveData<Boolean> getChecked() {
        return mChecked;
    }
    public abstract void setTitle(String Title);
    public String getTitle() {
        return mTitle;
    }
    public abstract void setTitleColor(Integer TitleColor);
    public Integer getTitleColor() {
        return mTitleColor;
    }
    public abstract void setVisibleDivider(Boolean VisibleDivider);
    public Boolean getVisibleDivider() {
        return mVisibleDivider;
    }
    /**
     * With attachToRoot true the inflated row is added to root; with false, root only supplies the
     * layout parameters.
     */
    public static ComponentIncludeDividerTitleSwitchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ComponentIncludeDividerTitleSwitchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ComponentIncludeDividerTitleSwitchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ComponentIncludeDividerTitleSwitchBinding>inflateInternal(inflater, LayoutIds.COMPONENT_INCLUDE_DIVIDER_TITLE_SWITCH, root, attachToRoot, component);
    }
    @Deprecated
    public static ComponentIncludeDividerTitleSwitchBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is passed, so the row is neither attached nor given parent layout parameters.
        return ViewDataBinding.<ComponentIncludeDividerTitleSwitchBinding>inflateInternal(inflater, LayoutIds.COMPONENT_INCLUDE_DIVIDER_TITLE_SWITCH, null, false, component);
    }
    public static ComponentIncludeDividerTitleSwitchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ComponentIncludeDividerTitleSwitchBinding bind(View view, Object component) {
        // Wraps a view that was already inflated from this layout and casts the result to this
        // type.
        return (ComponentIncludeDividerTitleSwitchBinding) ViewDataBinding.bind(component, view, LayoutIds.COMPONENT_INCLUDE_DIVIDER_TITLE_SWITCH);
    }
}
