/*
 * Declares the typed handle for the system-version layout: four included divider-title-text
 * bindings exposed as final fields and a bindable WirelessDeviceVersion kept in mBean. setBean is
 * left to the implementing class, which pushes the bean into the includes. Every static inflate
 * and bind overload ends in the base class's inflateInternal or bind with the
 * wireless_fragment_system_version layout id, and uses the default component when none is given.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding;
import com.peltarel.fire.wireless_module.model.json.WirelessDeviceVersion;

import res.app.modules.ble.LayoutIds;

public abstract class WirelessFragmentSystemVersionBinding extends ViewDataBinding {
  @NonNull
  public final ComponentIncludeDividerTitleTextBinding includeDate;

  @NonNull
  public final ComponentIncludeDividerTitleTextBinding includeName;

  @NonNull
  public final ComponentIncludeDividerTitleTextBinding includePsn;

  @NonNull
  public final ComponentIncludeDividerTitleTextBinding includeVersion;

  @Bindable
  public WirelessDeviceVersion mBean;

  public WirelessFragmentSystemVersionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComponentIncludeDividerTitleTextBinding includeDate,
      ComponentIncludeDividerTitleTextBinding includeName,
      ComponentIncludeDividerTitleTextBinding includePsn,
      ComponentIncludeDividerTitleTextBinding includeVersion) {
    // The local field count tells the base class how many observed fields to track. The
    // implementing class passes four, one per include.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeDate = includeDate;
    this.includeName = includeName;
    this.includePsn = includePsn;
    this.includeVersion = includeVersion;
  }

  public abstract void setBean(@Nullable WirelessDeviceVersion bean);

  @Nullable
  public WirelessDeviceVersion getBean() {
    return mBean;
  }

  @NonNull
  public static WirelessFragmentSystemVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is left
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WirelessFragmentSystemVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WirelessFragmentSystemVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, LayoutIds.wireless_fragment_system_version, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WirelessFragmentSystemVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from one and is not
    // attached.
    return inflateInternal(inflater, LayoutIds.wireless_fragment_system_version, null, false, component);
  }

  /**
   * Expects a view inflated from this layout, and binds it with the default component.
   */
  public static WirelessFragmentSystemVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WirelessFragmentSystemVersionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WirelessFragmentSystemVersionBinding)bind(component, view, LayoutIds.wireless_fragment_system_version);
  }
}
