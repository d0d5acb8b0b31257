/*
 * Holds the two text views of the item_simple_view layout and builds bindings for it. Each
 * overload without a component passes DataBindingUtil's default component to its deprecated twin,
 * and the twin hands the layout id to ViewDataBinding. The concrete subclass then fills the view
 * fields from the mapped views.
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
 * Typed access to a list row with a name and a value.
 */
public abstract class ItemSimpleViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the row's
   * subclass passes 0.
   */
  public ItemSimpleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ItemSimpleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, root supplies the row's layout params. If attachToRoot is false, the caller
    // must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimpleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.item_simple_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSimpleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimpleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is inflated without layout params and is left unattached.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.item_simple_view, null, false, component);
  }

  public static ItemSimpleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSimpleViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_simple_view, because the layout id decides which binding
    // class is built for it.
    return (ItemSimpleViewBinding)bind(component, view, LayoutIds.item_simple_view);
  }
}
