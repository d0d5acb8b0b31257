/*
 * Declares the binding type for the network settings layout: it exposes a bindable click handler
 * and factory methods that build the binding from an inflater or from an existing view. Each short
 * overload fills in the default binding component and hands off to a component-taking overload,
 * which uses the fixed layout id. The concrete subclass supplies setListener.
 */
package com.open.jack.wireless_model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.open.jack.wireless_model.LayoutIds;
import com.open.jack.wireless_model.home.functions.netsetting.NetSettingFragment;

public abstract class WirelessFragmentNetSettingBinding extends ViewDataBinding {
  /**
   * Bindable so that changes can be announced under the listener property id; getListener returns
   * it and it may be null.
   */
  @Bindable
  public NetSettingFragment.ClickHandler mListener;

  public WirelessFragmentNetSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListener(@Nullable NetSettingFragment.ClickHandler Listener);

  @Nullable
  public NetSettingFragment.ClickHandler getListener() {
    return mListener;
  }

  @NonNull
  public static WirelessFragmentNetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root only supplies layout parameters and the view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WirelessFragmentNetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WirelessFragmentNetSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WirelessFragmentNetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WirelessFragmentNetSettingBinding>inflateInternal(inflater, LayoutIds.WIRELESS_FRAGMENT_NET_SETTING, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WirelessFragmentNetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the returned view stands alone until the caller adds it
    // somewhere.
    return ViewDataBinding.<WirelessFragmentNetSettingBinding>inflateInternal(inflater, LayoutIds.WIRELESS_FRAGMENT_NET_SETTING, null, false, component);
  }

  @Deprecated
  @NonNull
  public static WirelessFragmentNetSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the result is
    // cast to this type.
    return (WirelessFragmentNetSettingBinding)bind(component, view, LayoutIds.WIRELESS_FRAGMENT_NET_SETTING);
  }
}
