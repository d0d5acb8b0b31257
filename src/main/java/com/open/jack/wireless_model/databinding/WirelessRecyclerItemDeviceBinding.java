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

import com.open.jack.wireless_model.bean.gson.WirelessRegDevice;

import app.wireless.model.res.LayoutIds;

/**
 * The Wireless recycler item device binding.
 */
public abstract class WirelessRecyclerItemDeviceBinding extends ViewDataBinding {
    /**
     * Shows the formatted PSN; the implementation maps this view from binding index 1.
     */
    @NonNull
    public final TextView tvPsn;

    /**
     * Subclasses pass the root view and their local observable field count; this class only keeps
     * the PSN view.
     */
    public WirelessRecyclerItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvPsn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPsn = tvPsn;
    }

    /**
     * Inflate wireless recycler item device binding.
     *
     * @param inflater the inflater
     * @return the wireless recycler item device binding
     */
    @NonNull
    public static WirelessRecyclerItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, so a component installed through DataBindingUtil applies
        // here too.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate wireless recycler item device binding.
     *
     * @param inflater              the inflater
     * @param root                  the root
     * @param attachToRoot          the attach to root
     * @return the wireless recycler item device binding
     */
    @NonNull
    public static WirelessRecyclerItemDeviceBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Pass attachToRoot false inside a RecyclerView adapter; the adapter attaches the view
        // itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate wireless recycler item device binding.
     *
     * @param inflater              the inflater
     * @param bindingComponent      the bindingComponent
     * @return the wireless recycler item device binding
     */
    @Deprecated
    @NonNull
    public static WirelessRecyclerItemDeviceBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // Inflates with no parent, so layout parameters declared on the item's root element are
        // not applied.
        return (WirelessRecyclerItemDeviceBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.ITEM_DEVICE,
                null, false, bindingComponent);
    }

    /**
     * Inflate wireless recycler item device binding.
     *
     * @param inflater              the inflater
     * @param root                  the root
     * @param attachToRoot          the attach to root
     * @param bindingComponent      the bindingComponent
     * @return the wireless recycler item device binding
     */
    @Deprecated
    @NonNull
    public static WirelessRecyclerItemDeviceBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (WirelessRecyclerItemDeviceBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.ITEM_DEVICE,
                root, attachToRoot, bindingComponent);
    }

    /**
     * Bind wireless recycler item device binding.
     *
     * @param view the view
     * @return the wireless recycler item device binding
     */
    public static WirelessRecyclerItemDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind wireless recycler item device binding.
     *
     * @param view                  the view
     * @param bindingComponent      the bindingComponent
     * @return the wireless recycler item device binding
     */
    @Deprecated
    public static WirelessRecyclerItemDeviceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a layout inflated from LayoutIds.ITEM_DEVICE.
        return (WirelessRecyclerItemDeviceBinding) bind(bindingComponent, view, LayoutIds.ITEM_DEVICE);
    }

    /**
     * Implementations store the bean and schedule a rebind; null is accepted and leaves the labels
     * with no values.
     */
    public abstract void setBean(@Nullable WirelessRegDevice bean);

    /**
     * Gets bean.
     *
     * @return the bean
     */
    @Nullable
    public WirelessRegDevice getBean() {
        // Returns the field as last assigned, which is null until a bean is set. Writing mBean
        // directly does not refresh the views.
        return mBean;
    }

    /**
     * The M bean.
     */
    @Bindable
    public WirelessRegDevice mBean;
}
