/*
 * Abstract holder for the scan activity layout, whose frame, image and surface views it keeps in
 * public final fields. Every inflate overload ends in inflateInternal with
 * ResourceIds.scanLayoutId, and every bind ends in ViewDataBinding.bind with the same id. The
 * concrete object therefore comes from the module's mapper, which builds
 * CameraActivityScanBindingImpl for that id.
 */
package com.open.jack.camera_lib.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.scan.res.ResourceIds;

public abstract class CameraActivityScanBinding extends ViewDataBinding {
  public final FrameLayout rim;

  public final ImageView scanArs;

  public final SurfaceView surfaceView;

  /**
   * Subclasses pass in views already found in the layout; the fields are set once here and cannot
   * be reassigned.
   */
  public CameraActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rim, ImageView scanArs, SurfaceView surfaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rim = rim;
    this.scanArs = scanArs;
    this.surfaceView = surfaceView;
  }

  public static CameraActivityScanBinding inflate(LayoutInflater inflater) {
    // With no parent, root is null and attachToRoot is false, so the caller must add the returned
    // root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CameraActivityScanBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraActivityScanBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CameraActivityScanBinding>inflateInternal(inflater, ResourceIds.scanLayoutId, root, attachToRoot, component);
  }

  @Deprecated
  public static CameraActivityScanBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<CameraActivityScanBinding>inflateInternal(inflater, ResourceIds.scanLayoutId, null, false, component);
  }

  public static CameraActivityScanBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraActivityScanBinding bind(View view,
      Object component) {
    // The cast holds because the mapper returns CameraActivityScanBindingImpl for this id; a view
    // with a different tag throws there instead.
    return (CameraActivityScanBinding)bind(component, view, ResourceIds.scanLayoutId);
  }
}
