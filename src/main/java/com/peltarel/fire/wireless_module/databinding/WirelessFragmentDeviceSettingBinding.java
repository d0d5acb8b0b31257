/*
 * Declares the typed binding for the device-settings layout: four TextView buttons, a nested
 * binding for the installation-position edit component, and a bindable SettingListener. Callers
 * inflate or bind through the static factories and then call setListener. The subclass wires each
 * button to a click handler that forwards to whichever listener is set at click time. The nested
 * binding is public, so callers can reach the edit component's own binding.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleEditTextBinding;
import com.peltarel.fire.wireless_module.home.functions.topo.WirelessDeviceSettingFragment;

import app.fire.modules.ble.LayoutIds;

public abstract class WirelessFragmentDeviceSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancelDevice;

  @NonNull
  public final TextView btnStartDevice;

  @NonNull
  public final TextView btnStopDevice;

  @NonNull
  public final TextView btnUpdateDesc;

  /**
   * This is a child binding rather than a view. The subclass keeps it in step by invalidating it,
   * executing it and passing the lifecycle owner down to it.
   */
  @NonNull
  public final ComponentIncludeDividerTitleEditTextBinding includeDeviceInstallationPosition;

  /**
   * The click handlers read this on every click rather than capturing it once, so replacing it
   * takes effect without re-wiring the buttons.
   */
  @Bindable
  public WirelessDeviceSettingFragment.SettingListener mListener;

  public WirelessFragmentDeviceSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancelDevice, TextView btnStartDevice, TextView btnStopDevice,
      TextView btnUpdateDesc,
      ComponentIncludeDividerTitleEditTextBinding includeDeviceInstallationPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelDevice = btnCancelDevice;
    this.btnStartDevice = btnStartDevice;
    this.btnStopDevice = btnStopDevice;
    this.btnUpdateDesc = btnUpdateDesc;
    this.includeDeviceInstallationPosition = includeDeviceInstallationPosition;
  }

  /**
   * Null is allowed, and clicks then do nothing.
   */
  public abstract void setListener(@Nullable WirelessDeviceSettingFragment.SettingListener listener);

  @Nullable
  public WirelessDeviceSettingFragment.SettingListener getListener() {
    return mListener;
  }

  @NonNull
  public static WirelessFragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WirelessFragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WirelessFragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new views join root or only borrow its layout parameters;
    // root may be null when not attaching.
    return ViewDataBinding.<WirelessFragmentDeviceSettingBinding>inflateInternal(inflater, LayoutIds.wirelessFragmentDeviceSetting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WirelessFragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WirelessFragmentDeviceSettingBinding>inflateInternal(inflater, LayoutIds.wirelessFragmentDeviceSetting, null, false, component);
  }

  public static WirelessFragmentDeviceSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WirelessFragmentDeviceSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast depends on the id matching this
    // binding type.
    return (WirelessFragmentDeviceSettingBinding)bind(component, view, LayoutIds.wirelessFragmentDeviceSetting);
  }
}
