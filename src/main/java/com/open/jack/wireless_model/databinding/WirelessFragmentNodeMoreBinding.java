/*
 * Holds eight label and value text view pairs plus a bindable WirelessTopoDeviceMore bean, which a
 * subclass sets through setBean. The constructor only stores the views it is handed, so a subclass
 * must pass them in the same order as the parameter list. The static inflate and bind overloads
 * add the default component where none is given, then build the binding from the fixed layout id.
 */
package com.open.jack.wireless_model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.open.jack.wireless_model.LayoutIds;
import com.open.jack.wireless_model.bean.gson.WirelessTopoDeviceMore;

public abstract class WirelessFragmentNodeMoreBinding extends ViewDataBinding {
  /**
   * The title and tv fields pair up by shared suffix, such as titleRssi with tvRssi.
   */
  @NonNull
  public final TextView titlePsn;

  @NonNull
  public final TextView titleRssi;

  @NonNull
  public final TextView titleSignal;

  @NonNull
  public final TextView titleSnr;

  @NonNull
  public final TextView titleStat;

  @NonNull
  public final TextView titleTemperature;

  @NonNull
  public final TextView titleType;

  @NonNull
  public final TextView titleVoltage;

  @NonNull
  public final TextView tvPsn;

  @NonNull
  public final TextView tvRssi;

  @NonNull
  public final TextView tvSignal;

  @NonNull
  public final TextView tvSnr;

  @NonNull
  public final TextView tvStat;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvVoltage;

  /**
   * Bindable so changes can be announced by property id; getBean returns it as is, which may be
   * null.
   */
  @Bindable
  public WirelessTopoDeviceMore mBean;

  /**
   * _localFieldCount goes straight to the base class; the sixteen views follow in field order,
   * eight title views and then eight tv views, each group sorted alphabetically from Psn to
   * Voltage.
   */
  public WirelessFragmentNodeMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titlePsn, TextView titleRssi, TextView titleSignal,
      TextView titleSnr, TextView titleStat, TextView titleTemperature, TextView titleType,
      TextView titleVoltage, TextView tvPsn, TextView tvRssi, TextView tvSignal, TextView tvSnr,
      TextView tvStat, TextView tvTemperature, TextView tvType, TextView tvVoltage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titlePsn = titlePsn;
    this.titleRssi = titleRssi;
    this.titleSignal = titleSignal;
    this.titleSnr = titleSnr;
    this.titleStat = titleStat;
    this.titleTemperature = titleTemperature;
    this.titleType = titleType;
    this.titleVoltage = titleVoltage;
    this.tvPsn = tvPsn;
    this.tvRssi = tvRssi;
    this.tvSignal = tvSignal;
    this.tvSnr = tvSnr;
    this.tvStat = tvStat;
    this.tvTemperature = tvTemperature;
    this.tvType = tvType;
    this.tvVoltage = tvVoltage;
  }

  /**
   * Left to the subclass, which decides how a new bean is stored and rebound.
   */
  public abstract void setBean(@Nullable WirelessTopoDeviceMore Bean);

  @Nullable
  public WirelessTopoDeviceMore getBean() {
    return mBean;
  }

  @NonNull
  public static WirelessFragmentNodeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WirelessFragmentNodeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WirelessFragmentNodeMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WirelessFragmentNodeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with this id and returns the binding created for it,
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<WirelessFragmentNodeMoreBinding>inflateInternal(inflater, LayoutIds.WIRELESS_FRAGMENT_NODE_MORE, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WirelessFragmentNodeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WirelessFragmentNodeMoreBinding>inflateInternal(inflater, LayoutIds.WIRELESS_FRAGMENT_NODE_MORE, null, false, component);
  }

  @Deprecated
  @NonNull
  public static WirelessFragmentNodeMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of binding the view against this layout id.
    return (WirelessFragmentNodeMoreBinding)bind(component, view, LayoutIds.WIRELESS_FRAGMENT_NODE_MORE);
  }
}
