/*
 * Gives typed access to the views of the recycler_item_device_status layout: three image views, a
 * LinearLayout, three CheckedTextViews and a plain View field named view. No data variable is
 * declared, so callers fill these views directly. The static inflate overloads and bind overloads
 * pass the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. When no component
 * is given, DataBindingUtil.getDefaultComponent() is used.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.sharesystem.R;

/**
 * Has no variable accessors, so this binding carries no state beyond its view references.
 */
public abstract class RecyclerItemDeviceStatusBinding extends ViewDataBinding {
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

  @NonNull
  public final View view;

  public RecyclerItemDeviceStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnSetting, ImageView imgSignal, ImageView imgWarn,
      LinearLayout linearLayout2, CheckedTextView tvDesc, CheckedTextView tvName,
      CheckedTextView tvState, View view) {
    // The implementation passes 0 because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetting = btnSetting;
    this.imgSignal = imgSignal;
    this.imgWarn = imgWarn;
    this.linearLayout2 = linearLayout2;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvState = tvState;
    this.view = view;
  }

  @NonNull
  public static RecyclerItemDeviceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.recycler_item_device_status, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RecyclerItemDeviceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters for the inflated item.
    return ViewDataBinding.<RecyclerItemDeviceStatusBinding>inflateInternal(inflater, R.layout.recycler_item_device_status, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemDeviceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached item view, which the caller or list adapter must attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.recycler_item_device_status, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RecyclerItemDeviceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<RecyclerItemDeviceStatusBinding>inflateInternal(inflater, R.layout.recycler_item_device_status, null, false, component);
  }

  public static RecyclerItemDeviceStatusBinding bind(@NonNull View view) {
    // The view must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RecyclerItemDeviceStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view came from recycler_item_device_status; a view from another layout
    // makes the cast fail.
    return (RecyclerItemDeviceStatusBinding)bind(component, view, R.layout.recycler_item_device_status);
  }
}
