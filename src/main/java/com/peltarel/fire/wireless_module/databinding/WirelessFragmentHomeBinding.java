/*
 * Declares the typed binding for the wireless_fragment_home layout. It exposes an add button and a
 * recycler view, holds a bindable listener, and offers static factories that either inflate the
 * layout or wrap a view already inflated from it. Each factory without a component argument fills
 * in DataBindingUtil's default component and delegates to the matching overload. That overload
 * passes the layout id to the ViewDataBinding helpers. The concrete subclass supplies setListener.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.View;

public abstract class WirelessFragmentHomeBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.TextView btnAddModel;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * The subclass's click callback reads this field at the moment of a click. Set it through
     * setListener, not by writing the field, so the binding is marked dirty and property observers
     * are notified.
     */
    @androidx.databinding.Bindable
    public com.peltarel.fire.wireless_module.home.WirelessHomeFragment.BleListListener mListener;
    public WirelessFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnAddModel
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        // _localFieldCount is the number of observable fields the subclass tracks; the home
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddModel = btnAddModel;
        this.recyclerView = recyclerView;
    }
    public abstract void setListener(@androidx.annotation.Nullable com.peltarel.fire.wireless_module.home.WirelessHomeFragment.BleListListener Listener);
    @androidx.annotation.Nullable
    public com.peltarel.fire.wireless_module.home.WirelessHomeFragment.BleListListener getListener() {
        return mListener;
    }
    @androidx.annotation.NonNull
    public static WirelessFragmentHomeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static WirelessFragmentHomeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. With a null root the view
        // gets no parent layout params.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.peltarel.fire.wireless_module.LayoutIds.wireless_fragment_home, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static WirelessFragmentHomeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static WirelessFragmentHomeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // This overload always inflates detached, with a null root and attachToRoot false.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.peltarel.fire.wireless_module.LayoutIds.wireless_fragment_home, null, false, component);
    }
    public static WirelessFragmentHomeBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WirelessFragmentHomeBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
        // The cast holds only when the view was inflated from wireless_fragment_home.
        return (WirelessFragmentHomeBinding)bind(component, view, com.peltarel.fire.wireless_module.LayoutIds.wireless_fragment_home);
    }
}
