/*
 * Gives typed access to the change-password fragment layout, which embeds three copies of the same
 * divider-title-edit-text component for the old, new and confirm password fields. It also holds an
 * observable ChangePasswordViewModel variable. Bindings are created by inflating the layout or by
 * attaching to an existing view. The shorter overloads add the default binding component, and the
 * others pass the layout id to the base class. Subclasses supply setViewModel, which stores the
 * model that getViewModel returns.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login.LayoutIds;

import com.peltarel.fire.sharesystem.setting.password.ChangePasswordViewModel;

public abstract class ShareFragmentChangePasswordLayoutBinding extends ViewDataBinding {
  /**
   * Confirm, new and old password rows share one component binding type, so each is told apart
   * only by the field it lives in.
   */
  @NonNull
  public final ComponentIncludeDividerTitleEditTextBinding includeConfirmPassword;

  @NonNull
  public final ComponentIncludeDividerTitleEditTextBinding includeNewPassword;

  @NonNull
  public final ComponentIncludeDividerTitleEditTextBinding includeOldPassword;

  /**
   * Holds the model last passed to setViewModel, and it stays null until then.
   */
  @Bindable
  public ChangePasswordViewModel mViewModel;

  /**
   * The three included bindings are stored once as final fields, in confirm, new, old order,
   * matching the parameters.
   */
  public ShareFragmentChangePasswordLayoutBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount,
      ComponentIncludeDividerTitleEditTextBinding includeConfirmPassword,
      ComponentIncludeDividerTitleEditTextBinding includeNewPassword,
      ComponentIncludeDividerTitleEditTextBinding includeOldPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeConfirmPassword = includeConfirmPassword;
    this.includeNewPassword = includeNewPassword;
    this.includeOldPassword = includeOldPassword;
  }

  /**
   * Implemented by the concrete binding, which decides how the model is stored and when the views
   * are rebound.
   */
  public abstract void setViewModel(@Nullable ChangePasswordViewModel viewModel);

  @Nullable
  public ChangePasswordViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static ShareFragmentChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareFragmentChangePasswordLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareFragmentChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attach flag are handed through unchanged with the change-password layout id.
    return ViewDataBinding.<ShareFragmentChangePasswordLayoutBinding>inflateInternal(inflater, LayoutIds.share_fragment_change_password_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShareFragmentChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated detached and without a parent, so the caller must place the root view
    // itself.
    return ViewDataBinding.<ShareFragmentChangePasswordLayoutBinding>inflateInternal(inflater, LayoutIds.share_fragment_change_password_layout, null, false, component);
  }

  @NonNull
  public static ShareFragmentChangePasswordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareFragmentChangePasswordLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to come from the change-password layout.
    return (ShareFragmentChangePasswordLayoutBinding)bind(component, view, LayoutIds.share_fragment_change_password_layout);
  }
}
