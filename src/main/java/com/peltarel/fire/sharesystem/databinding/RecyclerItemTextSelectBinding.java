/*
 * Gives typed access to a list-row layout that holds one CheckedTextView, either by inflating that
 * layout or by attaching to a view that already shows it. The entry points without a component
 * argument fill in the default binding component and forward to the overloads that take one. Those
 * overloads pass the row's layout id to the base-class inflate or bind.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login.LayoutIds;

public abstract class RecyclerItemTextSelectBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView ckText;

  /**
   * The count is passed straight to the base class, and ckText is stored once as a final field, so
   * it keeps pointing at the same view for the life of the binding.
   */
  public RecyclerItemTextSelectBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, CheckedTextView ckText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ckText = ckText;
  }

  @NonNull
  public static RecyclerItemTextSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerItemTextSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemTextSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed through unchanged together with the row's layout id.
    return ViewDataBinding.<RecyclerItemTextSelectBinding>inflateInternal(inflater, LayoutIds.recycler_item_text_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecyclerItemTextSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a parent itself.
    return ViewDataBinding.<RecyclerItemTextSelectBinding>inflateInternal(inflater, LayoutIds.recycler_item_text_select, null, false, component);
  }

  @NonNull
  public static RecyclerItemTextSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemTextSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from the text-select row layout.
    return (RecyclerItemTextSelectBinding)bind(component, view, LayoutIds.recycler_item_text_select);
  }
}
