/*
 * Declares final handles to five views of the fragment_link_setting layout: one plain View and
 * four TextViews. It also declares the static factories that produce them. Overloads without a
 * component fetch DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those pass the layout id to ViewDataBinding.inflateInternal, or to bind for an already inflated
 * view, and return the result as this type.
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

public abstract class FragmentLinkSettingBinding extends ViewDataBinding {
  @NonNull
  public final View line1;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPwd;

  /**
   * All four TextView parameters share a type, so their order must match the caller's arguments
   * exactly. For example, textView10 comes before textView9, and swapping them would compile
   * without complaint.
   */
  public FragmentLinkSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line1, TextView textView10, TextView textView9, TextView tvName, TextView tvPwd) {
    // _localFieldCount sizes the superclass's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.textView10 = textView10;
    this.textView9 = textView9;
    this.tvName = tvName;
    this.tvPwd = tvPwd;
  }

  @NonNull
  public static FragmentLinkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLinkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated view is also
    // added to root.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_link_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLinkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLinkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root view.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_link_setting, null, false, component);
  }

  public static FragmentLinkSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLinkSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the existing view and this layout id to ViewDataBinding's bind, then narrows the
    // result to this type.
    return (FragmentLinkSettingBinding)bind(component, view, LayoutIds.fragment_link_setting);
  }
}
