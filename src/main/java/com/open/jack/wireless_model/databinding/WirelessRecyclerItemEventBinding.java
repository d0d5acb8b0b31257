package com.open.jack.wireless_model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.open.jack.wireless_model.bean.gson.WirelessEventBean;

import app.wireless.model.res.LayoutIds;

/**
 * The Wireless recycler item event binding.
 */
public abstract class WirelessRecyclerItemEventBinding extends ViewDataBinding {
    /**
     * Shows the bus address formatted with the BUS_ADDR string. It does not show a separate device
     * number.
     */
    @NonNull
    public final TextView tvDeviceNo;
    /**
     * Shows the bean's event string.
     */
    @NonNull
    public final TextView tvEvent;
    @NonNull
    public final TextView tvFcnt;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvPsn;
    @NonNull
    public final TextView tvRSSI;
    @NonNull
    public final TextView tvSNR;
    /**
     * Shows the bean's data field, formatted with the STAT string.
     */
    @NonNull
    public final TextView tvStat;
    @NonNull
    public final TextView tvTime;

    /**
     * The nine text views arrive in a fixed order that subclasses must keep when passing mapped
     * views.
     */
    public WirelessRecyclerItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvDeviceNo, TextView tvEvent, TextView tvFcnt, TextView tvMsg, TextView tvPsn
            , TextView tvRSSI, TextView tvSNR, TextView tvStat, TextView tvTime) {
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

    /**
     * Inflate wireless recycler item event binding.
     *
     * @param inflater the inflater
     * @return the wireless recycler item event binding
     */
    @NonNull
    public static WirelessRecyclerItemEventBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, so a component installed through DataBindingUtil applies
        // here too.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate wireless recycler item event binding.
     *
     * @param inflater              the inflater
     * @param root                  the root
     * @param attachToRoot          the attach to root
     * @return the wireless recycler item event binding
     */
    @NonNull
    public static WirelessRecyclerItemEventBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Pass attachToRoot false inside a RecyclerView adapter; the adapter attaches the view
        // itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate wireless recycler item event binding.
     *
     * @param inflater              the inflater
     * @param bindingComponent      the bindingComponent
     * @return the wireless recycler item event binding
     */
    @Deprecated
    @NonNull
    public static WirelessRecyclerItemEventBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // Inflates with no parent, so layout parameters declared on the item's root element are
        // not applied.
        return (WirelessRecyclerItemEventBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.ITEM_EVENT,
                null, false, bindingComponent);
    }

    /**
     * Inflate wireless recycler item event binding.
     *
     * @param inflater              the inflater
     * @param root                  the root
     * @param attachToRoot          the attach to root
     * @param bindingComponent      the bindingComponent
     * @return the wireless recycler item event binding
     */
    @Deprecated
    @NonNull
    public static WirelessRecyclerItemEventBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (WirelessRecyclerItemEventBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.ITEM_EVENT,
                root, attachToRoot, bindingComponent);
    }

    /**
     * Bind wireless recycler item event binding.
     *
     * @param view the view
     * @return the wireless recycler item event binding
     */
    public static WirelessRecyclerItemEventBinding bind(@NonNull View view) {
        // Same as the two-argument form, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind wireless recycler item event binding.
     *
     * @param view                  the view
     * @param bindingComponent      the bindingComponent
     * @return the wireless recycler item event binding
     */
    @Deprecated
    public static WirelessRecyclerItemEventBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a layout inflated from LayoutIds.ITEM_EVENT.
        return (WirelessRecyclerItemEventBinding) bind(bindingComponent, view, LayoutIds.ITEM_EVENT);
    }

    /**
     * Implementations store the bean and schedule a rebind; null is accepted.
     */
    public abstract void setBean(@Nullable WirelessEventBean bean);

    /**
     * Gets bean.
     *
     * @return the bean
     */
    @Nullable
    public WirelessEventBean getBean() {
        // Returns the field as last assigned, which is null until a bean is set. Writing mBean
        // directly does not refresh the views.
        return mBean;
    }

    /**
     * The M bean.
     */
    @Bindable
    public WirelessEventBean mBean;
}
