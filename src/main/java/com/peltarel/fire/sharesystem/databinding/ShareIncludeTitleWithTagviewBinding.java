/*
 * Declares the binding for the share_include_title_with_tagview layout: a title TextView, a second
 * view called viewTag, and a bindable title string. The subclass implements setTitle, which stores
 * mTitle and schedules a rebind that copies it into tvTitle; getTitle returns the stored value.
 * The static inflate and bind methods build or attach an instance for this layout.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.peltarel.fire.sharesystem.R;

public abstract class ShareIncludeTitleWithTagviewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.view.View viewTag;
  @Bindable
  public String mTitle;

  /**
   * Both views come from the subclass's mapped bindings array; this constructor only stores them.
   */
  public ShareIncludeTitleWithTagviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle, View viewTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.viewTag = viewTag;
  }

  /**
   * Implementations store the title and request a rebind so tvTitle shows it.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    // Returns the last value passed to setTitle, or null if it was never set.
    return mTitle;
  }

  @NonNull
  public static ShareIncludeTitleWithTagviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareIncludeTitleWithTagviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareIncludeTitleWithTagviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates share_include_title_with_tagview and returns its binding, attached to root when
    // attachToRoot is true.
    return androidx.databinding.ViewDataBinding.<ShareIncludeTitleWithTagviewBinding>inflateInternal(inflater, R.layout.share_include_title_with_tagview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShareIncludeTitleWithTagviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ShareIncludeTitleWithTagviewBinding>inflateInternal(inflater, R.layout.share_include_title_with_tagview, null, false, component);
  }

  public static ShareIncludeTitleWithTagviewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareIncludeTitleWithTagviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from share_include_title_with_tagview for this cast to hold.
    return (ShareIncludeTitleWithTagviewBinding)bind(component, view, R.layout.share_include_title_with_tagview);
  }
}
