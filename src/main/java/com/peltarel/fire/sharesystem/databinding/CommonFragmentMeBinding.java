/*
 * Gives typed access to the "me" fragment layout: its action TextViews, containers, header views
 * and a nested binding for an included divider-title-switch layout. The static inflate and bind
 * methods create a binding for LayoutIds.commonFragmentMe, or attach one to an existing view from
 * it. The short overloads pass DataBindingUtil's default component on to the deprecated overloads.
 * Unlike the other view references, the layout variable mSwLog is a mutable field. It is set
 * through the abstract setSwLog and read back through getSwLog.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.login.LayoutIds;

public abstract class CommonFragmentMeBinding extends ViewDataBinding {
  public final TextView btnAbout;

  public final TextView btnBackup;

  public final TextView btnCancelAccount;

  public final TextView btnClearLog;

  public final TextView btnExit;

  public final TextView btnShareLog;

  public final ConstraintLayout constraintLayout2;

  public final FrameLayout frameLayout2;

  public final ImageView imageView2;

  /**
   * This is a binding object, not a View, so the included layout's views are reached through its
   * own fields.
   */
  public final ComponentIncludeDividerTitleSwitchBinding includeSwLog;

  public final TextView tvMode;

  public final TextView tvName;

  /**
   * Not final and not set by the constructor, so it stays null until something assigns it.
   */
  public MutableLiveData<Boolean> mSwLog;

  /**
   * All twelve views, including the nested includeSwLog binding, arrive already resolved. They are
   * stored in final fields in parameter order.
   */
  public CommonFragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAbout, TextView btnBackup, TextView btnCancelAccount, TextView btnClearLog,
      TextView btnExit, TextView btnShareLog, ConstraintLayout constraintLayout2,
      FrameLayout frameLayout2, ImageView imageView2,
      ComponentIncludeDividerTitleSwitchBinding includeSwLog, TextView tvMode, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAbout = btnAbout;
    this.btnBackup = btnBackup;
    this.btnCancelAccount = btnCancelAccount;
    this.btnClearLog = btnClearLog;
    this.btnExit = btnExit;
    this.btnShareLog = btnShareLog;
    this.constraintLayout2 = constraintLayout2;
    this.frameLayout2 = frameLayout2;
    this.imageView2 = imageView2;
    this.includeSwLog = includeSwLog;
    this.tvMode = tvMode;
    this.tvName = tvName;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  public static CommonFragmentMeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, through the overload that passes a null root and false.
   */
  public static CommonFragmentMeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CommonFragmentMeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonFragmentMeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CommonFragmentMeBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.commonFragmentMe, root, attachToRoot, component);
  }

  @Deprecated
  public static CommonFragmentMeBinding inflate(LayoutInflater inflater,
      Object component) {
    return (CommonFragmentMeBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.commonFragmentMe, null, false, component);
  }

  @Deprecated
  public static CommonFragmentMeBinding bind(View view, Object component) {
    // The view must come from this layout, or the cast to this type fails.
    return (CommonFragmentMeBinding)bind(component, view, LayoutIds.commonFragmentMe);
  }

  /**
   * Abstract, so how the LiveData is stored and pushed to the views is up to the subclass.
   */
  public abstract void setSwLog(MutableLiveData<Boolean> SwLog);

  /**
   * Returns only the mSwLog field, so the result is null unless that field has been assigned.
   */
  public MutableLiveData<Boolean> getSwLog() {
    return mSwLog;
  }
}
