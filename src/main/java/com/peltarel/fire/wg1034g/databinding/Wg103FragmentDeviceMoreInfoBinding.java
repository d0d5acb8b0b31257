/*
 * Declares the binding contract for the device-detail layout: it holds the layout's lay1 container
 * and the bound WirelessTopoDeviceMore, and leaves setBean to the generated subclass. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * Layouts.wg103FragmentDeviceMoreInfo and casts the result to this type. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.peltarel.fire.wg1034g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessTopoDeviceMore;

import modules.app.base.gateway.Layouts;

public abstract class Wg103FragmentDeviceMoreInfoBinding extends ViewDataBinding {
  public final LinearLayout lay1;

  /**
   * Written by the subclass's setBean and read back by getBean; it stays null until a bean is set.
   */
  public WirelessTopoDeviceMore mBean;

  public Wg103FragmentDeviceMoreInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lay1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lay1 = lay1;
  }

  /**
   * The subclass stores the bean in mBean, marks the contents dirty and requests a rebind.
   */
  public abstract void setBean(WirelessTopoDeviceMore bean);

  public WirelessTopoDeviceMore getBean() {
    return mBean;
  }

  public static Wg103FragmentDeviceMoreInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Wg103FragmentDeviceMoreInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (Wg103FragmentDeviceMoreInfoBinding) ViewDataBinding.inflateInternal(inflater, Layouts.wg103FragmentDeviceMoreInfo, root, attachToRoot, component);
  }

  public static Wg103FragmentDeviceMoreInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Wg103FragmentDeviceMoreInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attach, so the caller adds the returned root view itself.
    return (Wg103FragmentDeviceMoreInfoBinding) ViewDataBinding.inflateInternal(inflater, Layouts.wg103FragmentDeviceMoreInfo, null, false, component);
  }

  public static Wg103FragmentDeviceMoreInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Wg103FragmentDeviceMoreInfoBinding bind(View view,
      Object component) {
    // Binds to a view already inflated from this layout instead of inflating a new one.
    return (Wg103FragmentDeviceMoreInfoBinding)ViewDataBinding.bind(component, view, Layouts.wg103FragmentDeviceMoreInfo);
  }
}
