/*
 * Binding for the note dialog layout, holding four text inputs (code, control, loop and remark),
 * each paired with a title label; all eight views are final fields set once in the constructor.
 * The factories without a component read the default component from DataBindingUtil and pass it to
 * deprecated overloads keyed by LayoutIds.layDlgNote, which inflate the layout or wrap an existing
 * view and return the subclass mapped to that layout.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.LayoutIds;

public abstract class LayDlgNoteBinding extends ViewDataBinding {

  /**
   * The inputs are EditText views that callers read and fill directly, because this binding
   * declares no variables.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etControl;

  @NonNull
  public final EditText etLoop;

  @NonNull
  public final EditText etRemark;

  /**
   * The title fields are plain TextView labels, one for each input.
   */
  @NonNull
  public final TextView titleCode;

  @NonNull
  public final TextView titleControl;

  @NonNull
  public final TextView titleLoop;

  @NonNull
  public final TextView titleRemark;

  /**
   * Parameters come in a fixed order, all inputs first and then all titles, and the subclass must
   * supply its views in that order.
   */
  public LayDlgNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etControl, EditText etLoop, EditText etRemark,
      TextView titleCode, TextView titleControl, TextView titleLoop, TextView titleRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etControl = etControl;
    this.etLoop = etLoop;
    this.etRemark = etRemark;
    this.titleCode = titleCode;
    this.titleControl = titleControl;
    this.titleLoop = titleLoop;
    this.titleRemark = titleRemark;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static LayDlgNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayDlgNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks both the layout and the concrete binding class returned.
    return ViewDataBinding.<LayDlgNoteBinding>inflateInternal(inflater, LayoutIds.layDlgNote, root, attachToRoot, component);
  }

  @NonNull
  public static LayDlgNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayDlgNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is left unattached and has no container layout parameters.
    return ViewDataBinding.<LayDlgNoteBinding>inflateInternal(inflater, LayoutIds.layDlgNote, null, false, component);
  }

  /**
   * The view must be the root of an inflated layDlgNote layout.
   */
  public static LayDlgNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayDlgNoteBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayDlgNoteBinding)bind(component, view, LayoutIds.layDlgNote);
  }
}
