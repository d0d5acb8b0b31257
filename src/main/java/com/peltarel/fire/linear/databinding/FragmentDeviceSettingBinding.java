/*
 * Declares typed, final handles to the fragment_device_setting layout: one inner ConstraintLayout,
 * three plain View separators and seven TextViews. It also declares the static factories that
 * produce them. Overloads without a component fetch DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those pass the layout id to
 * ViewDataBinding.inflateInternal, or to bind for an already inflated view.
 */
package com.peltarel.fire.linear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.linear.ids.LayoutIds;

public abstract class FragmentDeviceSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  /**
   * Parameters are positional and mostly share a type. Three Views are followed by seven
   * TextViews, so a reordered argument list would swap values or separators without any cast
   * failure.
   */
  public FragmentDeviceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, View line1, View line2, View line3, TextView textView7,
      TextView textView8, TextView tv6, TextView tvValue1, TextView tvValue2, TextView tvValue3,
      TextView tvValue4) {
    // The superclass uses _localFieldCount to size its table of observed fields. The subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tv6 = tv6;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
  }

  @NonNull
  public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated view is also
    // added to root.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_device_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_device_setting, null, false, component);
  }

  public static FragmentDeviceSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view by this layout id and casts it to this
    // type.
    return (FragmentDeviceSettingBinding)bind(component, view, LayoutIds.fragment_device_setting);
  }
}
