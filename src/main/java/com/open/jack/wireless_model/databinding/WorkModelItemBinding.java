/*
 * Exposes the three views of the work_model_item layout: an ImageView, a ConstraintLayout named
 * itemView and a TextView. It also offers inflate and bind factories for that layout. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to their siblings.
 * Those with a component create or attach the binding through ViewDataBinding using the layout id.
 */
package com.open.jack.wireless_model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.values.ids.LayoutIds;

public abstract class WorkModelItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageSelect;

  /**
   * Holds a ConstraintLayout from the layout; its name matches the layout field, not
   * RecyclerView's ViewHolder.itemView.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the three views passed in. _localFieldCount is handed to ViewDataBinding to size its
   * observable-field tracking.
   */
  public WorkModelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageSelect, ConstraintLayout itemView, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSelect = imageSelect;
    this.itemView = itemView;
    this.tvName = tvName;
  }

  @NonNull
  public static WorkModelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WorkModelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkModelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WorkModelItemBinding>inflateInternal(inflater, LayoutIds.work_model_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static WorkModelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null, because the new view is added to it.
    return ViewDataBinding.<WorkModelItemBinding>inflateInternal(inflater, LayoutIds.work_model_item, root, attachToRoot, component);
  }

  public static WorkModelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkModelItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for the work_model_item layout.
    return (WorkModelItemBinding)bind(component, view, LayoutIds.work_model_item);
  }
}
