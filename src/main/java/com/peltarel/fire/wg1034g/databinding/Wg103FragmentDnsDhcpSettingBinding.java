/*
 * Abstract binding for the DNS and DHCP settings fragment. It holds the two save TextViews, three
 * nested bindings for included layouts from the sharesystem module, and a WirelessDSNDHCP bean
 * read through getBean. Static inflate and bind overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which use
 * LayoutRes.WG103_FRAGMENT_DNS_DHCP_SETTING. setBean is abstract, so the concrete
 * Wg103FragmentDnsDhcpSettingBindingImpl created by the mapper decides how a new bean reaches the
 * views.
 */
package com.peltarel.fire.wg1034g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleEditTextBinding;
import com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextPleaseSelectBinding;
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessDSNDHCP;

import d.j.a.constants.LayoutRes;

public abstract class Wg103FragmentDnsDhcpSettingBinding extends ViewDataBinding {
  /**
   * This is the bean currently bound to the layout. It is a plain public field that getBean reads
   * directly, and it is null until a value is assigned.
   */
  public WirelessDSNDHCP mBean;

  public final TextView btnSaveDHCP;

  public final TextView btnSaveDNS;

  /**
   * Included layouts are exposed as their own bindings rather than as views, so their inner views
   * are reached through these objects.
   */
  public final ComponentIncludeDividerTitleTextPleaseSelectBinding includeDhcp;

  /**
   * includeIp0 and includeIp1 share the same binding type and differ only by the include they were
   * built from.
   */
  public final ComponentIncludeDividerTitleEditTextBinding includeIp0;

  public final ComponentIncludeDividerTitleEditTextBinding includeIp1;

  /**
   * The order of the parameters after _localFieldCount must match the order the subclass casts its
   * mapped views into.
   */
  public Wg103FragmentDnsDhcpSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSaveDHCP, TextView btnSaveDNS,
      ComponentIncludeDividerTitleTextPleaseSelectBinding includeDhcp,
      ComponentIncludeDividerTitleEditTextBinding includeIp0,
      ComponentIncludeDividerTitleEditTextBinding includeIp1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveDHCP = btnSaveDHCP;
    this.btnSaveDNS = btnSaveDNS;
    this.includeDhcp = includeDhcp;
    this.includeIp0 = includeIp0;
    this.includeIp1 = includeIp1;
  }

  public static Wg103FragmentDnsDhcpSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static Wg103FragmentDnsDhcpSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Wg103FragmentDnsDhcpSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return ViewDataBinding.<Wg103FragmentDnsDhcpSettingBinding>inflateInternal(inflater, LayoutRes.WG103_FRAGMENT_DNS_DHCP_SETTING, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  public static Wg103FragmentDnsDhcpSettingBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<Wg103FragmentDnsDhcpSettingBinding>inflateInternal(inflater, LayoutRes.WG103_FRAGMENT_DNS_DHCP_SETTING, null, false, bindingComponent);
  }

  public static Wg103FragmentDnsDhcpSettingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Wg103FragmentDnsDhcpSettingBinding bind(View view,
      Object bindingComponent) {
    return (Wg103FragmentDnsDhcpSettingBinding)bind(bindingComponent, view, LayoutRes.WG103_FRAGMENT_DNS_DHCP_SETTING);
  }

  /**
   * This returns whatever mBean holds, with no copy or fallback, so it is null before any bean is
   * set.
   */
  public WirelessDSNDHCP getBean() {
    return mBean;
  }

  /**
   * Implementations must store the bean and request a rebind for the views to show it.
   */
  public abstract void setBean(WirelessDSNDHCP bean);
}
