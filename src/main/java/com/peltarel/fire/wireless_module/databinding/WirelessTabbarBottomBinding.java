/*
 * Exposes the tab bar layout wireless_tabbar_bottom as four BottomButton fields and the root
 * ConstraintLayout, and offers inflate and bind factories for it. The factories without a
 * component pass DataBindingUtil.getDefaultComponent() to their siblings. Those with a component
 * go through ViewDataBinding with the layout id taken from d.j.a.ble.LayoutIds.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.open.jack.commonlibrary.widget.BottomButton;

import d.j.a.ble.LayoutIds;

public abstract class WirelessTabbarBottomBinding extends ViewDataBinding {

  @NonNull
  public final BottomButton navBtn1;

  @NonNull
  public final BottomButton navBtn2;

  @NonNull
  public final BottomButton navBtn3;

  @NonNull
  public final BottomButton navBtn4;

  /**
   * Holds the layout's root view; despite the name it is a ConstraintLayout, not a RelativeLayout.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  /**
   * Takes the root as relativeLayout, so the subclass passes the same view it inflated as _root.
   */
  public WirelessTabbarBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomButton navBtn1, BottomButton navBtn2, BottomButton navBtn3, BottomButton navBtn4,
      ConstraintLayout relativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBtn1 = navBtn1;
    this.navBtn2 = navBtn2;
    this.navBtn3 = navBtn3;
    this.navBtn4 = navBtn4;
    this.relativeLayout = relativeLayout;
  }

  @NonNull
  public static WirelessTabbarBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; a null root with attachToRoot false yields a detached view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WirelessTabbarBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WirelessTabbarBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so parent layout params are not applied.
    return ViewDataBinding.<WirelessTabbarBottomBinding>inflateInternal(inflater, LayoutIds.wireless_tabbar_bottom, null, false, component);
  }

  @NonNull
  @Deprecated
  public static WirelessTabbarBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WirelessTabbarBottomBinding>inflateInternal(inflater, LayoutIds.wireless_tabbar_bottom, root, attachToRoot, component);
  }

  public static WirelessTabbarBottomBinding bind(@NonNull View view) {
    // Uses the default component, so adapters of a custom component are not used here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WirelessTabbarBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from wireless_tabbar_bottom, because that layout id is passed to
    // ViewDataBinding.bind.
    return (WirelessTabbarBottomBinding)bind(component, view, LayoutIds.wireless_tabbar_bottom);
  }
}
