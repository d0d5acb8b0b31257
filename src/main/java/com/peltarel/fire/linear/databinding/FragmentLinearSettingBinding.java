/*
 * Declares final handles to the two views of the fragment_linear_setting layout, a Button and a
 * RecyclerView, plus the static factories that produce them. Overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those pass the
 * layout id to ViewDataBinding.inflateInternal, or to bind for an existing view.
 */
package com.peltarel.fire.linear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.linear.ids.LayoutIds;

public abstract class FragmentLinearSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnExit;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes btnExit before recyclerView, even though their slots are 2 and 1.
   */
  public FragmentLinearSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnExit, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentLinearSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLinearSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated view is also
    // added to root.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_linear_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLinearSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLinearSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_linear_setting, null, false, component);
  }

  public static FragmentLinearSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLinearSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding of an existing view through ViewDataBinding's bind with this layout id,
    // and casts the result.
    return (FragmentLinearSettingBinding)bind(component, view, LayoutIds.fragment_linear_setting);
  }
}
