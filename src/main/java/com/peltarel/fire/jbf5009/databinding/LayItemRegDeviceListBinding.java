package com.peltarel.fire.jbf5009.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.LayoutIds;

/**
 * Binding for one row of the registered-device list: the device type, the number of devices and
 * their addresses, each set by the adapter.
 */
public abstract class LayItemRegDeviceListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvAddr;

    @NonNull
    public final android.widget.TextView tvDevType;

    @NonNull
    public final android.widget.TextView tvNum;

    protected LayItemRegDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvAddr
        , android.widget.TextView tvDevType
        , android.widget.TextView tvNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAddr = tvAddr;
        this.tvDevType = tvDevType;
        this.tvNum = tvNum;
    }

    @NonNull
    public static LayItemRegDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LayItemRegDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayItemRegDeviceListBinding>inflateInternal(inflater, LayoutIds.lay_item_reg_device_list, root, attachToRoot, component);
    }

    @NonNull
    public static LayItemRegDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LayItemRegDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayItemRegDeviceListBinding>inflateInternal(inflater, LayoutIds.lay_item_reg_device_list, null, false, component);
    }

    public static LayItemRegDeviceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static LayItemRegDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayItemRegDeviceListBinding)bind(component, view, LayoutIds.lay_item_reg_device_list);
    }
}
