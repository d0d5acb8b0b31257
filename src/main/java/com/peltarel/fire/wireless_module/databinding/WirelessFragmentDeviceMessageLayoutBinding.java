/*
 * Declares the typed binding for the device-detail layout: four ConstraintLayout rows, the
 * TextViews inside them, and a bindable Wg103NetDetail held in mBean. Callers inflate or bind
 * through the static factories and then call setBean. The subclass copies the bean's name, psn,
 * info and date string into the texts and styles the rows. getBean only returns what was last
 * passed to setBean, so it is null until a bean is set.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.peltarel.fire.sharesystem.model.response.json.wg103.Wg103NetDetail;

import app.fire.modules.ble.LayoutIds;

public abstract class WirelessFragmentDeviceMessageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout detailMessageView;

  @NonNull
  public final ConstraintLayout deviceNameView;

  @NonNull
  public final ConstraintLayout manufactureDateView;

  @NonNull
  public final ConstraintLayout psnView;

  @NonNull
  public final TextView tvDetailMessage;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceNameTitle;

  @NonNull
  public final TextView tvManufactureDate;

  @NonNull
  public final TextView tvPSN;

  @Bindable
  public Wg103NetDetail mBean;

  /**
   * Parameter order differs from the layout's slot order. The subclass maps each slot of its
   * bindings array to the matching parameter, so both lists must change together.
   */
  public WirelessFragmentDeviceMessageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout detailMessageView, ConstraintLayout deviceNameView,
      ConstraintLayout manufactureDateView, ConstraintLayout psnView, TextView tvDetailMessage,
      TextView tvDeviceName, TextView tvDeviceNameTitle, TextView tvManufactureDate,
      TextView tvPSN) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailMessageView = detailMessageView;
    this.deviceNameView = deviceNameView;
    this.manufactureDateView = manufactureDateView;
    this.psnView = psnView;
    this.tvDetailMessage = tvDetailMessage;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNameTitle = tvDeviceNameTitle;
    this.tvManufactureDate = tvManufactureDate;
    this.tvPSN = tvPSN;
  }

  /**
   * Implementations store the bean, mark it dirty and schedule a rebind. A null bean clears all
   * four texts on the next pass.
   */
  public abstract void setBean(@Nullable Wg103NetDetail bean);

  @Nullable
  public Wg103NetDetail getBean() {
    return mBean;
  }

  @NonNull
  public static WirelessFragmentDeviceMessageLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WirelessFragmentDeviceMessageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WirelessFragmentDeviceMessageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Deprecated form that takes an explicit component. The non-deprecated overloads end either
    // here or in the overload below, which never attaches to a parent.
    return ViewDataBinding.<WirelessFragmentDeviceMessageLayoutBinding>inflateInternal(inflater, LayoutIds.wirelessFragmentDeviceMessageLayout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WirelessFragmentDeviceMessageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WirelessFragmentDeviceMessageLayoutBinding>inflateInternal(inflater, LayoutIds.wirelessFragmentDeviceMessageLayout, null, false, component);
  }

  public static WirelessFragmentDeviceMessageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WirelessFragmentDeviceMessageLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast depends on the layout id matching
    // this binding type.
    return (WirelessFragmentDeviceMessageLayoutBinding)bind(component, view, LayoutIds.wirelessFragmentDeviceMessageLayout);
  }
}
