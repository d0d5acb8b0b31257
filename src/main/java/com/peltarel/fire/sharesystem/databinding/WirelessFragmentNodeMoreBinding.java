/*
 * Declares the binding type for the wireless_fragment_node_more layout, exposing its RecyclerView
 * and holding one WirelessTopoDeviceMore variable whose setter subclasses implement. Every static
 * inflate and bind method ends in ViewDataBinding.inflateInternal or bind with that layout id. The
 * shorter overloads supply DataBindingUtil's default component to the deprecated ones that take a
 * component.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessTopoDeviceMore;

public abstract class WirelessFragmentNodeMoreBinding extends ViewDataBinding {

    // views
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    public WirelessTopoDeviceMore mBean;

    public WirelessFragmentNodeMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    /**
     * Implementations store the bean and schedule a rebind, so the screen is refreshed from the
     * new value.
     */
    public abstract void setBean(@Nullable WirelessTopoDeviceMore bean);
    public @Nullable WirelessTopoDeviceMore getBean() {
        return mBean;
    }

    @NonNull
    public static WirelessFragmentNodeMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WirelessFragmentNodeMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WirelessFragmentNodeMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WirelessFragmentNodeMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WirelessFragmentNodeMoreBinding>inflateInternal(inflater, com.peltarel.fire.sharesystem.R.layout.wireless_fragment_node_more, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static WirelessFragmentNodeMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This equals the four-argument form with no parent and attachToRoot false, so the
        // inflated root gets no layout params from a parent.
        return ViewDataBinding.<WirelessFragmentNodeMoreBinding>inflateInternal(inflater, com.peltarel.fire.sharesystem.R.layout.wireless_fragment_node_more, null, false, component);
    }
    @Deprecated
    @NonNull
    public static WirelessFragmentNodeMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated wireless_fragment_node_more layout,
        // because the result is cast to this binding type.
        return (WirelessFragmentNodeMoreBinding)bind(component, view, com.peltarel.fire.sharesystem.R.layout.wireless_fragment_node_more);
    }
}
