/*
 * Holds typed references to the views of the device topology fragment layout and creates them by
 * inflating that layout or by binding a view already inflated from it. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout
 * id. DataBindingUtil.getDefaultComponent() fills in when the caller gives no component. The
 * concrete subclass fills the four final fields from the mapped views and drives rebinding.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import com.peltarel.fire.sharesystem.databinding.ShareLaySearchFilterBinding;

import app.fire.module.ble.LayoutIds;

public abstract class WirelessFragmentDeviceTopologyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layRoot;

  @NonNull
  public final ShareLaySearchFilterBinding laySearchFilter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTip;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes 1, for
   * the included search filter.
   */
  public WirelessFragmentDeviceTopologyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layRoot, ShareLaySearchFilterBinding laySearchFilter,
      RecyclerView recyclerView, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layRoot = layRoot;
    this.laySearchFilter = laySearchFilter;
    this.recyclerView = recyclerView;
    this.tvTip = tvTip;
  }

  @NonNull
  public static WirelessFragmentDeviceTopologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() as the component. With attachToRoot true the inflated tree is added to
    // root; with false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WirelessFragmentDeviceTopologyBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null parent and attachToRoot
    // false, so the returned root view has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WirelessFragmentDeviceTopologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WirelessFragmentDeviceTopologyBinding>inflateInternal(inflater, LayoutIds.wireless_fragment_device_topology, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WirelessFragmentDeviceTopologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WirelessFragmentDeviceTopologyBinding>inflateInternal(inflater, LayoutIds.wireless_fragment_device_topology, null, false, component);
  }

  public static WirelessFragmentDeviceTopologyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WirelessFragmentDeviceTopologyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view against this layout id and casts it, so the view must have
    // been inflated from this layout.
    return (WirelessFragmentDeviceTopologyBinding)bind(component, view, LayoutIds.wireless_fragment_device_topology);
  }
}
