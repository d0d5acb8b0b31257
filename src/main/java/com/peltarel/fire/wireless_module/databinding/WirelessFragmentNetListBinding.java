/*
 * Typed handle for the network-list layout, exposing its RecyclerView and its discovered-equipment
 * title TextView as final public fields. The static inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to their component-taking forms. Those forms inflate
 * through inflateInternal with this layout's id. bind attaches to a view that was already
 * inflated, using the same id and casting the result to this type.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.fire.modules.ble.LayoutIds;

public abstract class WirelessFragmentNetListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvDiscoveredEquipmentTitle;


    public WirelessFragmentNetListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvDiscoveredEquipmentTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both views are set once here and never change for the life of the binding.
        this.recyclerView = recyclerView;
        this.tvDiscoveredEquipmentTitle = tvDiscoveredEquipmentTitle;
    }

    @NonNull
    public static WirelessFragmentNetListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static WirelessFragmentNetListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root is used only for layout parameters and the caller must add
        // the returned root itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WirelessFragmentNetListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WirelessFragmentNetListBinding>inflateInternal(inflater, LayoutIds.wireless_fragment_net_list, root, attachToRoot, component);
    }    
    @NonNull
    @Deprecated
    public static WirelessFragmentNetListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view starts without container layout parameters.
        return ViewDataBinding.<WirelessFragmentNetListBinding>inflateInternal(inflater, LayoutIds.wireless_fragment_net_list, null, false, component);
    }
    @NonNull
    public static WirelessFragmentNetListBinding bind(@NonNull android.view.View view) {
        // Use this for a view already inflated from the network-list layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WirelessFragmentNetListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (WirelessFragmentNetListBinding) ViewDataBinding.bind(component, view, LayoutIds.wireless_fragment_net_list);
    }
}
