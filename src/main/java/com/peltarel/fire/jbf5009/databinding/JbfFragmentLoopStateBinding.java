/*
 * Base type for a loop-state layout. It exposes a bar chart, three text views, a constraint layout
 * and a nested number-change binding as public final fields, each set once in the constructor.
 * Static factories either inflate the layout or wrap a view that was already inflated. Each
 * shorter overload adds DataBindingUtil's default component and forwards to its fuller form. That
 * form passes this layout's id to ViewDataBinding so the concrete subclass is built. The nested
 * binding is a full binding object, so callers reach the included layout's views through it.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import app.core.LayoutIds;

public abstract class JbfFragmentLoopStateBinding extends ViewDataBinding {
    @NonNull
    public final BarChart barChart;
    @NonNull
    public final TextView btnSure;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ViewNumberChangeBinding includeLoop;
    @NonNull
    public final TextView textLoop;
    @NonNull
    public final TextView tvData;
    /**
     * Arguments arrive in the order the subclass unpacks its mapped slots. includeLoop is the
     * binding of an included layout, not a plain view.
     */
    public JbfFragmentLoopStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BarChart barChart, TextView btnSure, ConstraintLayout constraintLayout
        , ViewNumberChangeBinding includeLoop, TextView textLoop, TextView tvData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barChart = barChart;
        this.btnSure = btnSure;
        this.constraintLayout = constraintLayout;
        this.includeLoop = includeLoop;
        this.textLoop = textLoop;
        this.tvData = tvData;
    }
    @NonNull
    public static JbfFragmentLoopStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static JbfFragmentLoopStateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false give a detached tree with no parent-derived layout params on the
        // root.
        return ViewDataBinding.<JbfFragmentLoopStateBinding>inflateInternal(inflater, LayoutIds.jbf_fragment_loop_state, null, false, component);
    }
    @NonNull
    public static JbfFragmentLoopStateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static JbfFragmentLoopStateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the tree is added to root. The binding is returned either way.
        return ViewDataBinding.<JbfFragmentLoopStateBinding>inflateInternal(inflater, LayoutIds.jbf_fragment_loop_state, root, attachToRoot, component);
    }
    @NonNull
    public static JbfFragmentLoopStateBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static JbfFragmentLoopStateBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the concrete class. A view from another layout makes the cast
        // fail.
        return (JbfFragmentLoopStateBinding)ViewDataBinding.bind(component, view, LayoutIds.jbf_fragment_loop_state);
    }
}
