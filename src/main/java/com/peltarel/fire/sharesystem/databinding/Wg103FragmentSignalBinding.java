/*
 * Declares the binding for the wg103_fragment_signal layout: a public BarChart view, a
 * WirelessHost bean slot and static factories. Every inflate overload supplies the default
 * component and, where missing, a null parent with no attach, then reaches inflateInternal with
 * the layout id. Both bind variants reach bind with the same id.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login.LayoutIds;

public abstract class Wg103FragmentSignalBinding extends ViewDataBinding {

    public final com.github.mikephil.charting.charts.BarChart barChart;
    /**
     * Written by the subclass's setBean and read back by getBean.
     */
    public com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessHost mBean;

    public Wg103FragmentSignalBinding(Object _bindingComponent, View _root,
      int _localFieldCount,   com.github.mikephil.charting.charts.BarChart barChart
) {
        // The local field count tells the base class how many observed fields to track; the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.barChart = barChart;
    }
    public com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessHost getBean() {
        return mBean;
    }
    public abstract void setBean(com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessHost Bean);
    public static Wg103FragmentSignalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static Wg103FragmentSignalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
     @Deprecated
    public static Wg103FragmentSignalBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attach false yields a tree that is not attached to any parent.
        return inflate(inflater, (ViewGroup)null, false, component);
    }
     @Deprecated
    public static Wg103FragmentSignalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the layout id producing a binding of this type.
        return (Wg103FragmentSignalBinding)inflateInternal(inflater, LayoutIds.wg103_fragment_signal, root, attachToRoot, component);
    }
    public static Wg103FragmentSignalBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
     @Deprecated
    public static Wg103FragmentSignalBinding bind(View view, Object component) {
        // The view is expected to be the root of an inflated wg103_fragment_signal layout.
        return (Wg103FragmentSignalBinding)bind(component, view, LayoutIds.wg103_fragment_signal);
    }
}
