/*
 * Abstract binding for the abnormal-topology fragment layout, exposing a test button, a
 * LinearLayout container and two tip text views as final fields. The concrete subclass supplies
 * these views from its mapped array. Static inflate methods create the binding from
 * R.layout.wireless_fragment_abnormal_topo_layout, and bind methods wrap a view already inflated
 * from it. Overloads without a component use DataBindingUtil's default component.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.wireless_module.R;

public abstract class WirelessFragmentAbnormalTopoLayoutBinding extends ViewDataBinding {
    public final Button btnTest;
    /**
     * A child container, not the binding's root view, which getRoot returns.
     */
    public final LinearLayout layRoot;
    public final TextView tipAutoLoading;
    public final TextView tvTip;
    /**
     * Parameter order must match the subclass call, which passes slots 4, 3, 2 and 1 in that
     * order.
     */
    public WirelessFragmentAbnormalTopoLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnTest, LinearLayout layRoot, TextView tipAutoLoading,
            TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTest = btnTest;
        this.layRoot = layRoot;
        this.tipAutoLoading = tipAutoLoading;
        this.tvTip = tvTip;
    }

    public static WirelessFragmentAbnormalTopoLayoutBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WirelessFragmentAbnormalTopoLayoutBinding inflate(
            LayoutInflater inflater) {
        // Inflates detached with no parent, so the caller attaches the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WirelessFragmentAbnormalTopoLayoutBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<WirelessFragmentAbnormalTopoLayoutBinding>inflateInternal(inflater, R.layout.wireless_fragment_abnormal_topo_layout, root, attachToRoot, component);
    }

    @Deprecated
    public static WirelessFragmentAbnormalTopoLayoutBinding inflate(
            LayoutInflater inflater, Object component) {
        return ViewDataBinding.<WirelessFragmentAbnormalTopoLayoutBinding>inflateInternal(inflater, R.layout.wireless_fragment_abnormal_topo_layout, null, false, component);
    }

    public static WirelessFragmentAbnormalTopoLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WirelessFragmentAbnormalTopoLayoutBinding bind(View view,
            Object component) {
        // The cast relies on the view coming from this fragment layout.
        return (WirelessFragmentAbnormalTopoLayoutBinding) ViewDataBinding.bind(component, view, R.layout.wireless_fragment_abnormal_topo_layout);
    }
}
