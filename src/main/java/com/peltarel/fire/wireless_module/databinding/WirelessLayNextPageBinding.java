/*
 * Declares the typed handle for the wireless_lay_next_page layout, whose root is a TextView
 * exposed as btnNextPage; there is no bindable variable. Every inflate and bind overload resolves
 * the default component when none is passed. It then calls the base class's inflateInternal or
 * bind with this layout's id.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.app.modules.ble.LayoutIds;

public abstract class WirelessLayNextPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNextPage;

  /**
   * _localFieldCount sizes observed-field tracking in the base class, and the implementation
   * passes zero.
   */
  public WirelessLayNextPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNextPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextPage = btnNextPage;
  }

  @NonNull
  public static WirelessLayNextPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated view is added to root; otherwise root only contributes
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WirelessLayNextPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WirelessLayNextPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, LayoutIds.wireless_lay_next_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WirelessLayNextPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching, so the caller places the returned root view.
    return inflateInternal(inflater, LayoutIds.wireless_lay_next_page, null, false, component);
  }

  public static WirelessLayNextPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WirelessLayNextPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (WirelessLayNextPageBinding)bind(component, view, LayoutIds.wireless_lay_next_page);
  }
}
