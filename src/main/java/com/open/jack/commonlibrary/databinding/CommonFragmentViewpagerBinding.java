/*
 * Holds the TabLayout and ViewPager2 of a second pager layout. It has the same fields as the
 * ViewPager2 variant but a different layout id. Inflation without a component fills in
 * DataBindingUtil's default component and ends in ViewDataBinding.inflateInternal, and bind
 * attaches the binding to an existing view. The constructor only stores the two views that the
 * concrete subclass found.
 */
package com.open.jack.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.resid.LayoutIds;

public abstract class CommonFragmentViewpagerBinding extends ViewDataBinding {
  public final TabLayout tabLayout;

  public final ViewPager2 viewPager2;

  public CommonFragmentViewpagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  public static CommonFragmentViewpagerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CommonFragmentViewpagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonFragmentViewpagerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CommonFragmentViewpagerBinding>inflateInternal(inflater, LayoutIds.commonFragmentViewpager, root, attachToRoot, component);
  }

  @Deprecated
  public static CommonFragmentViewpagerBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<CommonFragmentViewpagerBinding>inflateInternal(inflater, LayoutIds.commonFragmentViewpager, null, false, component);
  }

  public static CommonFragmentViewpagerBinding bind(View view) {
    // Routes through the component overload using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonFragmentViewpagerBinding bind(View view,
      Object component) {
    return (CommonFragmentViewpagerBinding)bind(component, view, LayoutIds.commonFragmentViewpager);
  }
}
