/*
 * Binds the Bluetooth device list layout. It exposes the included switch row as its own binding,
 * the RecyclerView, its refresh container and the found title. The one bindable variable is a
 * MutableLiveData of Boolean holding the switch state. Its setter is abstract, so the concrete
 * binding can register an observer on the LiveData and schedule a rebind. The getter only returns
 * the stored field. The static factories hand the list layout id to the runtime, which builds the
 * concrete class.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleSwitchBinding;
import com.open.jack.commonlibrary.recycler.RecyclerRefreshLayout;

import app.fire.modules.ble.LayoutIds;

public abstract class WirelessFragmentBleListBinding extends ViewDataBinding {
  /**
   * This is a binding of an included layout, not a view, so the row's own title and checked values
   * are set through it.
   */
  @NonNull
  public final ComponentIncludeDividerTitleSwitchBinding includeBluetoothSwitch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleFound;

  /**
   * Only the concrete setter should write this; assigning the public field directly skips the
   * observer registration and the rebind.
   */
  @Bindable
  public MutableLiveData<Boolean> mSwBluetoothLiveData;

  public WirelessFragmentBleListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComponentIncludeDividerTitleSwitchBinding includeBluetoothSwitch,
      RecyclerView recyclerView, RecyclerRefreshLayout refreshLayout, TextView titleFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeBluetoothSwitch = includeBluetoothSwitch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleFound = titleFound;
  }

  /**
   * Implementations must observe the given LiveData and mark the switch state dirty; null is
   * accepted and then leaves the switch with no state source.
   */
  public abstract void setSwBluetoothLiveData(@Nullable MutableLiveData<Boolean> swBluetoothLiveData);

  @Nullable
  public MutableLiveData<Boolean> getSwBluetoothLiveData() {
    return mSwBluetoothLiveData;
  }

  /**
   * Passing attachToRoot true adds the inflated tree to root; with false, root only provides
   * layout parameters.
   */
  public static WirelessFragmentBleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WirelessFragmentBleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WirelessFragmentBleListBinding>inflateInternal(inflater, LayoutIds.wirelessFragmentBleList, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches the returned root to a container.
   */
  public static WirelessFragmentBleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WirelessFragmentBleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WirelessFragmentBleListBinding>inflateInternal(inflater, LayoutIds.wirelessFragmentBleList, null, false, component);
  }

  /**
   * The given view must come from the list layout, because that layout id is used to find the
   * binding class.
   */
  public static WirelessFragmentBleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WirelessFragmentBleListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WirelessFragmentBleListBinding)bind(component, view, LayoutIds.wirelessFragmentBleList);
  }
}
