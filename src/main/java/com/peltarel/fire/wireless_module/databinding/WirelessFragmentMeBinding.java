/*
 * Abstract binding base for the "me" screen layout. It exposes the layout's views and two
 * included-layout bindings as final fields, each set once in the constructor. It also holds two
 * variables: a MutableLiveData<Boolean> log switch and a MeActions listener, whose setters are
 * left to the subclass. Static factories inflate wireless_fragment_me or bind an existing view.
 * The non-deprecated overloads pass the default binding component to the deprecated ones.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleSwitchBinding;
import com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding;
import com.peltarel.fire.wireless_module.R;
import com.peltarel.fire.wireless_module.me.WirelessMeFragment.MeActions;

public abstract class WirelessFragmentMeBinding extends ViewDataBinding {

  /**
   * In the implementation, this value drives the visibility of the clear-log and share-log buttons
   * and the switch row's checked state; a null LiveData or null value counts as false.
   */
  public MutableLiveData<Boolean> mSwLog;
  /**
   * Read when a click arrives, so replacing it needs no rebind of the views.
   */
  public MeActions mListener;

  @NonNull
  public final TextView btnAboutUs;

  @NonNull
  public final TextView btnAccountCancel;

  @NonNull
  public final TextView btnClearLog;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final TextView btnShareLog;

  @NonNull
  public final LinearLayoutCompat conslay;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ImageView imageView2;

  /**
   * Nested binding for the included title-text row; the parent sets its title and colour and
   * executes its bindings.
   */
  @NonNull
  public final ComponentIncludeDividerTitleTextBinding includeBackup;

  /**
   * Nested binding for the included title-switch row whose checked state follows mSwLog.
   */
  @NonNull
  public final ComponentIncludeDividerTitleSwitchBinding includeSwLog;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvName;

  /**
   * Argument order is fixed: the implementation passes entries of its mapped bindings array by
   * index, so reordering parameters would attach views to the wrong fields.
   */
  public WirelessFragmentMeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAboutUs, TextView btnAccountCancel, TextView btnClearLog,
      TextView btnExit, TextView btnShareLog, LinearLayoutCompat conslay,
      ConstraintLayout constraintLayout2, View fakeStatusBar, FrameLayout frameLayout2,
      ImageView imageView2, ComponentIncludeDividerTitleTextBinding includeBackup,
      ComponentIncludeDividerTitleSwitchBinding includeSwLog, TextView tvMode, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAboutUs = btnAboutUs;
    this.btnAccountCancel = btnAccountCancel;
    this.btnClearLog = btnClearLog;
    this.btnExit = btnExit;
    this.btnShareLog = btnShareLog;
    this.conslay = conslay;
    this.constraintLayout2 = constraintLayout2;
    this.fakeStatusBar = fakeStatusBar;
    this.frameLayout2 = frameLayout2;
    this.imageView2 = imageView2;
    this.includeBackup = includeBackup;
    this.includeSwLog = includeSwLog;
    this.tvMode = tvMode;
    this.tvName = tvName;
  }

  /**
   * The implementation also registers the LiveData for observation, so later value changes trigger
   * a rebind.
   */
  public abstract void setSwLog(@Nullable MutableLiveData<Boolean> swLog);

  @Nullable
  public MutableLiveData<Boolean> getSwLog() {
    return mSwLog;
  }

  /**
   * The implementation sets its listener bit and requests a rebind.
   */
  public abstract void setListener(@Nullable MeActions listener);

  @Nullable
  public MeActions getListener() {
    return mListener;
  }

  @NonNull
  public static WirelessFragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WirelessFragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WirelessFragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent; the caller is responsible for attaching the root.
    return ViewDataBinding.<WirelessFragmentMeBinding>inflateInternal(
        inflater, R.layout.wireless_fragment_me, null, false, component);
  }

  @NonNull
  @Deprecated
  public static WirelessFragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<WirelessFragmentMeBinding>inflateInternal(
        inflater, R.layout.wireless_fragment_me, parent, attachToParent, component);
  }

  @NonNull
  public static WirelessFragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WirelessFragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view is the root of a wireless_fragment_me layout.
    return (WirelessFragmentMeBinding) ViewDataBinding.bind(component, view, R.layout.wireless_fragment_me);
  }
}
