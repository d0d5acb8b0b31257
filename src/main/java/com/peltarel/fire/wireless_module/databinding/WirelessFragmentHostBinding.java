/*
 * Declares the typed binding for the wireless_fragment_host layout, which exposes one included
 * child binding, includeHost, and a bindable WirelessHost bean. Static factories inflate the
 * layout or bind an existing view, filling in DataBindingUtil's default component when none is
 * given. The concrete subclass implements setBean and decides how the bean reaches the child.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.View;

import com.peltarel.fire.wireless_module.model.json.WirelessHost;

public abstract class WirelessFragmentHostBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleEditTextBinding includeHost;
    /**
     * The subclass copies this bean's host name into includeHost's content. A null bean leaves
     * that content null.
     */
    @androidx.databinding.Bindable
    public WirelessHost mBean;
    public WirelessFragmentHostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleEditTextBinding includeHost
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // includeHost is the child binding of the included component, not a plain View, so its own
        // setters and binding pass apply to it.
        this.includeHost = includeHost;
    }
    public abstract void setBean(@androidx.annotation.Nullable WirelessHost Bean);
    @androidx.annotation.Nullable
    public WirelessHost getBean() {
        return mBean;
    }
    @androidx.annotation.NonNull
    public static WirelessFragmentHostBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static WirelessFragmentHostBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // With attachToRoot true the inflated view is added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.peltarel.fire.wireless_module.LayoutIds.wireless_fragment_host, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static WirelessFragmentHostBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static WirelessFragmentHostBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Always inflates detached, with a null root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.peltarel.fire.wireless_module.LayoutIds.wireless_fragment_host, null, false, component);
    }
    public static WirelessFragmentHostBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WirelessFragmentHostBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
        // The cast holds only for a view inflated from wireless_fragment_host.
        return (WirelessFragmentHostBinding)bind(component, view, com.peltarel.fire.wireless_module.LayoutIds.wireless_fragment_host);
    }
}
