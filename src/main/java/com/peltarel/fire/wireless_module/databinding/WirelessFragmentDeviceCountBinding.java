/*
 * Declares the typed binding for the device-count layout: one non-null TextView handle plus static
 * factories that either inflate the layout or wrap a view already inflated from it. Every overload
 * ends in a ViewDataBinding helper called with LayoutIds.wirelessFragmentDeviceCount, and the
 * shorter overloads fill in DataBindingUtil's default component. The subclass below supplies the
 * rebinding behaviour.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import app.fire.modules.ble.LayoutIds;

public abstract class WirelessFragmentDeviceCountBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  /**
   * _localFieldCount goes straight to the base class, which sizes its table of observed fields
   * from it; the subclass passes 0 because nothing here is observed.
   */
  public WirelessFragmentDeviceCountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static WirelessFragmentDeviceCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WirelessFragmentDeviceCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WirelessFragmentDeviceCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root; otherwise root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<WirelessFragmentDeviceCountBinding>inflateInternal(inflater, LayoutIds.wirelessFragmentDeviceCount, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WirelessFragmentDeviceCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WirelessFragmentDeviceCountBinding>inflateInternal(inflater, LayoutIds.wirelessFragmentDeviceCount, null, false, component);
  }

  public static WirelessFragmentDeviceCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WirelessFragmentDeviceCountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast depends on the layout id matching
    // this binding type.
    return (WirelessFragmentDeviceCountBinding)bind(component, view, LayoutIds.wirelessFragmentDeviceCount);
  }
}
