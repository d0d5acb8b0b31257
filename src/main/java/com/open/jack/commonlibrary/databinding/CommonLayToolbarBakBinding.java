/*
 * Gives typed access to the nine views of a toolbar layout: the back, start and end buttons as
 * images or text, a title, a menu container and the Toolbar itself. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id, and the overloads without a component
 * pass DataBindingUtil's default component. bind does the same for a view that is already
 * inflated. The constructor only stores the views the subclass resolved, in the order of its
 * parameters.
 */
package com.open.jack.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resid.LayoutIds;

public abstract class CommonLayToolbarBakBinding extends ViewDataBinding {
  public final ImageView btnBack;

  public final ImageView btnEndImg1;

  public final ImageView btnEndImg2;

  public final TextView btnEndText1;

  public final ImageView btnStartImg1;

  public final TextView btnStartText1;

  public final LinearLayoutCompat layMenus;

  public final Toolbar toolbar;

  public final TextView tvTitle;

  /**
   * Views arrive as positional parameters, several of the same type, so a subclass must pass them
   * in exactly this order. Swapping two ImageViews would still compile but would put the views in
   * the wrong fields.
   */
  public CommonLayToolbarBakBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView btnEndImg1, ImageView btnEndImg2, TextView btnEndText1,
      ImageView btnStartImg1, TextView btnStartText1, LinearLayoutCompat layMenus, Toolbar toolbar,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnEndImg1 = btnEndImg1;
    this.btnEndImg2 = btnEndImg2;
    this.btnEndText1 = btnEndText1;
    this.btnStartImg1 = btnStartImg1;
    this.btnStartText1 = btnStartText1;
    this.layMenus = layMenus;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  public static CommonLayToolbarBakBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CommonLayToolbarBakBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonLayToolbarBakBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CommonLayToolbarBakBinding>inflateInternal(inflater, LayoutIds.commonLayToolbarBak, root, attachToRoot, component);
  }

  @Deprecated
  public static CommonLayToolbarBakBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<CommonLayToolbarBakBinding>inflateInternal(inflater, LayoutIds.commonLayToolbarBak, null, false, component);
  }

  /**
   * Takes a view already inflated from this layout; the default component is filled in before
   * delegating.
   */
  public static CommonLayToolbarBakBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonLayToolbarBakBinding bind(View view, Object component) {
    return (CommonLayToolbarBakBinding)bind(component, view, LayoutIds.commonLayToolbarBak);
  }
}
