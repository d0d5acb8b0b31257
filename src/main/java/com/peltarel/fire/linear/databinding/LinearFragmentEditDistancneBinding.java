/*
 * Holds the button and the edit field of the linear_fragment_edit_distancne layout and builds
 * bindings for it. The overloads without a component fill in DataBindingUtil's default component
 * and delegate to their deprecated twins. Those twins pass the layout id to ViewDataBinding, whose
 * concrete subclass sets both fields.
 */
package com.peltarel.fire.linear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.linear.ids.LayoutIds;

/**
 * Typed access to the distance page: the distance field and its button.
 */
public abstract class LinearFragmentEditDistancneBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so the binding keeps pointing at the same view for
   * its whole life.
   */
  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etDistance;

  /**
   * The concrete subclass passes 0 observed fields, then the button from slot 1 and the edit field
   * from slot 2.
   */
  public LinearFragmentEditDistancneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSure, EditText etDistance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.etDistance = etDistance;
  }

  @NonNull
  public static LinearFragmentEditDistancneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the fragment's container as root with attachToRoot false, so the view gets the
    // container's layout params and the fragment returns the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LinearFragmentEditDistancneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.linear_fragment_edit_distancne, root, attachToRoot, component);
  }

  @NonNull
  public static LinearFragmentEditDistancneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LinearFragmentEditDistancneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given here, so the inflated root carries no layout params and is not attached.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.linear_fragment_edit_distancne, null, false, component);
  }

  public static LinearFragmentEditDistancneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinearFragmentEditDistancneBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from linear_fragment_edit_distancne, since the layout id picks
    // the binding class to build.
    return (LinearFragmentEditDistancneBinding)bind(component, view, LayoutIds.linear_fragment_edit_distancne);
  }
}
