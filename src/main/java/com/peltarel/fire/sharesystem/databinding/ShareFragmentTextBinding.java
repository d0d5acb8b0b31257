/*
 * Declares the binding for the share_fragment_text layout, which exposes a single TextView,
 * tvContent. Its static factories either inflate that layout or bind an already-inflated view,
 * routing through the library's default binding component when the caller gives none.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltarel.fire.sharesystem.R;

public abstract class ShareFragmentTextBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvContent;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass tracks; tvContent is
   * stored as given.
   */
  public ShareFragmentTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ShareFragmentTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument form with the default component, with no parent and
    // no attachment.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareFragmentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; root may be null only when it
    // is false.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareFragmentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ShareFragmentTextBinding>inflateInternal(inflater, R.layout.share_fragment_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShareFragmentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ShareFragmentTextBinding>inflateInternal(inflater, R.layout.share_fragment_text, null, false, component);
  }

  /**
   * Binds a view already inflated from share_fragment_text, using the default component.
   */
  public static ShareFragmentTextBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareFragmentTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from share_fragment_text.
    return (ShareFragmentTextBinding)bind(component, view, R.layout.share_fragment_text);
  }
}
