/*
 * Exposes the eleven views of the wireless_test_serial_fragment layout as public final fields: ten
 * Buttons and one TextView named etInput. It also offers inflate and bind factories for that
 * layout. The factories without a component add DataBindingUtil.getDefaultComponent() and pass it
 * on. Those with a component call ViewDataBinding with the layout id, so a binding is only
 * produced for that one layout.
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

public abstract class WirelessTestSerialFragmentBinding extends ViewDataBinding {

  @NonNull
  public final Button CCLK;

  @NonNull
  public final Button CGMI;

  @NonNull
  public final Button CGMR;

  @NonNull
  public final Button btnClear;

  /**
   * Typed as TextView, so text can be read and set through it, but only TextView methods are
   * available.
   */
  @NonNull
  public final TextView etInput;

  @NonNull
  public final Button exit;

  @NonNull
  public final Button netScan;

  @NonNull
  public final Button ntconn;

  @NonNull
  public final Button send;

  @NonNull
  public final Button setCCLK;

  @NonNull
  public final Button test;

  /**
   * The parameters are in alphabetical field order, not in the order the views appear in the
   * layout, so a subclass must pass its views in this exact order.
   */
  public WirelessTestSerialFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button CCLK, Button CGMI, Button CGMR, Button btnClear,
      TextView etInput, Button exit, Button netScan, Button ntconn, Button send, Button setCCLK,
      Button test) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CCLK = CCLK;
    this.CGMI = CGMI;
    this.CGMR = CGMR;
    this.btnClear = btnClear;
    this.etInput = etInput;
    this.exit = exit;
    this.netScan = netScan;
    this.ntconn = ntconn;
    this.send = send;
    this.setCCLK = setCCLK;
    this.test = test;
  }

  @NonNull
  public static WirelessTestSerialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false inflates a detached view without parent layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WirelessTestSerialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null root and false, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WirelessTestSerialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WirelessTestSerialFragmentBinding>inflateInternal(inflater, LayoutIds.wireless_test_serial_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static WirelessTestSerialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id and casts the result of inflateInternal to this type.
    return ViewDataBinding.<WirelessTestSerialFragmentBinding>inflateInternal(inflater, LayoutIds.wireless_test_serial_fragment, root, attachToRoot, component);
  }

  public static WirelessTestSerialFragmentBinding bind(@NonNull View view) {
    // Uses the default component, so binding adapters provided by a custom component are not used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WirelessTestSerialFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, because the layout id is passed along to
    // ViewDataBinding.bind.
    return (WirelessTestSerialFragmentBinding)bind(component, view, LayoutIds.wireless_test_serial_fragment);
  }
}
