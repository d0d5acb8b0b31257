/*
 * Declares the typed handle for an event row: nine public TextViews taken from the layout, the
 * WirelessEventBean currently shown, and static inflate and bind entry points that all use
 * LayoutIds.wirelessRecyclerItemEvent. The concrete subclass decides how the bean fills the views.
 * A caller obtains an instance through inflate for a new row or through bind for a view already
 * inflated from this layout, then passes data with setBean.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import d.j.a.ble.LayoutIds;

public abstract class WirelessRecyclerItemEventBinding extends ViewDataBinding {
    public final android.widget.TextView tvDeviceNo;
    public final android.widget.TextView tvEvent;
    public final android.widget.TextView tvFcnt;
    public final android.widget.TextView tvMsg;
    public final android.widget.TextView tvPsn;
    public final android.widget.TextView tvRSSI;
    public final android.widget.TextView tvSNR;
    public final android.widget.TextView tvStat;
    public final android.widget.TextView tvTime;
    /**
     * Assigned only by the subclass's setBean. getBean returns it unchanged, so it is null until a
     * bean is set.
     */
    public com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessEventBean mBean;

    public WirelessRecyclerItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvDeviceNo
        , android.widget.TextView tvEvent
        , android.widget.TextView tvFcnt
        , android.widget.TextView tvMsg
        , android.widget.TextView tvPsn
        , android.widget.TextView tvRSSI
        , android.widget.TextView tvSNR
        , android.widget.TextView tvStat
        , android.widget.TextView tvTime
    ) {
        // The views are final and set once here, so each binding stays tied to one inflated row
        // for its whole life.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDeviceNo = tvDeviceNo;
        this.tvEvent = tvEvent;
        this.tvFcnt = tvFcnt;
        this.tvMsg = tvMsg;
        this.tvPsn = tvPsn;
        this.tvRSSI = tvRSSI;
        this.tvSNR = tvSNR;
        this.tvStat = tvStat;
        this.tvTime = tvTime;
    }
    public abstract void setBean(com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessEventBean Bean);
    public com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessEventBean getBean() {
        return mBean;
    }
    /**
     * The non-deprecated overloads pass DataBindingUtil.getDefaultComponent() to the deprecated
     * ones that take the component explicitly.
     */
    public static WirelessRecyclerItemEventBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WirelessRecyclerItemEventBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // A null parent with attachToParent false returns a row that has no parent, which leaves
        // attaching it to the caller.
        return ((WirelessRecyclerItemEventBinding)inflateInternal(inflater, LayoutIds.wirelessRecyclerItemEvent, null, false, component));
    }
    public static WirelessRecyclerItemEventBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WirelessRecyclerItemEventBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, Object component) {
        // With a parent, layout parameters come from that parent. attachToParent decides whether
        // the row is added to it immediately.
        return ((WirelessRecyclerItemEventBinding)inflateInternal(inflater, LayoutIds.wirelessRecyclerItemEvent, parent, attachToParent, component));
    }
    public static WirelessRecyclerItemEventBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WirelessRecyclerItemEventBinding bind(android.view.View view, Object component) {
        // Works on a view already inflated from this layout. The cast expects the binding that
        // belongs to this layout id.
        return (WirelessRecyclerItemEventBinding)bind(component, view, LayoutIds.wirelessRecyclerItemEvent);
    }
}
