/*
 * Abstract binding for the main activity layout, whose single exposed view is the fmContainer
 * FrameLayout. Static inflate methods create it from R.layout.wireless_activity_main, with or
 * without a parent, and bind methods wrap a view already inflated from that layout. Overloads
 * without a component argument use DataBindingUtil's default component; the deprecated overloads
 * take one explicitly.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.wireless_module.R;

public abstract class WirelessActivityMainBinding extends ViewDataBinding {
    /**
     * Filled from bindings slot 1 by the concrete subclass.
     */
    public final FrameLayout fmContainer;
    public WirelessActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout fmContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fmContainer = fmContainer;
    }

    public static WirelessActivityMainBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached with no parent, so the caller must attach the root.
     */
    public static WirelessActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WirelessActivityMainBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<WirelessActivityMainBinding>inflateInternal(inflater, R.layout.wireless_activity_main, root, attachToRoot, component);
    }

    @Deprecated
    public static WirelessActivityMainBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<WirelessActivityMainBinding>inflateInternal(inflater, R.layout.wireless_activity_main, null, false, component);
    }

    public static WirelessActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WirelessActivityMainBinding bind(View view, Object component) {
        // The cast requires that the view come from wireless_activity_main.
        return (WirelessActivityMainBinding) ViewDataBinding.bind(component, view, R.layout.wireless_activity_main);
    }
}
