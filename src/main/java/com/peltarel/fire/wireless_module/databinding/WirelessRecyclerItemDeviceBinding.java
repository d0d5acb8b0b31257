/*
 * Declares the typed handle for a device list item: two TextViews, tvPsn and tvStat, and a
 * bindable WirelessRegDevice held in mBean. setBean is left to the implementing class, and getBean
 * reads mBean back, null until a bean is set. The static inflate and bind overloads add the
 * default component when none is passed. They end in the base class's inflateInternal or bind with
 * the wireless_recycler_item_device layout id.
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

import com.peltarel.fire.wireless_module.model.json.WirelessRegDevice;

import res.app.modules.ble.LayoutIds;

public abstract class WirelessRecyclerItemDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPsn;

  @NonNull
  public final TextView tvStat;

  @Bindable
  public WirelessRegDevice mBean;

  public WirelessRecyclerItemDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvPsn, TextView tvStat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPsn = tvPsn;
    this.tvStat = tvStat;
  }

  public abstract void setBean(@Nullable WirelessRegDevice bean);

  @Nullable
  public WirelessRegDevice getBean() {
    return mBean;
  }

  @NonNull
  public static WirelessRecyclerItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the view only takes root's layout parameters and is left for the
    // caller to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WirelessRecyclerItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WirelessRecyclerItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, LayoutIds.wireless_recycler_item_device, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WirelessRecyclerItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters and is not attached.
    return inflateInternal(inflater, LayoutIds.wireless_recycler_item_device, null, false, component);
  }

  public static WirelessRecyclerItemDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WirelessRecyclerItemDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding for the view under this layout id and casts it to this type.
    return (WirelessRecyclerItemDeviceBinding)bind(component, view, LayoutIds.wireless_recycler_item_device);
  }
}
