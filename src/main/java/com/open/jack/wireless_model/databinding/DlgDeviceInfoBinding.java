/*
 * Holds typed references to the views of the dlg_device_info layout and to the WirelessRegDevice
 * bound to it, for a dialog that shows a device's address, identifier, model and type with cancel
 * and sure buttons. Callers get an instance from inflate, which builds the layout from its id, or
 * from bind, which wraps a view that is already inflated. Both return the binding that
 * ViewDataBinding creates for that layout id. The view fields are fixed at construction. The bean
 * is changed only through the abstract setBean, so the subclass can mark itself dirty and schedule
 * a rebind.
 */
package com.open.jack.wireless_model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.open.jack.wireless_model.bean.gson.WirelessRegDevice;

import common.library.base.res.LayoutIds;

public abstract class DlgDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvDeviceAddr;

  @NonNull
  public final TextView tvDeviceIdentifier;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceType;

  /**
   * The device currently bound, or null before setBean is called or after it is called with null;
   * getBean returns it and the subclass reads it when it rebinds.
   */
  @Bindable
  public WirelessRegDevice mBean;

  /**
   * Stores the views exactly as passed; eight arguments share the TextView type, so only the
   * argument order decides which view ends up in which field.
   */
  public DlgDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnSure, TextView textView1, TextView textView2, TextView textView3,
      TextView textView4, TextView tvDeviceAddr, TextView tvDeviceIdentifier, TextView tvDeviceModel,
      TextView tvDeviceType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvDeviceAddr = tvDeviceAddr;
    this.tvDeviceIdentifier = tvDeviceIdentifier;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceType = tvDeviceType;
  }

  /**
   * The subclass implements this by storing the bean and setting a dirty bit, so the four tv* text
   * views refresh on the next rebind.
   */
  public abstract void setBean(@Nullable WirelessRegDevice bean);

  @Nullable
  public WirelessRegDevice getBean() {
    return mBean;
  }

  @NonNull
  public static DlgDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers don't have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DlgDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dlg_device_info into root, attaches it only when attachToRoot is
    // true, and returns the binding for the new view tree.
    return ViewDataBinding.<DlgDeviceInfoBinding>inflateInternal(inflater, LayoutIds.dlg_device_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DlgDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root view comes back unattached and no parent layout
    // params are applied to it.
    return ViewDataBinding.<DlgDeviceInfoBinding>inflateInternal(inflater, LayoutIds.dlg_device_info, null, false, component);
  }

  public static DlgDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Checks the view against the dlg_device_info layout id; the cast holds only if the view was
    // inflated from this layout.
    return (DlgDeviceInfoBinding)bind(component, view, LayoutIds.dlg_device_info);
  }
}
