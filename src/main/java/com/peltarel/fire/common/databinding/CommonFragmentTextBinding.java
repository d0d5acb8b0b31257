/*
 * Gives typed access to the common_fragment_text layout, whose one exposed view is the content
 * text view. The bind and inflate overloads route to ViewDataBinding with
 * LayoutIds.common_fragment_text and cast the result to this type. They use
 * DataBindingUtil.getDefaultComponent() unless a component is passed.
 */
package com.peltarel.fire.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import generated.resources.common.ids.LayoutIds;

public abstract class CommonFragmentTextBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvContent;

  /**
   * The text view is passed in by the subclass after view mapping and cannot be reassigned.
   */
  public CommonFragmentTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  public static CommonFragmentTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonFragmentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonFragmentTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails in the mapper's tag check when the view does not come from common_fragment_text.
    return (CommonFragmentTextBinding)bind(component, view, LayoutIds.common_fragment_text);
  }

  @Deprecated
  @NonNull
  public static CommonFragmentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CommonFragmentTextBinding)inflateInternal(inflater, LayoutIds.common_fragment_text, root, attachToRoot, component);
  }

  @NonNull
  public static CommonFragmentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonFragmentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving placement of the root to the
    // caller.
    return (CommonFragmentTextBinding)inflateInternal(inflater, LayoutIds.common_fragment_text, null, false, component);
  }
}
