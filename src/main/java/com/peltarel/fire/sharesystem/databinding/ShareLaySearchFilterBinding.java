/*
 * Declares the binding for the share_lay_search_filter layout: a clear-key ImageView, a filter
 * TextView, a keyword AutoClearEditText, and a bindable search-hint string. The subclass
 * implements setSearchHint to store the hint and schedule a rebind; getSearchHint reads it back.
 * The static inflate and bind methods create or attach the binding for that layout, falling back
 * to the default binding component.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.peltarel.fire.sharesystem.R;
import com.open.jack.componentlibrary.text.AutoClearEditText;

public abstract class ShareLaySearchFilterBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnClearKey;
  @NonNull
  public final TextView btnFilter;
  @NonNull
  public final AutoClearEditText etKeyword;
  @Bindable
  public String mSearchHint;

  /**
   * The three views come from the subclass's mapped bindings array and are stored in the order
   * given.
   */
  public ShareLaySearchFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClearKey, TextView btnFilter, AutoClearEditText etKeyword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearKey = btnClearKey;
    this.btnFilter = btnFilter;
    this.etKeyword = etKeyword;
  }

  /**
   * Implementations store the hint and request a rebind so the layout can show it.
   */
  public abstract void setSearchHint(@Nullable String searchHint);

  @Nullable
  public String getSearchHint() {
    // Returns the last hint set, or null before any call.
    return mSearchHint;
  }

  @NonNull
  public static ShareLaySearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareLaySearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareLaySearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates share_lay_search_filter into root when attachToRoot is true; otherwise the view is
    // only returned with its binding.
    return androidx.databinding.ViewDataBinding.<ShareLaySearchFilterBinding>inflateInternal(inflater, R.layout.share_lay_search_filter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShareLaySearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ShareLaySearchFilterBinding>inflateInternal(inflater, R.layout.share_lay_search_filter, null, false, component);
  }

  public static ShareLaySearchFilterBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareLaySearchFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from share_lay_search_filter.
    return (ShareLaySearchFilterBinding)bind(component, view, R.layout.share_lay_search_filter);
  }
}
