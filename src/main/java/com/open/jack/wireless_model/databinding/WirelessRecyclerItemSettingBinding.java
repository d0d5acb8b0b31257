/*
 * Exposes the four views of the wireless_recycler_item_setting layout, two Buttons and two
 * TextViews, as public final fields, and offers factory methods to create or attach the binding.
 * Each inflate or bind overload that takes no component passes
 * DataBindingUtil.getDefaultComponent() to its sibling. The overloads that take a component call
 * ViewDataBinding with this layout id.
 */
package com.open.jack.wireless_model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.values.ids.LayoutIds;

public abstract class WirelessRecyclerItemSettingBinding extends ViewDataBinding {

  @NonNull
  public final Button btnCheck;

  /**
   * Typed as TextView even though the name suggests a button, so only TextView methods are
   * reachable through this field.
   */
  @NonNull
  public final TextView btnShare;

  @NonNull
  public final Button fsync;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the views found in the layout. _localFieldCount goes to ViewDataBinding, which uses it
   * to size its tracking of observable fields.
   */
  public WirelessRecyclerItemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCheck, TextView btnShare, Button fsync, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
    this.btnShare = btnShare;
    this.fsync = fsync;
    this.tvName = tvName;
  }

  @NonNull
  public static WirelessRecyclerItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Gets a concrete subclass back from inflateInternal, cast to this type.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WirelessRecyclerItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params from a future parent are not
    // applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WirelessRecyclerItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WirelessRecyclerItemSettingBinding>inflateInternal(inflater, LayoutIds.wireless_recycler_item_setting, null, false, component);
  }

  @NonNull
  @Deprecated
  public static WirelessRecyclerItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the new view is added to root, and the parent's
    // layout params are applied either way.
    return ViewDataBinding.<WirelessRecyclerItemSettingBinding>inflateInternal(inflater, LayoutIds.wireless_recycler_item_setting, root, attachToRoot, component);
  }

  public static WirelessRecyclerItemSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WirelessRecyclerItemSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The id check is left to ViewDataBinding.bind, and its
    // result is cast to this type.
    return (WirelessRecyclerItemSettingBinding)bind(component, view, LayoutIds.wireless_recycler_item_setting);
  }
}
