/*
 * Abstract binding for the abnormal-topology list item layout, exposing no child views and no
 * variables beyond the root view inherited from ViewDataBinding. Static inflate methods create it
 * from R.layout.wireless_adapter_abnormal_topo_item_layout, and bind methods wrap a view already
 * inflated from that layout. Overloads without a component argument pass DataBindingUtil's default
 * component on to the deprecated overloads that accept one.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.wireless_module.R;

public abstract class WirelessAdapterAbnormalTopoItemLayoutBinding extends ViewDataBinding {
    /**
     * The local field count is passed straight through; the concrete subclass passes zero.
     */
    public WirelessAdapterAbnormalTopoItemLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static WirelessAdapterAbnormalTopoItemLayoutBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the inflated view is not added to root, which only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WirelessAdapterAbnormalTopoItemLayoutBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WirelessAdapterAbnormalTopoItemLayoutBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<WirelessAdapterAbnormalTopoItemLayoutBinding>inflateInternal(inflater, R.layout.wireless_adapter_abnormal_topo_item_layout, root, attachToRoot, component);
    }

    @Deprecated
    public static WirelessAdapterAbnormalTopoItemLayoutBinding inflate(
            LayoutInflater inflater, Object component) {
        // Inflates with no parent and detached, so the root gets no layout parameters from a
        // container.
        return ViewDataBinding.<WirelessAdapterAbnormalTopoItemLayoutBinding>inflateInternal(inflater, R.layout.wireless_adapter_abnormal_topo_item_layout, null, false, component);
    }

    public static WirelessAdapterAbnormalTopoItemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WirelessAdapterAbnormalTopoItemLayoutBinding bind(View view,
            Object component) {
        // The cast relies on the view coming from this item layout.
        return (WirelessAdapterAbnormalTopoItemLayoutBinding) ViewDataBinding.bind(component, view, R.layout.wireless_adapter_abnormal_topo_item_layout);
    }
}
