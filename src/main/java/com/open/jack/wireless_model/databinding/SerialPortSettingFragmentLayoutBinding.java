/*
 * Exposes typed references to the views of serial_port_setting_fragment_layout: three
 * ConstraintLayout rows (serialPortView, baudRateView, checkWayView), three Guidelines, and text
 * views for the serial port number, baud rate and check way with their titles. No binding
 * variables exist, so code that uses the class writes tvSerialPortNum, tvBaudRate and tvCheckWay
 * itself. inflate builds the view tree from the layout id; bind wraps an existing one.
 */
package com.open.jack.wireless_model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import common.library.base.res.LayoutIds;

public abstract class SerialPortSettingFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView baudRateTitle;

  @NonNull
  public final ConstraintLayout baudRateView;

  @NonNull
  public final TextView checkWayTitle;

  @NonNull
  public final ConstraintLayout checkWayView;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final Guideline guideLine3;

  @NonNull
  public final ConstraintLayout serialPortView;

  @NonNull
  public final TextView tvBaudRate;

  @NonNull
  public final TextView tvCheckWay;

  @NonNull
  public final TextView tvSerialPortNum;

  /**
   * Stores eleven views: five TextViews, three ConstraintLayouts and three Guidelines. Because
   * several arguments share a type, only the argument order decides which view lands in which
   * field.
   */
  public SerialPortSettingFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView baudRateTitle, ConstraintLayout baudRateView,
      TextView checkWayTitle, ConstraintLayout checkWayView, Guideline guideLine1,
      Guideline guideLine2, Guideline guideLine3, ConstraintLayout serialPortView,
      TextView tvBaudRate, TextView tvCheckWay, TextView tvSerialPortNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baudRateTitle = baudRateTitle;
    this.baudRateView = baudRateView;
    this.checkWayTitle = checkWayTitle;
    this.checkWayView = checkWayView;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.guideLine3 = guideLine3;
    this.serialPortView = serialPortView;
    this.tvBaudRate = tvBaudRate;
    this.tvCheckWay = tvCheckWay;
    this.tvSerialPortNum = tvSerialPortNum;
  }

  @NonNull
  public static SerialPortSettingFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SerialPortSettingFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SerialPortSettingFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<SerialPortSettingFragmentLayoutBinding>inflateInternal(inflater, LayoutIds.serial_port_setting_fragment_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SerialPortSettingFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root comes back unattached and no parent layout params are
    // applied.
    return ViewDataBinding.<SerialPortSettingFragmentLayoutBinding>inflateInternal(inflater, LayoutIds.serial_port_setting_fragment_layout, null, false, component);
  }

  public static SerialPortSettingFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SerialPortSettingFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from serial_port_setting_fragment_layout.
    return (SerialPortSettingFragmentLayoutBinding)bind(component, view, LayoutIds.serial_port_setting_fragment_layout);
  }
}
