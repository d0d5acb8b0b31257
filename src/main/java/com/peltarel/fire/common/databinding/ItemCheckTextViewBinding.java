/*
 * Declares the typed handle for the item_check_text_view layout, whose only exposed view is a
 * CheckedTextView, with no bindable values. The static factories inflate or bind that layout
 * through ViewDataBinding. They use the fixed layout id and the default binding component unless
 * one is given.
 */
package com.peltarel.fire.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.resource.ids.LayoutIds;

public abstract class ItemCheckTextViewBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView tvTitle;

  /**
   * The view arrives already located; the subclass passes 0 because it watches no observable
   * fields.
   */
  public ItemCheckTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout params for the inflated view.
   */
  @NonNull
  public static ItemCheckTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller attaches the returned view itself.
   */
  @NonNull
  public static ItemCheckTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from item_check_text_view.
   */
  public static ItemCheckTextViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCheckTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCheckTextViewBinding>inflateInternal(inflater, LayoutIds.item_check_text_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCheckTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCheckTextViewBinding>inflateInternal(inflater, LayoutIds.item_check_text_view, null, false, component);
  }

  @Deprecated
  public static ItemCheckTextViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding ViewDataBinding creates, and the result is cast back to
    // this type.
    return (ItemCheckTextViewBinding)bind(component, view, LayoutIds.item_check_text_view);
  }
}
