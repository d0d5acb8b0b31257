/*
 * Exposes the tab strip and ViewPager2 of a tabbed pager layout, along with the static entry
 * points that create or attach the binding. The short inflate forms supply DataBindingUtil's
 * default component and delegate to the overloads that call ViewDataBinding.inflateInternal with
 * the layout id. bind recovers the binding for an already inflated view. Subclasses pass both
 * views to the constructor, which stores them unchanged.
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

public abstract class CommonFragmentViewpager2Binding extends ViewDataBinding {
  public final TabLayout tabLayout;

  public final ViewPager2 viewPager2;

  public CommonFragmentViewpager2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  public static CommonFragmentViewpager2Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so container layout parameters are not applied until the caller adds
   * the root to a parent.
   */
  public static CommonFragmentViewpager2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonFragmentViewpager2Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CommonFragmentViewpager2Binding>inflateInternal(inflater, LayoutIds.commonFragmentViewpager2, root, attachToRoot, component);
  }

  @Deprecated
  public static CommonFragmentViewpager2Binding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<CommonFragmentViewpager2Binding>inflateInternal(inflater, LayoutIds.commonFragmentViewpager2, null, false, component);
  }

  /**
   * Use this for a view tree already inflated from this layout instead of inflating a new one; the
   * default component is filled in first.
   */
  public static CommonFragmentViewpager2Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonFragmentViewpager2Binding bind(View view,
      Object component) {
    return (CommonFragmentViewpager2Binding)bind(component, view, LayoutIds.commonFragmentViewpager2);
  }
}
