/*
 * Binds the about layout and exposes its one TextView, the version field. Every static factory
 * passes the about layout id to the data binding runtime through inflateInternal or bind. The
 * runtime then picks and builds the concrete binding class, and each overload without a component
 * argument supplies the default component.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.fire.modules.ble.LayoutIds;

/**
 * Fields are final and set only in the constructor, so a binding instance is tied to the one view
 * tree it was built from.
 */
public abstract class WirelessFragmentAboutLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvVersion;

  public WirelessFragmentAboutLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvVersion = tvVersion;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters, and a null root gives none.
   */
  public static WirelessFragmentAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WirelessFragmentAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WirelessFragmentAboutLayoutBinding>inflateInternal(inflater, LayoutIds.wirelessFragmentAboutLayout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  public static WirelessFragmentAboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WirelessFragmentAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WirelessFragmentAboutLayoutBinding>inflateInternal(inflater, LayoutIds.wirelessFragmentAboutLayout, null, false, component);
  }

  /**
   * Binds a view that was already inflated; the view has to come from the about layout, since that
   * layout id is what the lookup is given.
   */
  public static WirelessFragmentAboutLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WirelessFragmentAboutLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WirelessFragmentAboutLayoutBinding)bind(component, view, LayoutIds.wirelessFragmentAboutLayout);
  }
}
