/*
 * Binding for the linkage dialog layout, holding six text inputs, each paired with a title label:
 * action time, control, express, loop, module and start time. All twelve views are final fields
 * assigned once in the constructor. The factories without a component read the default component
 * from DataBindingUtil and pass it to deprecated overloads keyed by LayoutIds.layDlgLinkage, which
 * inflate the layout or wrap an existing view and return the subclass mapped to that layout.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.LayoutIds;

public abstract class LayDlgLinkageBinding extends ViewDataBinding {

  /**
   * The input fields are EditText views, so callers read user input from them directly.
   */
  @NonNull
  public final EditText etActionTime;

  @NonNull
  public final EditText etControl;

  @NonNull
  public final EditText etExpress;

  @NonNull
  public final EditText etLoop;

  @NonNull
  public final EditText etModule;

  @NonNull
  public final EditText etStartTime;

  /**
   * The title fields are plain TextView labels placed next to the matching inputs.
   */
  @NonNull
  public final TextView titleActionTime;

  @NonNull
  public final TextView titleControl;

  @NonNull
  public final TextView titleExpress;

  @NonNull
  public final TextView titleLoop;

  @NonNull
  public final TextView titleModule;

  @NonNull
  public final TextView titleStartTime;

  /**
   * Parameters come in a fixed order, all inputs first and then all titles, and the subclass
   * passes its views in that same order.
   */
  public LayDlgLinkageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etActionTime, EditText etControl, EditText etExpress, EditText etLoop,
      EditText etModule, EditText etStartTime, TextView titleActionTime, TextView titleControl,
      TextView titleExpress, TextView titleLoop, TextView titleModule, TextView titleStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etActionTime = etActionTime;
    this.etControl = etControl;
    this.etExpress = etExpress;
    this.etLoop = etLoop;
    this.etModule = etModule;
    this.etStartTime = etStartTime;
    this.titleActionTime = titleActionTime;
    this.titleControl = titleControl;
    this.titleExpress = titleExpress;
    this.titleLoop = titleLoop;
    this.titleModule = titleModule;
    this.titleStartTime = titleStartTime;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters for the dialog content.
   */
  @NonNull
  public static LayDlgLinkageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayDlgLinkageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks both the layout and the concrete binding returned.
    return ViewDataBinding.<LayDlgLinkageBinding>inflateInternal(inflater, LayoutIds.layDlgLinkage, root, attachToRoot, component);
  }

  @NonNull
  public static LayDlgLinkageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayDlgLinkageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is left unattached and has no container layout parameters,
    // which fits content handed straight to a dialog.
    return ViewDataBinding.<LayDlgLinkageBinding>inflateInternal(inflater, LayoutIds.layDlgLinkage, null, false, component);
  }

  /**
   * The view must be the root of an inflated layDlgLinkage layout.
   */
  public static LayDlgLinkageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayDlgLinkageBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayDlgLinkageBinding)bind(component, view, LayoutIds.layDlgLinkage);
  }
}
