/*
 * Gives typed access to the two text views of hung_on_the_device_vr01_item_layout, tvTerminalName
 * and tvTerminalRssi. Instances come from inflate, which builds the views from the layout id, or
 * from bind, which wraps an existing view. The class declares no binding variables, so callers
 * write these text views directly.
 */
package com.open.jack.wireless_model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import common.library.base.res.LayoutIds;

public abstract class HungOnTheDeviceVr01ItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTerminalName;

  @NonNull
  public final TextView tvTerminalRssi;

  /**
   * Keeps both views as final fields; with no variables in the layout, these references are the
   * only way to set the views' text.
   */
  public HungOnTheDeviceVr01ItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTerminalName, TextView tvTerminalRssi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTerminalName = tvTerminalName;
    this.tvTerminalRssi = tvTerminalRssi;
  }

  @NonNull
  public static HungOnTheDeviceVr01ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HungOnTheDeviceVr01ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HungOnTheDeviceVr01ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the item layout into root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<HungOnTheDeviceVr01ItemLayoutBinding>inflateInternal(inflater, LayoutIds.hung_on_the_device_vr01_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HungOnTheDeviceVr01ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root comes back unattached, without parent layout params.
    return ViewDataBinding.<HungOnTheDeviceVr01ItemLayoutBinding>inflateInternal(inflater, LayoutIds.hung_on_the_device_vr01_item_layout, null, false, component);
  }

  public static HungOnTheDeviceVr01ItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HungOnTheDeviceVr01ItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from hung_on_the_device_vr01_item_layout.
    return (HungOnTheDeviceVr01ItemLayoutBinding)bind(component, view, LayoutIds.hung_on_the_device_vr01_item_layout);
  }
}
