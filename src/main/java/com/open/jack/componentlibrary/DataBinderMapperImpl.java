/*
 * Picks the generated binding class for three layouts of this module and names the other mappers
 * it depends on. A layout id is first turned into a local index through the lookup table, then the
 * root view's tag must equal the expected layout tag string before a binding is built. A known
 * layout with a missing tag throws a RuntimeException, and a wrong tag throws
 * IllegalArgumentException. Ids the table does not hold give null, leaving them to other mappers.
 */
package com.open.jack.componentlibrary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.open.jack.componentlibrary.databinding.CollapsibleCardContentBindingImpl;
import com.open.jack.componentlibrary.databinding.CommonFragmentWebviewBindingImpl;
import com.open.jack.componentlibrary.databinding.ComponentLayoutItemTreeContentBindingImpl;

import d.k.a.edittext.DialogLayoutIds;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_COLLAPSIBLECARDCONTENT = 1;

  private static final int LAYOUT_COMMONFRAGMENTWEBVIEW = 2;

  private static final int LAYOUT_COMPONENTLAYOUTITEMTREECONTENT = 3;

  // Maps layout resource ids to this module's local layout indices
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(DialogLayoutIds.dialogLayout, LAYOUT_COLLAPSIBLECARDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(DialogLayoutIds.itemLayout, LAYOUT_COMMONFRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(DialogLayoutIds.emptyLayout, LAYOUT_COMPONENTLAYOUTITEMTREECONTENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters, baselibrary and commonlibrary mappers are listed so their layouts resolve
    // alongside this module's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.open.jack.baselibrary.DataBinderMapperImpl());
    result.add(new com.open.jack.commonlibrary.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and every local index starts at 1, so 0
    // means the layout is not from this module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COLLAPSIBLECARDCONTENT: {
          // The tag string is written into the layout when it is built; a view inflated from a
          // different layout with the same id fails here rather than binding the wrong fields.
          if ("layout/collapsible_card_content_0".equals(tag)) {
            // The collapsible card binding takes an array of roots, so the single view is wrapped
            // in a one-element array.
            return new CollapsibleCardContentBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for collapsible_card_content is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONFRAGMENTWEBVIEW: {
          if ("layout/common_fragment_webview_0".equals(tag)) {
            return new CommonFragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_fragment_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTLAYOUTITEMTREECONTENT: {
          if ("layout/component_layout_item_tree_content_0".equals(tag)) {
            return new ComponentLayoutItemTreeContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_layout_item_tree_content is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array gives null instead of failing on views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the collapsible card layout is built from several roots; the other two local indices
      // fall through to return null here.
      switch(localizedLayoutId) {
        case  LAYOUT_COLLAPSIBLECARDCONTENT: {
          if ("layout/collapsible_card_content_0".equals(tag)) {
            return new CollapsibleCardContentBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for collapsible_card_content is invalid. Received: " + tag);
        }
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
