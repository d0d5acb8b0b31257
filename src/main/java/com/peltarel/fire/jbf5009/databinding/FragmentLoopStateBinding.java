/*
 * Holds typed references for the work state page: an MPAndroidChart BarChart, a confirm Button,
 * two TextViews, an inner ConstraintLayout, and includeLoop, a nested binding for the number
 * change layout. The static factories inflate the layout or bind an existing view. Overloads
 * without a component add DataBindingUtil's default component, and the remaining overloads call
 * the runtime with the layout id and cast what it returns to this type. Each field is set once by
 * the constructor the concrete subclass calls.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.fire.res.jbf5009.LayoutRes2;

/**
 * 工作状态页面
 */
public abstract class FragmentLoopStateBinding extends ViewDataBinding {

  @NonNull
  public final com.github.mikephil.charting.charts.BarChart barChart;
  @NonNull
  public final Button btnSure;
  /**
   * The concrete binding fills this from slot 1 of its mapped views. That slot is also the parent
   * under which includeLoop's layout is inserted.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
  /**
   * A binding, not a View. Its views are reached through its own fields, and the concrete subclass
   * forwards lifecycle and rebind calls to it.
   */
  @NonNull
  public final com.peltarel.fire.jbf5009.databinding.ViewNumberChangeBinding includeLoop;
  @NonNull
  public final TextView textLoop;
  @NonNull
  public final TextView tvData;

  /**
   * Receives views and the nested binding already resolved by view mapping in the concrete
   * subclass.
   */
  public FragmentLoopStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.github.mikephil.charting.charts.BarChart barChart, Button btnSure,
      androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
      com.peltarel.fire.jbf5009.databinding.ViewNumberChangeBinding includeLoop, TextView textLoop,
      TextView tvData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.btnSure = btnSure;
    this.constraintLayout = constraintLayout;
    this.includeLoop = includeLoop;
    this.textLoop = textLoop;
    this.tvData = tvData;
  }

  /**
   * The view must be the root of the work state layout, or the cast of the runtime's binding
   * throws ClassCastException.
   */
  public static FragmentLoopStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoopStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoopStateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The Object component is passed to the runtime bind call as given.
    return (FragmentLoopStateBinding)bind(bindingComponent, view, LayoutRes2.FRAGMENT_LOOP_STATE);
  }

  @NonNull
  @Deprecated
  public static FragmentLoopStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentLoopStateBinding)inflateInternal(inflater, LayoutRes2.FRAGMENT_LOOP_STATE, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentLoopStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoopStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses a null parent and attachToRoot false, leaving the caller to add the returned root to a
    // container.
    return (FragmentLoopStateBinding)inflateInternal(inflater, LayoutRes2.FRAGMENT_LOOP_STATE, null, false, bindingComponent);
  }
}
