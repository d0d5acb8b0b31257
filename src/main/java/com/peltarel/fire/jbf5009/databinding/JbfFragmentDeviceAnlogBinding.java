/*
 * Declares the base binding for a layout with a confirm TextView, a ConstraintLayout, two nested
 * ViewNumberChangeBinding includes, an MPAndroidChart LineChart and three TextViews. The layout
 * has no bindable variables, so the class only exposes these fields and the static ways to create
 * the binding. The short inflate and bind overloads pass the default component to the deprecated
 * ones. Those call inflateInternal or bind with the jbf_fragment_device_anlog layout id.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class JbfFragmentDeviceAnlogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView btnSure;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    /**
     * includeCode and includeLoop are two separate instances of the same nested binding type, each
     * with its own views.
     */
    @NonNull
    public final ViewNumberChangeBinding includeCode;
    @NonNull
    public final ViewNumberChangeBinding includeLoop;
    /**
     * Chart view from the MPAndroidChart library. Its data and axes are not set by this binding.
     */
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart lineChart;
    @NonNull
    public final android.widget.TextView textCode;
    @NonNull
    public final android.widget.TextView textLoop;
    @NonNull
    public final android.widget.TextView tvData;

    /**
     * Parameters are assigned to fields of the same name, in the order given.
     */
    public JbfFragmentDeviceAnlogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnSure
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , ViewNumberChangeBinding includeCode
        , ViewNumberChangeBinding includeLoop
        , com.github.mikephil.charting.charts.LineChart lineChart
        , android.widget.TextView textCode
        , android.widget.TextView textLoop
        , android.widget.TextView tvData
    ) {
        // The local field count lets the superclass size tracking for observed sources such as
        // nested bindings.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSure = btnSure;
        this.constraintLayout = constraintLayout;
        this.includeCode = includeCode;
        this.includeLoop = includeLoop;
        this.lineChart = lineChart;
        this.textCode = textCode;
        this.textLoop = textLoop;
        this.tvData = tvData;
    }
    @NonNull
    public static JbfFragmentDeviceAnlogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static JbfFragmentDeviceAnlogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates detached, with no parent container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static JbfFragmentDeviceAnlogBinding bind(@NonNull View view) {
        // Wraps an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static JbfFragmentDeviceAnlogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths use this layout id through inflateInternal.
        return ViewDataBinding.<JbfFragmentDeviceAnlogBinding>inflateInternal(inflater, app.core.LayoutIds.jbf_fragment_device_anlog, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static JbfFragmentDeviceAnlogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attachment give a view the caller must attach.
        return ViewDataBinding.<JbfFragmentDeviceAnlogBinding>inflateInternal(inflater, app.core.LayoutIds.jbf_fragment_device_anlog
            , null, false, component);
    }
    @NonNull
    @Deprecated
    public static JbfFragmentDeviceAnlogBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated device layout and casts the result to this type.
        return (JbfFragmentDeviceAnlogBinding)bind(component, view, app.core.LayoutIds.jbf_fragment_device_anlog);
    }
}
