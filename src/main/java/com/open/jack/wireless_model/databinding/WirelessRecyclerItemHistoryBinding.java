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

import com.open.jack.wireless_model.bean.gson.WirelessHistoryBean;

import app.wireless.model.res.LayoutIds;

/**
 * The Wireless recycler item history binding.
 */
public abstract class WirelessRecyclerItemHistoryBinding extends ViewDataBinding {
    /**
     * Shows the frame count text.
     */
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
     * Shows the status text.
     */
    @NonNull
    public final TextView tvStat;
    @NonNull
    public final TextView tvTime;

    /**
     * The seven text views arrive in a fixed order that subclasses must keep when passing mapped
     * views.
     */
    public WirelessRecyclerItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvFcnt, TextView tvMsg, TextView tvPsn, TextView tvRSSI, TextView tvSNR
            , TextView tvStat, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFcnt = tvFcnt;
        this.tvMsg = tvMsg;
        this.tvPsn = tvPsn;
        this.tvRSSI = tvRSSI;
        this.tvSNR = tvSNR;
        this.tvStat = tvStat;
        this.tvTime = tvTime;
    }

    /**
     * Inflate wireless recycler item history binding.
     *
     * @param inflater the inflater
     * @return the wireless recycler item history binding
     */
    @NonNull
    public static WirelessRecyclerItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, so a component installed through DataBindingUtil applies
        // here too.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate wireless recycler item history binding.
     *
     * @param inflater              the inflater
     * @param root                  the root
     * @param attachToRoot          the attach to root
     * @return the wireless recycler item history binding
     */
    @NonNull
    public static WirelessRecyclerItemHistoryBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Pass attachToRoot false inside a RecyclerView adapter; the adapter attaches the view
        // itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate wireless recycler item history binding.
     *
     * @param inflater              the inflater
     * @param bindingComponent      the bindingComponent
     * @return the wireless recycler item history binding
     */
    @Deprecated
    @NonNull
    public static WirelessRecyclerItemHistoryBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // Inflates with no parent, so layout parameters declared on the item's root element are
        // not applied.
        return (WirelessRecyclerItemHistoryBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.ITEM_HISTORY,
                null, false, bindingComponent);
    }

    /**
     * Inflate wireless recycler item history binding.
     *
     * @param inflater         the inflater
     * @param root             the root
     * @param attachToRoot     the attach to root
     * @param bindingComponent the bindingComponent
     * @return the wireless recycler item history binding
     */
    @Deprecated
    @NonNull
    public static WirelessRecyclerItemHistoryBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passing root lets its layout parameters apply even when attachToRoot is false.
        return (WirelessRecyclerItemHistoryBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.ITEM_HISTORY,
                root, attachToRoot, bindingComponent);
    }

    /**
     * Bind wireless recycler item history binding.
     *
     * @param view the view
     * @return the wireless recycler item history binding
     */
    public static WirelessRecyclerItemHistoryBinding bind(@NonNull View view) {
        // Same as the two-argument form, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind wireless recycler item history binding.
     *
     * @param view             the view
     * @param bindingComponent the bindingComponent
     * @return the wireless recycler item history binding
     */
    @Deprecated
    public static WirelessRecyclerItemHistoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a layout inflated from LayoutIds.ITEM_HISTORY.
        return (WirelessRecyclerItemHistoryBinding) bind(bindingComponent, view, LayoutIds.ITEM_HISTORY);
    }

    /**
     * Implementations are expected to store the bean and refresh the seven labels; null is allowed
     * by the annotation.
     */
    public abstract void setBean(@Nullable WirelessHistoryBean bean);

    /**
     * Gets bean.
     *
     * @return the bean
     */
    @Nullable
    public WirelessHistoryBean getBean() {
        // Returns the field as last assigned, which is null until a bean is set. Assigning mBean
        // directly bypasses setBean.
        return mBean;
    }

    /**
     * The M bean.
     */
    @Bindable
    public WirelessHistoryBean mBean;
}
