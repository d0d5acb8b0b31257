/*
 * Resolves the common library's twelve data-binding layouts to their binding classes. A static
 * table gives each layout id from LayoutIds a local number from 1 to 12. getDataBinder looks up
 * that number, requires the root view's tag to equal the layout's expected string, then builds the
 * matching binding, and it throws when the tag is missing or different. Ids outside the table give
 * null, and collectDependencies names the base-adapter and baselibrary mappers for layouts of
 * other modules.
 */
package com.open.jack.commonlibrary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resid.LayoutIds;

import com.open.jack.commonlibrary.databinding.ActivitySimpleBackBindingImpl;
import com.open.jack.commonlibrary.databinding.CcommonFragmentRecyclerBindingImpl;
import com.open.jack.commonlibrary.databinding.CommonActivitySimpleBackBindingImpl;
import com.open.jack.commonlibrary.databinding.CommonBottomNavBindingImpl;
import com.open.jack.commonlibrary.databinding.CommonDialogBindingImpl;
import com.open.jack.commonlibrary.databinding.CommonDialogBottomSelectorBindingImpl;
import com.open.jack.commonlibrary.databinding.CommonFragmentViewpager2BindingImpl;
import com.open.jack.commonlibrary.databinding.CommonFragmentViewpagerBindingImpl;
import com.open.jack.commonlibrary.databinding.CommonLayToolbarBakBindingImpl;
import com.open.jack.commonlibrary.databinding.CommonLayToolbarBindingImpl;
import com.open.jack.commonlibrary.databinding.FragmentTestBindingImpl;
import com.open.jack.commonlibrary.databinding.DialogBottomItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Capacity 12 matches the twelve entries put below. Local numbers begin at 1 because
   * SparseIntArray.get yields 0 for a missing key.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(12);

  static {
    // Each local number here must match a case label in getDataBinder; a number with no case would
    // skip the switch and return null.
    layoutIds.put(LayoutIds.activitySimpleBack, 1);
    layoutIds.put(LayoutIds.ccommonFragmentRecycler, 2);
    layoutIds.put(LayoutIds.commonActivitySimpleBack, 3);
    layoutIds.put(LayoutIds.commonBottomNav, 4);
    layoutIds.put(LayoutIds.commonDialog, 5);
    layoutIds.put(LayoutIds.commonDialogBottomSelector, 6);
    layoutIds.put(LayoutIds.commonFragmentViewpager, 7);
    layoutIds.put(LayoutIds.commonFragmentViewpager2, 8);
    layoutIds.put(LayoutIds.commonLayToolbar, 9);
    layoutIds.put(LayoutIds.commonLayToolbarBak, 10);
    layoutIds.put(LayoutIds.fragmentTest, 11);
    layoutIds.put(LayoutIds.jkCommonDialogBottomItem, 12);
  }

  /**
   * Lists only this module's own dependencies; the camera module's mapper adds this mapper
   * alongside its others.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.open.jack.baselibrary.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, LayoutIds.commonDialog gives 5, which selects the CommonDialogBindingImpl
    // branch, while an id from another module gives 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known id on a root with no tag throws instead of returning null, so the error is not
      // mistaken for a layout this mapper does not own.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Case labels are the local numbers from layoutIds, not layout resource ids.
        case  1: {
          // Each branch accepts only its own exact tag string. A root carrying another layout's
          // tag, such as common_dialog's tag under id 4, throws IllegalArgumentException.
          if ("layout/activity_simple_back_0".equals(tag)) {
            return new ActivitySimpleBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_simple_back is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/ccommon_fragment_recycler_0".equals(tag)) {
            return new CcommonFragmentRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ccommon_fragment_recycler is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/common_activity_simple_back_0".equals(tag)) {
            return new CommonActivitySimpleBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_activity_simple_back is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/common_bottom_nav_0".equals(tag)) {
            return new CommonBottomNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_bottom_nav is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/common_dialog_0".equals(tag)) {
            return new CommonDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/common_dialog_bottom_selector_0".equals(tag)) {
            return new CommonDialogBottomSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_bottom_selector is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/common_fragment_viewpager_0".equals(tag)) {
            return new CommonFragmentViewpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_fragment_viewpager is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/common_fragment_viewpager2_0".equals(tag)) {
            return new CommonFragmentViewpager2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_fragment_viewpager2 is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/common_lay_toolbar_0".equals(tag)) {
            return new CommonLayToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_lay_toolbar is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/common_lay_toolbar_bak_0".equals(tag)) {
            return new CommonLayToolbarBakBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_lay_toolbar_bak is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_test_0".equals(tag)) {
            return new FragmentTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
        }
        case  12: {
          // This layout's binding class is DialogBottomItemBindingImpl, whose name does not follow
          // the layout name as the other branches do.
          if ("layout/jk_common_dialog_bottom_item_0".equals(tag)) {
            return new DialogBottomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jk_common_dialog_bottom_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the table, since every matched case either returns or
    // throws.
    return null;
  }

  /**
   * Returns null for every input; its only other effect is the exception when a known id's first
   * view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns here, before views[0] is read.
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
