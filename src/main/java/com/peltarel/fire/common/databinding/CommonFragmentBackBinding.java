/*
 * Gives typed access to the common_fragment_back layout through direct fields for its fake status
 * bar view, the included toolbar binding and the placeholder container. The static bind and
 * inflate overloads all funnel into ViewDataBinding with LayoutIds.common_fragment_back and cast
 * the result. Those without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.peltarel.fire.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import generated.resources.common.ids.LayoutIds;

public abstract class CommonFragmentBackBinding extends ViewDataBinding {

  @NonNull
  public final View fakeStatusBar;
  /**
   * Holds the binding of the included lay_toolbar layout, not lay_toolbar2 as in
   * activity_common_simple.
   */
  @NonNull
  public final LayToolbarBinding include;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout placeholder;

  /**
   * Field values come from the subclass's mapped view array and are final for the binding's
   * lifetime.
   */
  public CommonFragmentBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View fakeStatusBar, LayToolbarBinding include,
      ConstraintLayout placeholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fakeStatusBar = fakeStatusBar;
    this.include = include;
    this.placeholder = placeholder;
  }

  public static CommonFragmentBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonFragmentBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonFragmentBackBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommonFragmentBackBinding)bind(component, view, LayoutIds.common_fragment_back);
  }

  @Deprecated
  @NonNull
  public static CommonFragmentBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent is used only for layout parameters and the caller
    // attaches the root.
    return (CommonFragmentBackBinding)inflateInternal(inflater, LayoutIds.common_fragment_back, root, attachToRoot, component);
  }

  @NonNull
  public static CommonFragmentBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonFragmentBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root gets no layout parameters from a parent.
    return (CommonFragmentBackBinding)inflateInternal(inflater, LayoutIds.common_fragment_back, null, false, component);
  }
}
