/*
 * Gives typed access to the views of the layout_recycler_item_ble layout: a barrier, a signal
 * image and two text views. It also holds a BleDevice variable in mDevice. The static inflate
 * overloads call ViewDataBinding.inflateInternal with this layout id, and the bind overloads call
 * ViewDataBinding.bind; when no component is given, DataBindingUtil's default component is used.
 * setDevice is abstract so that the concrete binding can flag the change and schedule a refresh,
 * and getDevice returns the stored field.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.sharesystem.R;
import app.ble.model.BleDevice;

/**
 * The views arrive through the constructor and are final, so they stay the same for the life of
 * this binding.
 */
public abstract class LayoutRecyclerItemBleBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final ImageView imgRssi;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvName;

  /**
   * Null until setDevice is called. Assigning the field directly does not schedule a view refresh.
   */
  public BleDevice mDevice;

  public LayoutRecyclerItemBleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier2, ImageView imgRssi, TextView tvAddr, TextView tvName) {
    // The implementation passes 0 because it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier2 = barrier2;
    this.imgRssi = imgRssi;
    this.tvAddr = tvAddr;
    this.tvName = tvName;
  }

  /**
   * The implementation stores the device, sets dirty bit 0x1 and requests a rebind.
   */
  public abstract void setDevice(@Nullable BleDevice device);

  @Nullable
  public BleDevice getDevice() {
    return mDevice;
  }

  @NonNull
  public static LayoutRecyclerItemBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_recycler_item_ble, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutRecyclerItemBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters for the inflated row.
    return ViewDataBinding.<LayoutRecyclerItemBleBinding>inflateInternal(inflater, R.layout.layout_recycler_item_ble, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecyclerItemBleBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row, which a list adapter can attach to its parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_recycler_item_ble, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutRecyclerItemBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<LayoutRecyclerItemBleBinding>inflateInternal(inflater, R.layout.layout_recycler_item_ble, null, false, component);
  }

  public static LayoutRecyclerItemBleBinding bind(@NonNull View view) {
    // The view must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutRecyclerItemBleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view came from layout_recycler_item_ble; a view from another layout makes
    // the cast fail.
    return (LayoutRecyclerItemBleBinding)bind(component, view, R.layout.layout_recycler_item_ble);
  }
}
