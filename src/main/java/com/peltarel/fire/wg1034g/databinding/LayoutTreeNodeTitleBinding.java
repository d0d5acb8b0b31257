/*
 * Exposes the views of the tree-node title layout as typed final fields and offers static
 * factories that either inflate that layout or bind an existing view to it. Each factory without a
 * component argument fetches the default component from DataBindingUtil and forwards to the
 * overload that takes one. That overload casts the ViewDataBinding returned by bind or
 * inflateInternal for Layouts.layoutTreeNodeTitle to this type.
 */
package com.peltarel.fire.wg1034g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import c.k.DataBindingUtil;

import d.j.a.f.Layouts;

public abstract class LayoutTreeNodeTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final ImageView btnRight;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final ImageView imgSignal;

  @NonNull
  public final ImageView imgWarn;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final CheckedTextView tvDesc;

  @NonNull
  public final CheckedTextView tvName;

  @NonNull
  public final CheckedTextView tvState;

  /**
   * Stores the nine views that the subclass hands in, after the base class has recorded the
   * component, root and local field count; the fields are final, so they stay fixed for the
   * binding's life.
   */
  public LayoutTreeNodeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnLeft, ImageView btnRight, ImageView btnSetting, ImageView imgSignal,
      ImageView imgWarn, LinearLayout linearLayout2, CheckedTextView tvDesc,
      CheckedTextView tvName, CheckedTextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.btnSetting = btnSetting;
    this.imgSignal = imgSignal;
    this.imgWarn = imgWarn;
    this.linearLayout2 = linearLayout2;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvState = tvState;
  }

  @NonNull
  public static LayoutTreeNodeTitleBinding bind(@NonNull View view) {
    // Delegates with the default component; the base bind call is given the layoutTreeNodeTitle id
    // and its result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTreeNodeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTreeNodeTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The deprecated overloads let a caller pass its own component object in place of the default
    // one.
    return (LayoutTreeNodeTitleBinding)bind(component, view, Layouts.layoutTreeNodeTitle);
  }

  @Deprecated
  @NonNull
  public static LayoutTreeNodeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Following LayoutInflater rules, root supplies layout parameters and becomes the parent of
    // the inflated view only when attachToRoot is true.
    return (LayoutTreeNodeTitleBinding)inflateInternal(inflater, Layouts.layoutTreeNodeTitle, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTreeNodeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTreeNodeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller has to add the returned
    // binding's root view to a container itself.
    return (LayoutTreeNodeTitleBinding)inflateInternal(inflater, Layouts.layoutTreeNodeTitle, null, false, component);
  }
}
