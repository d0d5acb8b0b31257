/*
 * Declares the binding for the fragment_select_subsystem layout. It holds eleven views of that
 * layout in public final fields, which the constructor sets once when a concrete subclass calls
 * it. Every static inflate overload ends in ViewDataBinding.inflateInternal, and every bind
 * overload ends in ViewDataBinding.bind, each with R.layout.fragment_select_subsystem. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent(); those that take one
 * are deprecated.
 */
package com.peltarel.fire.debugcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.debugcollection.R;

public abstract class FragmentSelectSubsystemBinding extends ViewDataBinding {
  public final ImageView btn5009;

  public final ImageView btnLinear;

  public final ImageView btnOpFile;

  public final ImageView btnSetting;

  public final ImageView btnWg1034g;

  public final ImageView btnWirelessModel;

  public final AppCompatCheckBox cbAgree;

  public final ImageView imageView5;

  public final LinearLayoutCompat linearLayoutCompat;

  public final TextView tvStatement;

  public final TextView tvVersion;

  /**
   * The first three arguments go to ViewDataBinding unchanged. The eleven views follow in field
   * order and are stored as given, so a subclass passing them in another order would leave fields
   * pointing at the wrong views.
   */
  public FragmentSelectSubsystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btn5009, ImageView btnLinear, ImageView btnOpFile, ImageView btnSetting,
      ImageView btnWg1034g, ImageView btnWirelessModel, AppCompatCheckBox cbAgree,
      ImageView imageView5, LinearLayoutCompat linearLayoutCompat, TextView tvStatement,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn5009 = btn5009;
    this.btnLinear = btnLinear;
    this.btnOpFile = btnOpFile;
    this.btnSetting = btnSetting;
    this.btnWg1034g = btnWg1034g;
    this.btnWirelessModel = btnWirelessModel;
    this.cbAgree = cbAgree;
    this.imageView5 = imageView5;
    this.linearLayoutCompat = linearLayoutCompat;
    this.tvStatement = tvStatement;
    this.tvVersion = tvVersion;
  }

  /**
   * Inflates with no parent and without attaching, through the component overload with the default
   * component. With a null parent, LayoutInflater does not apply the root's layout parameters from
   * XML.
   */
  public static FragmentSelectSubsystemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSelectSubsystemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectSubsystemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<FragmentSelectSubsystemBinding>inflateInternal(inflater, R.layout.fragment_select_subsystem, parent, attachToParent, component);
  }

  @Deprecated
  public static FragmentSelectSubsystemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentSelectSubsystemBinding>inflateInternal(inflater, R.layout.fragment_select_subsystem, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated fragment_select_subsystem layout;
   * resolution uses the default component.
   */
  public static FragmentSelectSubsystemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectSubsystemBinding bind(View view,
      Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so a binding of another class fails
    // here with a ClassCastException.
    return (FragmentSelectSubsystemBinding)bind(component, view, R.layout.fragment_select_subsystem);
  }
}
