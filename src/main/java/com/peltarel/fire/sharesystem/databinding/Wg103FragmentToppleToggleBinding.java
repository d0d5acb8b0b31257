/*
 * Declares the binding for the wg103_fragment_topple_toggle layout: an included
 * divider-title-switch binding, its enclosing LinearLayout, and two variables, a
 * WirelessDropenBean and a MutableLiveData<Boolean> for the switch state. Getters return the
 * stored fields and setters are left to the subclass. The inflate and bind factories fill in the
 * default component or a null parent before reaching inflateInternal or bind with the layout id.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login.LayoutIds;

public abstract class Wg103FragmentToppleToggleBinding extends ViewDataBinding {

    /**
     * Child binding for the switch row; the subclass drives its checked state from
     * mSwDropenLiveData.
     */
    public final com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleSwitchBinding includeSwitch;
    public final android.widget.LinearLayout lay1;
    public com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessDropenBean mBean;
    /**
     * The LiveData itself is kept here, not its value; the subclass observes it to rebind on
     * change.
     */
    public androidx.lifecycle.MutableLiveData<Boolean> mSwDropenLiveData;

    public Wg103FragmentToppleToggleBinding(Object _bindingComponent, View _root,
      int _localFieldCount,   com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleSwitchBinding includeSwitch
    ,   android.widget.LinearLayout lay1
) {
        // The local field count sizes the table of observed fields; the subclass passes 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.includeSwitch = includeSwitch;
        this.lay1 = lay1;
    }
    public com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessDropenBean getBean() {
        return mBean;
    }
    public androidx.lifecycle.MutableLiveData<Boolean> getSwDropenLiveData() {
        return mSwDropenLiveData;
    }
    public abstract void setBean(com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessDropenBean Bean);
    public abstract void setSwDropenLiveData(androidx.lifecycle.MutableLiveData<Boolean> SwDropenLiveData);
    public static Wg103FragmentToppleToggleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static Wg103FragmentToppleToggleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
     @Deprecated
    public static Wg103FragmentToppleToggleBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attach false yields a tree that is not attached to any parent.
        return inflate(inflater, (ViewGroup)null, false, component);
    }
     @Deprecated
    public static Wg103FragmentToppleToggleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the layout id producing a binding of this type.
        return (Wg103FragmentToppleToggleBinding)inflateInternal(inflater, LayoutIds.wg103_fragment_topple_toggle, root, attachToRoot, component);
    }
    public static Wg103FragmentToppleToggleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
     @Deprecated
    public static Wg103FragmentToppleToggleBinding bind(View view, Object component) {
        return (Wg103FragmentToppleToggleBinding)bind(component, view, LayoutIds.wg103_fragment_topple_toggle);
    }
}
