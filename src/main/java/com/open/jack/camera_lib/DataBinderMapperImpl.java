/*
 * Maps this module's two layout ids to Android data-binding objects. A static table turns each
 * layout id into a local case number (scanLayoutId to 1, resultLayoutId to 2). getDataBinder looks
 * the id up, checks the root view's tag against the expected string and builds the matching
 * binding class. collectDependencies names the mappers of the other modules, and any id not in the
 * table gives null here.
 */
package com.open.jack.camera_lib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.scan.res.ResourceIds;

import com.open.jack.camera_lib.databinding.CameraActivityScanBindingImpl;
import com.open.jack.camera_lib.databinding.CameraFragmentScanBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Sized for exactly two entries. Local numbers start at 1 because SparseIntArray.get returns 0
   * for a missing key, so 0 means the id is not in this table.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(ResourceIds.scanLayoutId, 1);
    // resultLayoutId is tied to the camera_fragment_scan tag and binding through case 2 below.
    layoutIds.put(ResourceIds.resultLayoutId, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.open.jack.baselibrary.DataBinderMapperImpl());
    result.add(new com.open.jack.commonlibrary.DataBinderMapperImpl());
    result.add(new com.open.jack.componentlibrary.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, an id from another module gives 0, skips the block and reaches the final null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known id on a root with no tag throws instead of returning null, so the error is not
      // mistaken for a layout this mapper does not own.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal this exact string; any other tag on this layout's root throws below
          // instead of falling through to null.
          if ("layout/camera_activity_scan_0".equals(tag)) {
            return new CameraActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_activity_scan is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/camera_fragment_scan_0".equals(tag)) {
            return new CameraFragmentScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_fragment_scan is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Returns null for every input; for a known id whose first view has no tag it throws before
   * that.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // No layout of this module is looked up by its tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This module's binding variable names are not kept.
    return null;
  }
}
