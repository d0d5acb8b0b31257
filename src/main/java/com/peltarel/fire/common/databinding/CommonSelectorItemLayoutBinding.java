/*
 * Abstract binding for common_selector_item_layout that holds its one TextView, tvName; the
 * generated subclass supplies the dirty tracking and binding pass. Each inflate or bind overload
 * that takes no component fills in DataBindingUtil.getDefaultComponent() and forwards to the
 * deprecated overload. That overload either inflates the layout through inflateInternal or wraps
 * an existing view through ViewDataBinding.bind.
 */
package com.peltarel.fire.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.common.R;

public abstract class CommonSelectorItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the generated
   * implementation passes 0.
   */
  public CommonSelectorItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static CommonSelectorItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonSelectorItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonSelectorItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.common_selector_item_layout and returns the binding created with it;
    // attachToRoot decides whether the new view is added to root or root only supplies layout
    // params.
    return ViewDataBinding.<CommonSelectorItemLayoutBinding>inflateInternal(inflater, R.layout.common_selector_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonSelectorItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<CommonSelectorItemLayoutBinding>inflateInternal(inflater, R.layout.common_selector_item_layout, null, false, component);
  }

  public static CommonSelectorItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonSelectorItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root of this layout, and the cast fixes the returned binding to
    // this type.
    return (CommonSelectorItemLayoutBinding)bind(component, view, R.layout.common_selector_item_layout);
  }
}
