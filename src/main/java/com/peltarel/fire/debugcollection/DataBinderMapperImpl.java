/*
 * Resolves this module's data-binding layouts to their generated binding classes. LAYOUT_ID_MAP
 * turns a layout resource id into a local index from 1 to 3. getDataBinder checks the root view's
 * tag against the tag expected for that layout and builds the matching binding.
 * collectDependencies lists the other modules' mappers, which the data binding framework also
 * consults for layouts it does not find here.
 */
package com.peltarel.fire.debugcollection;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.debugcollection.databinding.ActivityLoginBindingImpl;
import com.peltarel.fire.debugcollection.databinding.ActivitySelectSystemBindingImpl;
import com.peltarel.fire.debugcollection.databinding.FragmentSelectSubsystemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Capacity 3 matches the three entries below. SparseIntArray.get returns 0 for an unknown key,
   * so the local indices start at 1 and 0 means the layout does not belong to this module.
   */
  public static final SparseIntArray LAYOUT_ID_MAP =  new SparseIntArray(3);

  static {
    LAYOUT_ID_MAP.put(R.layout.fragment_select_subsystem, 1);
    // The older shell's login and system choice (reached by the route /app/login).
    LAYOUT_ID_MAP.put(R.layout.shell_activity_login, 2);
    LAYOUT_ID_MAP.put(R.layout.activity_select_system, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 10 equals the number of mappers added below, and the returned list keeps the order
    // in which they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.peltarel.fire.jbf5009.DataBinderMapperImpl());
    result.add(new com.peltarel.fire.sharelibrary.DataBinderMapperImpl());
    result.add(new com.peltarel.fire.sharesystem.DataBinderMapperImpl());
    result.add(new com.peltarel.fire.wg1034g.DataBinderMapperImpl());
    result.add(new com.peltarel.fire.wireless_module.DataBinderMapperImpl());
    result.add(new com.open.jack.baselibrary.DataBinderMapperImpl());
    result.add(new com.open.jack.camera_lib.DataBinderMapperImpl());
    result.add(new com.open.jack.commonlibrary.DataBinderMapperImpl());
    result.add(new com.open.jack.componentlibrary.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.shell_activity_login maps to 2, so the view's tag must be
    // "layout/shell_activity_login_0" and an ActivityLoginBindingImpl is returned. An unknown id
    // yields 0 and falls through to null.
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_select_subsystem_0".equals(tag)) {
            return new FragmentSelectSubsystemBindingImpl(component, view);
          }
          // A tag for another layout or another variant of this layout is rejected with an
          // exception rather than producing a binding of the wrong type.
          throw new IllegalArgumentException("The tag for fragment_select_subsystem is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/shell_activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shell_activity_login is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_select_system_0".equals(tag)) {
            return new ActivitySelectSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_system is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Several views arrive here for layouts with more than one root. A null or empty array returns
    // null before the map is consulted. For this module's layouts only the first view's tag is
    // checked, and the result is still null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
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
