/*
 * Maps this module's layout resource to the data-binding class for its activity layout. It also
 * returns four other modules' mappers so the data-binding runtime can consult them too.
 * getDataBinder checks that the layout id is known, that the root view carries a tag, and that the
 * tag matches the expected layout tag before it builds ShareIotActivitySimpleBackBindingImpl.
 * Unknown ids give null.
 */
package com.peltarel.fire.sharelibrary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;

import com.peltarel.fire.sharelibrary.databinding.ShareIotActivitySimpleBackBindingImpl;

import app.config.ResIdsF;

import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local code for the layout. SparseIntArray.get returns 0 for a missing key, so codes start at 1
   * to keep "not ours" distinct.
   */
  private static final int LAYOUT_SHAREIOTACTIVITYSIMPLEBACK = 1;

  /**
   * Maps the resource id ResIdsF.ID to the local code; capacity 1 matches the single entry.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(ResIdsF.ID, LAYOUT_SHAREIOTACTIVITYSIMPLEBACK);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Ids missing from layoutIds give 0 and fall through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SHAREIOTACTIVITYSIMPLEBACK: {
          // The tag must name variant 0 of this layout; any other tag throws instead of binding
          // the wrong class.
          if ("layout/share_iot_activity_simple_back_0".equals(tag)) {
            return new ShareIotActivitySimpleBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_iot_activity_simple_back is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and even a tagged view yields null here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout of this module is bound from several root views.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.open.jack.baselibrary.DataBinderMapperImpl());
    result.add(new com.open.jack.commonlibrary.DataBinderMapperImpl());
    result.add(new com.open.jack.componentlibrary.DataBinderMapperImpl());
    return result;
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
