/*
 * Declares the base binding for a layout holding a RecyclerView and a TextView, tvTotalCnt. The
 * layout has no bindable variables, so the class only exposes these views and the static ways to
 * create the binding. The short inflate and bind overloads pass DataBindingUtil's default
 * component to the deprecated overloads. Those call inflateInternal or bind with the
 * jbf5009_fragment_alarm_list layout id and cast the result.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class Jbf5009FragmentAlarmListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvTotalCnt;

    /**
     * The implementing class passes recyclerView from slot 2 and tvTotalCnt from slot 1, so the
     * parameter order does not follow the slot order.
     */
    public Jbf5009FragmentAlarmListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView tvTotalCnt
    ) {
        // The local field count lets the superclass size its tracking of observable sources.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvTotalCnt = tvTotalCnt;
    }
    @NonNull
    public static Jbf5009FragmentAlarmListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false only uses root for layout params
        // when it is non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Jbf5009FragmentAlarmListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the caller is responsible for attaching the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Jbf5009FragmentAlarmListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Jbf5009FragmentAlarmListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All creation paths end here or in the bind overload, keyed by the same layout id.
        return ViewDataBinding.<Jbf5009FragmentAlarmListBinding>inflateInternal(inflater, app.core.LayoutIds.jbf5009_fragment_alarm_list, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static Jbf5009FragmentAlarmListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attachment give a detached view.
        return ViewDataBinding.<Jbf5009FragmentAlarmListBinding>inflateInternal(inflater, app.core.LayoutIds.jbf5009_fragment_alarm_list
            , null, false, component);
    }
    @NonNull
    @Deprecated
    public static Jbf5009FragmentAlarmListBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated alarm list view rather than creating a new one.
        return (Jbf5009FragmentAlarmListBinding)bind(component, view, app.core.LayoutIds.jbf5009_fragment_alarm_list);
    }
}
