/*
 * Wraps the share_lay_search_time layout, whose only referenced view is the AutoClearEditText
 * etKeyword, so callers read or change the search text through that field. inflate builds the
 * layout from its id and bind wraps an existing view; no binding variables are declared.
 */
package com.open.jack.wireless_model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.open.jack.componentlibrary.text.AutoClearEditText;

import common.library.base.res.LayoutIds;

public abstract class ShareLaySearchTimeBinding extends ViewDataBinding {
  @NonNull
  public final AutoClearEditText etKeyword;

  /**
   * Stores the single view passed in; etKeyword is final, so it stays the same view for the
   * binding's lifetime.
   */
  public ShareLaySearchTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoClearEditText etKeyword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etKeyword = etKeyword;
  }

  @NonNull
  public static ShareLaySearchTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareLaySearchTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareLaySearchTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ShareLaySearchTimeBinding>inflateInternal(inflater, LayoutIds.share_lay_search_time, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShareLaySearchTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root comes back unattached.
    return ViewDataBinding.<ShareLaySearchTimeBinding>inflateInternal(inflater, LayoutIds.share_lay_search_time, null, false, component);
  }

  public static ShareLaySearchTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareLaySearchTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from share_lay_search_time.
    return (ShareLaySearchTimeBinding)bind(component, view, LayoutIds.share_lay_search_time);
  }
}
