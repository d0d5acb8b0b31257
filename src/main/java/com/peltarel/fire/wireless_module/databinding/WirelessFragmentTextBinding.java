/*
 * Declares the typed handle for the wireless_fragment_text layout, whose root is a single TextView
 * exposed as tvContent; there is no bindable variable. The inflate and bind overloads supply the
 * default component when none is given. They delegate to the base class's inflateInternal or bind
 * with this layout's id.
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

public abstract class WirelessFragmentTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  /**
   * The local field count is passed straight through, and the implementing class passes zero.
   */
  public WirelessFragmentTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static WirelessFragmentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root, and root also supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WirelessFragmentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WirelessFragmentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, LayoutIds.wireless_fragment_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WirelessFragmentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is unattached.
    return inflateInternal(inflater, LayoutIds.wireless_fragment_text, null, false, component);
  }

  public static WirelessFragmentTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WirelessFragmentTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (WirelessFragmentTextBinding)bind(component, view, LayoutIds.wireless_fragment_text);
  }
}
