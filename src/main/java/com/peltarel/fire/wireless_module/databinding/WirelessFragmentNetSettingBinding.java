/*
 * Typed handle for the network-setting layout. It exposes one included title-and-arrow row as
 * includeMac and holds a click-handler variable in mListener. Subclasses must implement
 * setListener so that storing the handler also marks the binding dirty and notifies observers.
 * getListener simply returns the stored field. The static inflate and bind overloads supply the
 * default component when none is given, and they all resolve to this layout's id through
 * inflateInternal or ViewDataBinding.bind.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.fire.modules.ble.LayoutIds;

public abstract class WirelessFragmentNetSettingBinding extends ViewDataBinding {
    @NonNull
    public final com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextRightArrowBinding includeMac;
    @Bindable
    public com.peltarel.fire.wireless_module.home.functions.system.network.WirelessNetSettingFragment.NetSettingClickHandler mListener;


    public WirelessFragmentNetSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextRightArrowBinding includeMac
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // includeMac is the child binding of the included row, not a plain view. Its own title and
        // click wiring are set by the concrete binding.
        this.includeMac = includeMac;
    }
    /**
     * Implementations are expected to store the handler and request a rebind, as the concrete
     * binding does.
     */
    public abstract void setListener(@Nullable com.peltarel.fire.wireless_module.home.functions.system.network.WirelessNetSettingFragment.NetSettingClickHandler listener);
    @Nullable
    public com.peltarel.fire.wireless_module.home.functions.system.network.WirelessNetSettingFragment.NetSettingClickHandler getListener() {
        return mListener;
    }

    @NonNull
    public static WirelessFragmentNetSettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static WirelessFragmentNetSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WirelessFragmentNetSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout; with attachToRoot false, root only provides layout parameters.
        return ViewDataBinding.<WirelessFragmentNetSettingBinding>inflateInternal(inflater, LayoutIds.wireless_fragment_net_setting, root, attachToRoot, component);
    }    
    @NonNull
    @Deprecated
    public static WirelessFragmentNetSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WirelessFragmentNetSettingBinding>inflateInternal(inflater, LayoutIds.wireless_fragment_net_setting, null, false, component);
    }
    @NonNull
    public static WirelessFragmentNetSettingBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WirelessFragmentNetSettingBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Returns the binding attached to a view already inflated from the network-setting layout.
        return (WirelessFragmentNetSettingBinding) ViewDataBinding.bind(component, view, LayoutIds.wireless_fragment_net_setting);
    }
}
