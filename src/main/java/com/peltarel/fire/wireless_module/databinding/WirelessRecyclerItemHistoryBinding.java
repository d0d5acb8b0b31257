/*
 * Declares the typed handle for a history row: eight public TextViews from the layout, the
 * WirelessHistoryBean being shown, and static inflate and bind helpers that resolve to
 * LayoutIds.wirelessRecyclerItemHistory. Filling the views from the bean is left to the concrete
 * subclass through setBean. A caller inflates a new row or binds an existing one, then hands over
 * the bean.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import d.j.a.ble.LayoutIds;

public abstract class WirelessRecyclerItemHistoryBinding extends ViewDataBinding {
    public final android.widget.TextView tvFcnt;
    public final android.widget.TextView tvModel;
    public final android.widget.TextView tvMsg;
    public final android.widget.TextView tvPsn;
    public final android.widget.TextView tvRSSI;
    public final android.widget.TextView tvSNR;
    public final android.widget.TextView tvStat;
    public final android.widget.TextView tvTime;
    /**
     * Set only through the subclass's setBean and returned unchanged by getBean. It is null before
     * the first bean arrives.
     */
    public com.peltarel.fire.wireless_module.model.json.WirelessHistoryBean mBean;

    public WirelessRecyclerItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvFcnt
        , android.widget.TextView tvModel
        , android.widget.TextView tvMsg
        , android.widget.TextView tvPsn
        , android.widget.TextView tvRSSI
        , android.widget.TextView tvSNR
        , android.widget.TextView tvStat
        , android.widget.TextView tvTime
    ) {
        // Each view reference is final and assigned once, so the binding belongs to a single
        // inflated row.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFcnt = tvFcnt;
        this.tvModel = tvModel;
        this.tvMsg = tvMsg;
        this.tvPsn = tvPsn;
        this.tvRSSI = tvRSSI;
        this.tvSNR = tvSNR;
        this.tvStat = tvStat;
        this.tvTime = tvTime;
    }
    public abstract void setBean(com.peltarel.fire.wireless_module.model.json.WirelessHistoryBean Bean);
    public com.peltarel.fire.wireless_module.model.json.WirelessHistoryBean getBean() {
        return mBean;
    }
    /**
     * Uses the default component from DataBindingUtil and forwards to the overload that takes it
     * explicitly.
     */
    public static WirelessRecyclerItemHistoryBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WirelessRecyclerItemHistoryBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // With no parent and no attaching, the returned row stands alone until the caller adds it
        // somewhere.
        return ((WirelessRecyclerItemHistoryBinding)inflateInternal(inflater, LayoutIds.wirelessRecyclerItemHistory, null, false, component));
    }
    public static WirelessRecyclerItemHistoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WirelessRecyclerItemHistoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, Object component) {
        // A supplied parent gives the row its layout parameters. attachToParent controls whether
        // it is also added now.
        return ((WirelessRecyclerItemHistoryBinding)inflateInternal(inflater, LayoutIds.wirelessRecyclerItemHistory, parent, attachToParent, component));
    }
    public static WirelessRecyclerItemHistoryBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WirelessRecyclerItemHistoryBinding bind(android.view.View view, Object component) {
        // Expects a view inflated from the history layout and casts the binding registered for
        // that layout id.
        return (WirelessRecyclerItemHistoryBinding)bind(component, view, LayoutIds.wirelessRecyclerItemHistory);
    }
}
