/*
 * Abstract data binding for the download-file layout. It exposes the layout's three buttons as
 * final fields and offers static inflate and bind factories. Each factory either supplies
 * DataBindingUtil's default component or forwards the one given. All factories resolve to
 * ViewDataBinding calls on R.layout.wg103_fragment_download_file, and the runtime returns the
 * concrete subclass registered for that layout.
 */
package com.peltarel.fire.wg1034g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.wg1034g.R;

public abstract class Wg103FragmentDownloadFileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCheckSum;

  @NonNull
  public final Button btnReadFile;

  @NonNull
  public final Button btnStart;

  /**
   * Stores the button references mapped by the subclass. The local field count is passed to the
   * base class to size its observer slots.
   */
  public Wg103FragmentDownloadFileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCheckSum, Button btnReadFile, Button btnStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckSum = btnCheckSum;
    this.btnReadFile = btnReadFile;
    this.btnStart = btnStart;
  }

  @NonNull
  public static Wg103FragmentDownloadFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent, so the root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Wg103FragmentDownloadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Wg103FragmentDownloadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot must be false. The deprecated component parameter is passed
    // through unchanged.
    return ViewDataBinding.<Wg103FragmentDownloadFileBinding>inflateInternal(inflater, R.layout.wg103_fragment_download_file, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static Wg103FragmentDownloadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Wg103FragmentDownloadFileBinding>inflateInternal(inflater, R.layout.wg103_fragment_download_file, null, false, component);
  }

  public static Wg103FragmentDownloadFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Wg103FragmentDownloadFileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated from this layout and casts the result to this type.
    return (Wg103FragmentDownloadFileBinding)bind(component, view, R.layout.wg103_fragment_download_file);
  }
}
