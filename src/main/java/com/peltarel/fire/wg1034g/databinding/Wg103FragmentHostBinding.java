/*
 * An abstract binding base for the host screen layout that holds the included
 * divider-title-edit-text binding and a bindable WirelessHost bean. Its static inflate and bind
 * factories all resolve the same layout resource, LayoutRes.wg103FragmentHost. The concrete
 * setBean lives in the subclass, which stores the bean and triggers a rebind, while getBean
 * returns the stored field unchanged.
 */
package com.peltarel.fire.wg1034g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleEditTextBinding;
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessHost;

import d.j.a.constants.LayoutRes;

public abstract class Wg103FragmentHostBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The included component's binding, which the subclass fills with the title, styling and the
     * host name.
     */
    @NonNull
    public final ComponentIncludeDividerTitleEditTextBinding includeHost;
    /**
     * Written by the subclass's setBean; it may be null, and getBean returns it as it is.
     */
    @Bindable
    public WirelessHost mBean;

    public Wg103FragmentHostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ComponentIncludeDividerTitleEditTextBinding includeHost
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeHost = includeHost;
    }
    public abstract void setBean(@Nullable WirelessHost bean);

    @Nullable
    public WirelessHost getBean() {
        return mBean;
    }

    @NonNull
    public static Wg103FragmentHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so
        // every path ends in the deprecated variants below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the inflated view is added to root; either way the binding for that
     * view is returned.
     */
    @NonNull
    @Deprecated
    public static Wg103FragmentHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<Wg103FragmentHostBinding>inflateInternal(inflater, LayoutRes.wg103FragmentHost, root, attachToRoot, component);
    }
    @NonNull
    public static Wg103FragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent with attachToRoot false, so the returned root view is not attached to
     * anything.
     */
    @NonNull
    @Deprecated
    public static Wg103FragmentHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<Wg103FragmentHostBinding>inflateInternal(inflater, LayoutRes.wg103FragmentHost, null, false, component);
    }
    public static Wg103FragmentHostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view was inflated from LayoutRes.wg103FragmentHost, so the library
     * returns a binding of this class for it.
     */
    @Deprecated
    public static Wg103FragmentHostBinding bind(@NonNull View view, @Nullable Object component) {
        return (Wg103FragmentHostBinding)bind(component, view, LayoutRes.wg103FragmentHost);
    }
}
