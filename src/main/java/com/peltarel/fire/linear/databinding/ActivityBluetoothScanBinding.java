/*
 * Declares the typed handle for the activity_bluetooth_scan layout, exposing its two id-bearing
 * views as final fields and offering static ways to inflate the layout or wrap an already inflated
 * view. Every overload funnels into inflateInternal or bind with
 * LayoutIds.activity_bluetooth_scan. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.peltarel.fire.linear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.common.widget.RotateWaveLayout;

import app.res.linear.ids.LayoutIds;

public abstract class ActivityBluetoothScanBinding extends ViewDataBinding {
  @NonNull
  public final RotateWaveLayout btnScanBlueTooth;

  @NonNull
  public final ImageView btnSettingLinear;

  /**
   * Stores the view references that the concrete subclass casts out of its mapped bindings array;
   * the first three arguments go to ViewDataBinding.
   */
  public ActivityBluetoothScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RotateWaveLayout btnScanBlueTooth, ImageView btnSettingLinear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScanBlueTooth = btnScanBlueTooth;
    this.btnSettingLinear = btnSettingLinear;
  }

  @NonNull
  public static ActivityBluetoothScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBluetoothScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is not added to any view group,
    // so the caller must attach it.
    return ViewDataBinding.<ActivityBluetoothScanBinding>inflateInternal(inflater, LayoutIds.activity_bluetooth_scan, null, false, component);
  }

  @NonNull
  public static ActivityBluetoothScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBluetoothScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBluetoothScanBinding>inflateInternal(inflater, LayoutIds.activity_bluetooth_scan, root, attachToRoot, component);
  }

  public static ActivityBluetoothScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBluetoothScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind path routes through the registered mappers, so the view must carry the tag
    // "layout/activity_bluetooth_scan_0" or DataBinderMapperImpl throws.
    return (ActivityBluetoothScanBinding)bind(component, view, LayoutIds.activity_bluetooth_scan);
  }
}
