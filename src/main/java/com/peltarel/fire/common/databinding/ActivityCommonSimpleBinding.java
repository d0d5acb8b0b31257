/*
 * Gives typed access to the activity_common_simple layout, exposing its frame container and the
 * nested toolbar binding as fields. Every static factory ends in ViewDataBinding.bind or
 * inflateInternal with LayoutIds.activity_common_simple and casts the result to this type. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.peltarel.fire.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import generated.resources.common.ids.LayoutIds;

public abstract class ActivityCommonSimpleBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout fmContainer;
  /**
   * Holds the binding of the included lay_toolbar2 layout rather than a plain view, so the
   * toolbar's own fields and pending bindings are reached through it.
   */
  @NonNull
  public final LayToolbar2Binding include;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the subclass passes 1 for the watched
   * include.
   */
  public ActivityCommonSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fmContainer, LayToolbar2Binding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fmContainer = fmContainer;
    this.include = include;
  }

  public static ActivityCommonSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommonSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonSimpleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view's tag must match this layout for the mapper to build the binding; otherwise the
    // mapper throws before the cast is reached.
    return (ActivityCommonSimpleBinding)bind(component, view, LayoutIds.activity_common_simple);
  }

  @Deprecated
  @NonNull
  public static ActivityCommonSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCommonSimpleBinding)inflateInternal(inflater, LayoutIds.activity_common_simple, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null parent and attachToRoot false, so the caller
    // must attach the returned root itself.
    return (ActivityCommonSimpleBinding)inflateInternal(inflater, LayoutIds.activity_common_simple, null, false, component);
  }
}
