/*
 * Declares the typed handle for a scan-result row: an ImageView and two TextViews from the layout,
 * the WirelessDevice being shown, and static inflate and bind helpers tied to
 * LayoutIds.wirelessRecyclerItemScanNet. The concrete subclass's setBean defines how the device
 * reaches the views.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import d.j.a.ble.LayoutIds;

public abstract class WirelessRecyclerItemScanNetBinding extends ViewDataBinding {
    public final android.widget.ImageView imageSignal;
    public final android.widget.TextView tvPsn;
    public final android.widget.TextView tvType;
    /**
     * Assigned by the subclass's setBean. getBean returns it as it is, null before any bean is
     * set.
     */
    public com.peltarel.fire.wireless_module.model.json.WirelessDevice mBean;

    public WirelessRecyclerItemScanNetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageSignal
        , android.widget.TextView tvPsn
        , android.widget.TextView tvType
    ) {
        // The view fields are final and assigned once, binding this object to one inflated row.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageSignal = imageSignal;
        this.tvPsn = tvPsn;
        this.tvType = tvType;
    }
    /**
     * Callers pass the device here after inflate or bind.
     */
    public abstract void setBean(com.peltarel.fire.wireless_module.model.json.WirelessDevice Bean);
    public com.peltarel.fire.wireless_module.model.json.WirelessDevice getBean() {
        return mBean;
    }
    public static WirelessRecyclerItemScanNetBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WirelessRecyclerItemScanNetBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // Inflates without a parent and without attaching, leaving placement to the caller.
        return ((WirelessRecyclerItemScanNetBinding)inflateInternal(inflater, LayoutIds.wirelessRecyclerItemScanNet, null, false, component));
    }
    public static WirelessRecyclerItemScanNetBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WirelessRecyclerItemScanNetBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, Object component) {
        // The parent supplies layout parameters. attachToParent decides whether the row is added
        // to it immediately.
        return ((WirelessRecyclerItemScanNetBinding)inflateInternal(inflater, LayoutIds.wirelessRecyclerItemScanNet, parent, attachToParent, component));
    }
    public static WirelessRecyclerItemScanNetBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WirelessRecyclerItemScanNetBinding bind(android.view.View view, Object component) {
        // Expects a view inflated from the scan-result layout. The cast relies on the binding
        // registered for that layout id.
        return (WirelessRecyclerItemScanNetBinding)bind(component, view, LayoutIds.wirelessRecyclerItemScanNet);
    }
}
