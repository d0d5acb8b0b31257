/*
 * Holds the six text views of the linear_layout_debug_detail layout and creates bindings for it.
 * Each overload without a component forwards DataBindingUtil's default component to its deprecated
 * counterpart, which gives ViewDataBinding the layout id. The concrete subclass supplies the six
 * views in constructor order and watches no fields.
 */
package com.peltarel.fire.linear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.linear.ids.LayoutIds;

/**
 * Typed access to the aiming page's readings.
 */
public abstract class LinearLayoutDebugDetailBinding extends ViewDataBinding {
  /**
   * All six fields are final and set once in the constructor.
   */
  @NonNull
  public final TextView tvLightIntensity;

  @NonNull
  public final TextView tvMotorState;

  @NonNull
  public final TextView tvXHigh;

  @NonNull
  public final TextView tvXLow;

  @NonNull
  public final TextView tvYHigh;

  @NonNull
  public final TextView tvYLow;

  /**
   * The parameter order matches the field order. The subclass passes mapped slots 1 to 6 in this
   * order, with 0 observed fields.
   */
  public LinearLayoutDebugDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLightIntensity, TextView tvMotorState, TextView tvXHigh, TextView tvXLow, TextView tvYHigh, TextView tvYLow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLightIntensity = tvLightIntensity;
    this.tvMotorState = tvMotorState;
    this.tvXHigh = tvXHigh;
    this.tvXLow = tvXLow;
    this.tvYHigh = tvYHigh;
    this.tvYLow = tvYLow;
  }

  @NonNull
  public static LinearLayoutDebugDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Given a parent, the inflated root takes root's layout params. attachToRoot decides whether
    // it is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LinearLayoutDebugDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.linear_layout_debug_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LinearLayoutDebugDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LinearLayoutDebugDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root has no layout params until something adds it to a
    // parent.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.linear_layout_debug_detail, null, false, component);
  }

  public static LinearLayoutDebugDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinearLayoutDebugDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from linear_layout_debug_detail, because the layout id
    // selects which binding class is made.
    return (LinearLayoutDebugDetailBinding)bind(component, view, LayoutIds.linear_layout_debug_detail);
  }
}
