/*
 * Binding for the set-state layout, holding a switch and two text views that are assigned once in
 * the constructor. The factories without a component read the default component from
 * DataBindingUtil and pass it to deprecated overloads keyed by LayoutIds.setState, which inflate
 * the layout or attach to an existing view and return the subclass mapped to that layout.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.LayoutIds;

public abstract class JbfFragmentSetStateBinding extends ViewDataBinding {

  @NonNull
  public final Switch swAction;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  /**
   * The set-state implementation passes 0 for _localFieldCount because it observes no fields.
   */
  public JbfFragmentSetStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch swAction, TextView tvState, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swAction = swAction;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the view is left
   * unattached.
   */
  @NonNull
  public static JbfFragmentSetStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static JbfFragmentSetStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks both the layout to inflate and the concrete binding class returned.
    return ViewDataBinding.<JbfFragmentSetStateBinding>inflateInternal(inflater, LayoutIds.setState, root, attachToRoot, component);
  }

  @NonNull
  public static JbfFragmentSetStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static JbfFragmentSetStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the inflated view has no layout parameters from a container.
    return ViewDataBinding.<JbfFragmentSetStateBinding>inflateInternal(inflater, LayoutIds.setState, null, false, component);
  }

  /**
   * The view must already be the root of an inflated setState layout.
   */
  public static JbfFragmentSetStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static JbfFragmentSetStateBinding bind(@NonNull View view, @Nullable Object component) {
    return (JbfFragmentSetStateBinding)bind(component, view, LayoutIds.setState);
  }
}
