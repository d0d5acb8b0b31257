/*
 * Binding for one history-alarm list row, holding five text views and a model of type
 * ProtocolParser.AlarmItem. The subclass implements setModel and getModel reads the stored value
 * back. The factories without a component read the default component from DataBindingUtil and pass
 * it to deprecated overloads keyed by LayoutIds.itemHistoryAlarm, which either inflate a new row
 * or wrap an existing one.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.LayoutIds;

import app.device.protocol.parse.ProtocolParser;

public abstract class JbfItemHistoryAlarmBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvChileType;

  @NonNull
  public final TextView tvDevType;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds the last value given to setModel; it stays null until setModel is called.
   */
  public ProtocolParser.AlarmItem mModel;

  public JbfItemHistoryAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAddr, TextView tvChileType, TextView tvDevType, TextView tvRemark,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddr = tvAddr;
    this.tvChileType = tvChileType;
    this.tvDevType = tvDevType;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
  }

  /**
   * The subclass decides how a new model is stored and whether it triggers a rebind.
   */
  public abstract void setModel(@Nullable ProtocolParser.AlarmItem model);

  /**
   * Returns null until a model has been set.
   */
  @Nullable
  public ProtocolParser.AlarmItem getModel() {
    return mModel;
  }

  /**
   * With attachToRoot false, which is common for list rows, root only supplies layout parameters.
   */
  @NonNull
  public static JbfItemHistoryAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static JbfItemHistoryAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutIds.itemHistoryAlarm picks both the layout and the concrete binding returned.
    return ViewDataBinding.<JbfItemHistoryAlarmBinding>inflateInternal(inflater, LayoutIds.itemHistoryAlarm, root, attachToRoot, component);
  }

  @NonNull
  public static JbfItemHistoryAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static JbfItemHistoryAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JbfItemHistoryAlarmBinding>inflateInternal(inflater, LayoutIds.itemHistoryAlarm, null, false, component);
  }

  /**
   * Wraps a row view that is already inflated, for example a recycled one, using the default
   * component.
   */
  public static JbfItemHistoryAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static JbfItemHistoryAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    return (JbfItemHistoryAlarmBinding)bind(component, view, LayoutIds.itemHistoryAlarm);
  }
}
