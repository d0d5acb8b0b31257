/*
 * Gives typed access to the about-us fragment layout's two TextViews, btnVersion and textView. The
 * static inflate and bind methods create a binding for LayoutIds.commonFragmentAboutUs, or attach
 * one to an existing view from it. The short overloads pass DataBindingUtil's default component to
 * the deprecated component-taking overloads, which inflate or bind through ViewDataBinding and
 * cast the result.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login.LayoutIds;

public abstract class CommonFragmentAboutUsBinding extends ViewDataBinding {
  public final TextView btnVersion;

  public final TextView textView;

  /**
   * The subclass passes views in the parameter order btnVersion then textView. Swapping them would
   * silently assign the wrong TextView.
   */
  public CommonFragmentAboutUsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnVersion, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVersion = btnVersion;
    this.textView = textView;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  public static CommonFragmentAboutUsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CommonFragmentAboutUsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CommonFragmentAboutUsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonFragmentAboutUsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CommonFragmentAboutUsBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.commonFragmentAboutUs, root, attachToRoot, component);
  }

  @Deprecated
  public static CommonFragmentAboutUsBinding inflate(LayoutInflater inflater,
      Object component) {
    return (CommonFragmentAboutUsBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.commonFragmentAboutUs, null, false, component);
  }

  @Deprecated
  public static CommonFragmentAboutUsBinding bind(View view, Object component) {
    // Throws ClassCastException if the binding found for the view is not of this type.
    return (CommonFragmentAboutUsBinding)bind(component, view, LayoutIds.commonFragmentAboutUs);
  }
}
