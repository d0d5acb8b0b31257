/*
 * Abstract holder for the scan fragment layout, exposing its crop container, scan-line image,
 * second image and surface view as public final fields. Its inflate and bind overloads use
 * ResourceIds.resultLayoutId, which the module's mapper ties to the camera_fragment_scan tag and
 * to CameraFragmentScanBindingImpl. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.open.jack.camera_lib.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.scan.res.ResourceIds;

public abstract class CameraFragmentScanBinding extends ViewDataBinding {
  public final RelativeLayout captureCropView;

  public final ImageView captureScanLine;

  public final ImageView imageView2;

  public final SurfaceView surfaceView;

  /**
   * Each field is assigned once from a view the subclass has already located, and callers read the
   * fields directly.
   */
  public CameraFragmentScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout captureCropView, ImageView captureScanLine, ImageView imageView2,
      SurfaceView surfaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captureCropView = captureCropView;
    this.captureScanLine = captureScanLine;
    this.imageView2 = imageView2;
    this.surfaceView = surfaceView;
  }

  public static CameraFragmentScanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CameraFragmentScanBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraFragmentScanBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The id must stay resultLayoutId, because the mapper reads it to pick case 2; another id
    // would build a different binding or none.
    return ViewDataBinding.<CameraFragmentScanBinding>inflateInternal(inflater, ResourceIds.resultLayoutId, root, attachToRoot, component);
  }

  @Deprecated
  public static CameraFragmentScanBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<CameraFragmentScanBinding>inflateInternal(inflater, ResourceIds.resultLayoutId, null, false, component);
  }

  public static CameraFragmentScanBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraFragmentScanBinding bind(View view,
      Object component) {
    // The cast is valid because case 2 of the mapper returns nothing but
    // CameraFragmentScanBindingImpl.
    return (CameraFragmentScanBinding)bind(component, view, ResourceIds.resultLayoutId);
  }
}
