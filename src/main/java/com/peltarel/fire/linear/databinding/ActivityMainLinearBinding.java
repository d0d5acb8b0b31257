/*
 * Declares the typed handle for the activity_main_linear layout: seventeen id-bearing views
 * exposed as final non-null fields, plus static factories that inflate the layout or wrap an
 * existing view. Subclasses pass the views to the constructor in its parameter order, which must
 * line up with the field each parameter is assigned to. Every inflate and bind overload resolves
 * to LayoutIds.activity_main_linear, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.peltarel.fire.linear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.common.widget.RotateWaveLayout;

import app.res.linear.ids.LayoutIds;

public abstract class ActivityMainLinearBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order, and the subclass chooses each field's slot from its
   * own id table.
   */
  @NonNull
  public final ConstraintLayout btnDeviceDebug;

  @NonNull
  public final ConstraintLayout btnDeviceSetting;

  @NonNull
  public final ConstraintLayout btnLinkSetting;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ConstraintLayout layContainer;

  @NonNull
  public final ConstraintLayout layDeviceAbout;

  @NonNull
  public final RotateWaveLayout rotateWaveLayout2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Parameters are positional and several share a type, so swapping two ConstraintLayout,
   * ImageView or TextView arguments still compiles but assigns the wrong views.
   */
  public ActivityMainLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnDeviceDebug, ConstraintLayout btnDeviceSetting,
      ConstraintLayout btnLinkSetting, ImageView imageView, ImageView imageView2,
      ImageView imageView3, ConstraintLayout layContainer, ConstraintLayout layDeviceAbout,
      RotateWaveLayout rotateWaveLayout2, TextView textView2, TextView textView4,
      TextView textView5, TextView tvName, TextView tvState, View view, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeviceDebug = btnDeviceDebug;
    this.btnDeviceSetting = btnDeviceSetting;
    this.btnLinkSetting = btnLinkSetting;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.layContainer = layContainer;
    this.layDeviceAbout = layDeviceAbout;
    this.rotateWaveLayout2 = rotateWaveLayout2;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tvName = tvName;
    this.tvState = tvState;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Shortest form: no parent and the default component.
   */
  @NonNull
  public static ActivityMainLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root is inflated detached.
    return ViewDataBinding.<ActivityMainLinearBinding>inflateInternal(inflater, LayoutIds.activity_main_linear, null, false, component);
  }

  @NonNull
  public static ActivityMainLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the inflater give the root layout params for that parent, even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainLinearBinding>inflateInternal(inflater, LayoutIds.activity_main_linear, root, attachToRoot, component);
  }

  public static ActivityMainLinearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainLinearBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through the mappers, so the view's tag must be "layout/activity_main_linear_0";
    // otherwise DataBinderMapperImpl throws IllegalArgumentException.
    return (ActivityMainLinearBinding)bind(component, view, LayoutIds.activity_main_linear);
  }
}
