package com.peltarel.fire.jbf5009.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.LayoutIds;

/**
 * Binding for one alarm row: the JBFAlarmBean variable fills its time, device type, address and
 * remark.
 */
public abstract class RecyclerItemAlarmBinding extends ViewDataBinding {

    @Bindable
    protected com.peltarel.fire.jbf5009.model.JBFAlarmBean mBean;

    protected RecyclerItemAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setBean(@Nullable com.peltarel.fire.jbf5009.model.JBFAlarmBean bean);

    @Nullable
    public com.peltarel.fire.jbf5009.model.JBFAlarmBean getBean() {
        return mBean;
    }

    @NonNull
    public static RecyclerItemAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static RecyclerItemAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecyclerItemAlarmBinding>inflateInternal(inflater, LayoutIds.recycler_item_alarm, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerItemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static RecyclerItemAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RecyclerItemAlarmBinding>inflateInternal(inflater, LayoutIds.recycler_item_alarm, null, false, component);
    }

    public static RecyclerItemAlarmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static RecyclerItemAlarmBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecyclerItemAlarmBinding)bind(component, view, LayoutIds.recycler_item_alarm);
    }
}
