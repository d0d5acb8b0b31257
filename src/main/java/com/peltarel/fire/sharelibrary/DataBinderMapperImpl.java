package com.peltarel.fire.sharelibrary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import c.k.e_2;

import com.peltarel.fire.sharelibrary.databinding.ShareIotActivitySimpleBackBindingImpl;

import app.config.ResIdsF;

import c.k.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's single layout id to its generated binding and lists the mappers of the
 * modules it depends on.
 */
public class DataBinderMapperImpl extends e_2 {

  private static final int LAYOUT_SHAREIOTACTIVITYSIMPLEBACK = 1;

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(ResIdsF.ID, LAYOUT_SHAREIOTACTIVITYSIMPLEBACK);
  }

  @Override
  public ViewDataBinding b(f_2 component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, so 0 means the layout is not from this
    // module and null is returned.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag picks the layout variant, so a view without one cannot be bound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SHAREIOTACTIVITYSIMPLEBACK: {
          // Only the "_0" variant exists; any other tag throws.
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
  public ViewDataBinding c(f_2 component, View[] views, int layoutId) {
    // Returns null for a null or empty array before views[0] is read.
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
    // No layout of this module is bound from several root views.
    return null;
  }

  @Override
  public List<e_2> a() {
    // Capacity 4 matches the four mappers added below.
    List<e_2> result = new ArrayList<e_2>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.open.jack.baselibrary.DataBinderMapperImpl());
    result.add(new com.open.jack.commonlibrary.DataBinderMapperImpl());
    result.add(new com.open.jack.componentlibrary.DataBinderMapperImpl());
    return result;
  }
}
