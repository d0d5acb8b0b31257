/*
 * Typed handle for the multi-remark layout, exposing its export and import TextViews as public
 * final fields set once in the constructor. The static factories either inflate the layout or
 * attach to a view that is already inflated. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and delegates to its component-taking counterpart. Those
 * counterparts reach inflateInternal or ViewDataBinding.bind with this layout's id, so that id
 * appears in three places.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.fire.modules.ble.LayoutIds;

public abstract class WirelessFragmentMultiRemarkBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnMultiExport;
    @NonNull
    public final android.widget.TextView btnMultiImport;


    public WirelessFragmentMultiRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnMultiExport, android.widget.TextView btnMultiImport
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both fields are final and assigned once, so they always name the views mapped when the
        // binding was built.
        this.btnMultiExport = btnMultiExport;
        this.btnMultiImport = btnMultiImport;
    }

    @NonNull
    public static WirelessFragmentMultiRemarkBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static WirelessFragmentMultiRemarkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WirelessFragmentMultiRemarkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WirelessFragmentMultiRemarkBinding>inflateInternal(inflater, LayoutIds.wireless_fragment_multi_remark, root, attachToRoot, component);
    }    
    @NonNull
    @Deprecated
    public static WirelessFragmentMultiRemarkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the root view gets no layout parameters from a
        // container.
        return ViewDataBinding.<WirelessFragmentMultiRemarkBinding>inflateInternal(inflater, LayoutIds.wireless_fragment_multi_remark, null, false, component);
    }
    @NonNull
    public static WirelessFragmentMultiRemarkBinding bind(@NonNull android.view.View view) {
        // Use this for a view already inflated from the multi-remark layout, such as one a
        // fragment inflated itself.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WirelessFragmentMultiRemarkBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (WirelessFragmentMultiRemarkBinding) ViewDataBinding.bind(component, view, LayoutIds.wireless_fragment_multi_remark);
    }
}
