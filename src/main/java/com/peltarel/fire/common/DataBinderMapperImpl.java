/*
 * Resolves this module's layouts to their binding classes. layoutIndexes turns a layout resource
 * id into a small local index, that index picks a switch branch, and the root view's tag must then
 * equal the expected "layout/<name>_0" string before the matching BindingImpl is built on the
 * view. getLayoutId runs the other way, from such a tag back to the resource id, through
 * LayoutTags. collectDependencies lists further mappers for ids outside these tables, and BrIds
 * turns bindable ids back into property names; all tables are filled once in static initializers
 * and only read afterwards.
 */
package com.peltarel.fire.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.common.databinding.ActivityCommonSimpleBindingImpl;
import com.peltarel.fire.common.databinding.CommonFragmentBackBindingImpl;
import com.peltarel.fire.common.databinding.CommonFragmentTextBindingImpl;
import com.peltarel.fire.common.databinding.CommonSelectorItemLayoutBindingImpl;
import com.peltarel.fire.common.databinding.ComponentIncludeDividerTitleEditTextBindingImpl;
import com.peltarel.fire.common.databinding.ComponentIncludeDividerTitleTextPleaseSelectBindingImpl;
import com.peltarel.fire.common.databinding.FragmentRecyclerBindingImpl;
import com.peltarel.fire.common.databinding.ItemCheckTextViewBindingImpl;
import com.peltarel.fire.common.databinding.ItemIconViewBindingImpl;
import com.peltarel.fire.common.databinding.ItemTextViewBindingImpl;
import com.peltarel.fire.common.databinding.LayListFooterBindingImpl;
import com.peltarel.fire.common.databinding.LayToolbar2BindingImpl;
import com.peltarel.fire.common.databinding.LayToolbarBindingImpl;
import com.peltarel.fire.common.databinding.LayoutSimpleListviewBindingImpl;
import com.peltarel.fire.common.databinding.ShareDebugActivitySimpleBackBindingImpl;

import generated.resources.common.ids.LayoutIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean that the layout is not in this module. Each value must stay unique and match one case in
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYCOMMONSIMPLE = 1;
  private static final int LAYOUT_COMMONFRAGMENTBACK = 2;
  private static final int LAYOUT_COMMONFRAGMENTTEXT = 3;
  private static final int LAYOUT_COMMONSELECTORITEMLAYOUT = 4;
  private static final int LAYOUT_COMPONENTINCLUDEDIVIDERTITLEEDITTEXT = 5;
  private static final int LAYOUT_COMPONENTINCLUDEDIVIDERTITLETEXTPLEASESELECT = 6;
  private static final int LAYOUT_FRAGMENTRECYCLER = 7;
  private static final int LAYOUT_ITEMCHECKTEXTVIEW = 8;
  private static final int LAYOUT_ITEMICONVIEW = 9;
  private static final int LAYOUT_ITEMTEXTVIEW = 10;
  private static final int LAYOUT_LAYLISTFOOTER = 11;
  private static final int LAYOUT_LAYTOOLBAR = 12;
  private static final int LAYOUT_LAYTOOLBAR2 = 13;
  private static final int LAYOUT_LAYOUTSIMPLELISTVIEW = 14;
  private static final int LAYOUT_SHAREDEBUGACTIVITYSIMPLEBACK = 15;

  /**
   * Filled from the module's LayoutIds: for example, layoutIndexes.get(LayoutIds.lay_toolbar)
   * gives 12 and selects the LAYOUT_LAYTOOLBAR branch. A new layout needs an entry here, a
   * constant above and a case below.
   */
  public static final SparseIntArray layoutIndexes = new SparseIntArray(15);

  static {
    layoutIndexes.put(LayoutIds.activity_common_simple, LAYOUT_ACTIVITYCOMMONSIMPLE);
    layoutIndexes.put(LayoutIds.common_fragment_back, LAYOUT_COMMONFRAGMENTBACK);
    layoutIndexes.put(LayoutIds.common_fragment_text, LAYOUT_COMMONFRAGMENTTEXT);
    layoutIndexes.put(LayoutIds.common_selector_item_layout, LAYOUT_COMMONSELECTORITEMLAYOUT);
    layoutIndexes.put(LayoutIds.component_include_divider_title_edit_text, LAYOUT_COMPONENTINCLUDEDIVIDERTITLEEDITTEXT);
    layoutIndexes.put(LayoutIds.component_include_divider_title_text_please_select, LAYOUT_COMPONENTINCLUDEDIVIDERTITLETEXTPLEASESELECT);
    layoutIndexes.put(LayoutIds.fragment_recycler, LAYOUT_FRAGMENTRECYCLER);
    layoutIndexes.put(LayoutIds.item_check_text_view, LAYOUT_ITEMCHECKTEXTVIEW);
    layoutIndexes.put(LayoutIds.item_icon_view, LAYOUT_ITEMICONVIEW);
    layoutIndexes.put(LayoutIds.item_text_view, LAYOUT_ITEMTEXTVIEW);
    layoutIndexes.put(LayoutIds.lay_list_footer, LAYOUT_LAYLISTFOOTER);
    layoutIndexes.put(LayoutIds.lay_toolbar, LAYOUT_LAYTOOLBAR);
    layoutIndexes.put(LayoutIds.lay_toolbar2, LAYOUT_LAYTOOLBAR2);
    layoutIndexes.put(LayoutIds.layout_simple_listview, LAYOUT_LAYOUTSIMPLELISTVIEW);
    layoutIndexes.put(LayoutIds.share_debug_activity_simple_back, LAYOUT_SHAREDEBUGACTIVITYSIMPLEBACK);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list on each call with four mappers: the androidx base adapters one, the base
    // module mapper and two library mappers. Together they cover layouts and ids that this class
    // does not hold.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.peltarel.fire.base.DataBinderMapperImpl());
    result.add(new com.open.jack.baselibrary.DataBinderMapperImpl());
    result.add(new com.open.jack.commonlibrary.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id outside the 0 to 12 range filled in BrIds.
    return BrIds.brIdToName.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A 0 here means the id is not in this module's table; no tag is read and the method falls
    // through to return null.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be compared with the expected layout tag, so the call fails
      // instead of building a binding on an unchecked view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch covers all fifteen indexes 1 to 15 put into layoutIndexes, so a positive index
      // always reaches a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMMONSIMPLE: {
          // Only the exact tag literal is accepted. equals is called on the literal, so a tag that
          // is not a String simply fails the test and reaches the throw below.
          if ("layout/activity_common_simple_0".equals(tag)) {
            return new ActivityCommonSimpleBindingImpl(bindingComponent, view);
          }
          // Each branch ends by returning a binding or throwing, so no case falls through into the
          // next one.
          throw new IllegalArgumentException("The tag for activity_common_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONFRAGMENTBACK: {
          if ("layout/common_fragment_back_0".equals(tag)) {
            return new CommonFragmentBackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_fragment_back is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONFRAGMENTTEXT: {
          if ("layout/common_fragment_text_0".equals(tag)) {
            return new CommonFragmentTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_fragment_text is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONSELECTORITEMLAYOUT: {
          if ("layout/common_selector_item_layout_0".equals(tag)) {
            return new CommonSelectorItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_selector_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTINCLUDEDIVIDERTITLEEDITTEXT: {
          if ("layout/component_include_divider_title_edit_text_0".equals(tag)) {
            return new ComponentIncludeDividerTitleEditTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for component_include_divider_title_edit_text is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTINCLUDEDIVIDERTITLETEXTPLEASESELECT: {
          if ("layout/component_include_divider_title_text_please_select_0".equals(tag)) {
            return new ComponentIncludeDividerTitleTextPleaseSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for component_include_divider_title_text_please_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLER: {
          if ("layout/fragment_recycler_0".equals(tag)) {
            return new FragmentRecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKTEXTVIEW: {
          if ("layout/item_check_text_view_0".equals(tag)) {
            return new ItemCheckTextViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_check_text_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMICONVIEW: {
          if ("layout/item_icon_view_0".equals(tag)) {
            return new ItemIconViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_icon_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTVIEW: {
          if ("layout/item_text_view_0".equals(tag)) {
            return new ItemTextViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_text_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYLISTFOOTER: {
          if ("layout/lay_list_footer_0".equals(tag)) {
            return new LayListFooterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lay_list_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYTOOLBAR: {
          if ("layout/lay_toolbar_0".equals(tag)) {
            return new LayToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lay_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYTOOLBAR2: {
          if ("layout/lay_toolbar2_0".equals(tag)) {
            return new LayToolbar2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lay_toolbar2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIMPLELISTVIEW: {
          if ("layout/layout_simple_listview_0".equals(tag)) {
            return new LayoutSimpleListviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_simple_listview is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAREDEBUGACTIVITYSIMPLEBACK: {
          if ("layout/share_debug_activity_simple_back_0".equals(tag)) {
            return new ShareDebugActivitySimpleBackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for share_debug_activity_simple_back is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIndexes has no entry for layoutId, since every case above returns or
    // throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value given for a tag that is not in LayoutTags.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_icon_view_0" gives LayoutIds.item_icon_view, while a misspelled tag or
    // one from another module gives null and so 0.
    Integer tmpVal = LayoutTags.layoutNameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // A null or empty array yields null before any table lookup, so views[0] below is always
    // present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
    // The same tag check as the single-view overload runs, but no branch follows it, so this
    // overload returns null for every layout id, listed or not.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class BrIds {
    /**
     * Index i holds the name of bindable id i, from 0 for _all through 12 for visibleDivider. The
     * capacity of 13 matches the number of entries.
     */
    public static final SparseArray<String> brIdToName
        = new SparseArray<String>(13);
    static {
      // Id 0 is _all, the id that the BindingImpl classes compare against in onChangeInclude to
      // detect a change of every property at once.
      brIdToName.put(0, "_all");
      brIdToName.put(1, "content");
      brIdToName.put(2, "contentColor");
      brIdToName.put(3, "contentHint");
      brIdToName.put(4, "leftPadding");
      brIdToName.put(5, "rightDrawable");
      brIdToName.put(6, "rightPadding");
      brIdToName.put(7, "shapeRadius");
      brIdToName.put(8, "shapeSolid");
      brIdToName.put(9, "title");
      brIdToName.put(10, "titleColor");
      brIdToName.put(11, "viewModel");
      brIdToName.put(12, "visibleDivider");
    }
  }

  public static class LayoutTags {
    /**
     * This is the inverse of the tag check in getDataBinder. Every key is one of the tag strings
     * tested there and every value is a key of layoutIndexes, so both tables must be edited
     * together.
     */
    public static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(15);
    static {
      // Keys repeat the exact literals tested in getDataBinder, so renaming a layout means
      // changing both places.
      layoutNameToId.put("layout/activity_common_simple_0", LayoutIds.activity_common_simple);
      layoutNameToId.put("layout/common_fragment_back_0", LayoutIds.common_fragment_back);
      layoutNameToId.put("layout/common_fragment_text_0", LayoutIds.common_fragment_text);
      layoutNameToId.put("layout/common_selector_item_layout_0", LayoutIds.common_selector_item_layout);
      layoutNameToId.put("layout/component_include_divider_title_edit_text_0", LayoutIds.component_include_divider_title_edit_text);
      layoutNameToId.put("layout/component_include_divider_title_text_please_select_0", LayoutIds.component_include_divider_title_text_please_select);
      layoutNameToId.put("layout/fragment_recycler_0", LayoutIds.fragment_recycler);
      layoutNameToId.put("layout/item_check_text_view_0", LayoutIds.item_check_text_view);
      layoutNameToId.put("layout/item_icon_view_0", LayoutIds.item_icon_view);
      layoutNameToId.put("layout/item_text_view_0", LayoutIds.item_text_view);
      layoutNameToId.put("layout/lay_list_footer_0", LayoutIds.lay_list_footer);
      layoutNameToId.put("layout/lay_toolbar_0", LayoutIds.lay_toolbar);
      layoutNameToId.put("layout/lay_toolbar2_0", LayoutIds.lay_toolbar2);
      layoutNameToId.put("layout/layout_simple_listview_0", LayoutIds.layout_simple_listview);
      layoutNameToId.put("layout/share_debug_activity_simple_back_0", LayoutIds.share_debug_activity_simple_back);
    }
  }
}
