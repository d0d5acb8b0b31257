/*
 * Declares the view references and two bindable variables for the DNS/DHCP setting layout. One
 * variable is a data object whose values fill three included rows; the other is an action listener
 * for clicks. Callers create the binding through the inflate or bind overloads, which all resolve
 * to the same layout id with the default component when none is given. They then hand it data
 * through setBean and setListener. Those setters are abstract: the subclass stores the value,
 * marks it dirty and schedules a rebind.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleEditTextBinding;
import com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextPleaseSelectBinding;
import com.peltarel.fire.wireless_module.home.functions.system.dhcp.WirelessDnsDhcpSettingFragment;
import com.peltarel.fire.wireless_module.model.json.WirelessDSNDHCP;

import app.fire.module.ble.LayoutIds;

public abstract class WirelessFragmentDnsDhcpSettingBinding extends ViewDataBinding {
  /**
   * The three rows are bindings of included layouts, not plain views, so their styling and content
   * go through their own setters.
   */
  @NonNull
  public final ComponentIncludeDividerTitleTextPleaseSelectBinding includeDhcp;

  @NonNull
  public final ComponentIncludeDividerTitleEditTextBinding includeIp0;

  @NonNull
  public final ComponentIncludeDividerTitleEditTextBinding includeIp1;

  /**
   * Changed through setBean so the change is marked and rebound; the getter only returns this
   * field.
   */
  @Bindable
  public WirelessDSNDHCP mBean;

  /**
   * Read when a click arrives rather than during binding, so a new listener takes effect from the
   * next click on.
   */
  @Bindable
  public WirelessDnsDhcpSettingFragment.ActionListener mListener;

  public WirelessFragmentDnsDhcpSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComponentIncludeDividerTitleTextPleaseSelectBinding includeDhcp,
      ComponentIncludeDividerTitleEditTextBinding includeIp0,
      ComponentIncludeDividerTitleEditTextBinding includeIp1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeDhcp = includeDhcp;
    this.includeIp0 = includeIp0;
    this.includeIp1 = includeIp1;
  }

  @NonNull
  public static WirelessFragmentDnsDhcpSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WirelessFragmentDnsDhcpSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WirelessFragmentDnsDhcpSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WirelessFragmentDnsDhcpSettingBinding>inflateInternal(inflater, LayoutIds.wireless_fragment_dns_dhcp_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WirelessFragmentDnsDhcpSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WirelessFragmentDnsDhcpSettingBinding>inflateInternal(inflater, LayoutIds.wireless_fragment_dns_dhcp_setting, null, false, component);
  }

  public static WirelessFragmentDnsDhcpSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WirelessFragmentDnsDhcpSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever binding the base class returns for this layout id, so the view must come from
    // this layout.
    return (WirelessFragmentDnsDhcpSettingBinding)bind(component, view, LayoutIds.wireless_fragment_dns_dhcp_setting);
  }

  @Nullable
  public WirelessDSNDHCP getBean() {
    return mBean;
  }

  /**
   * The subclass stores the bean, sets its dirty bit and requests a rebind, so the three rows
   * refresh on the next pass.
   */
  public abstract void setBean(@Nullable WirelessDSNDHCP bean);

  @Nullable
  public WirelessDnsDhcpSettingFragment.ActionListener getListener() {
    return mListener;
  }

  /**
   * The subclass stores the listener and requests a rebind; the value is only used when a click is
   * handled.
   */
  public abstract void setListener(@Nullable WirelessDnsDhcpSettingFragment.ActionListener listener);
}
