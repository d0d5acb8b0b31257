/*
 * Resolves this module's data-binding layouts. It turns a layout resource id plus the root view's
 * tag into the matching generated binding class, turns a tag back into a layout id, and gives the
 * name of a binding variable id. INTERNAL_LAYOUT_ID_LOOKUP narrows a resource id to a small local
 * index that getDataBinder switches on, while InnerLayoutIdLookup serves getLayoutId and
 * InnerBrLookup serves convertBrIdToString. collectDependencies hands over the mappers of other
 * modules so that layouts outside this list can be resolved there. All tables are filled once in
 * static initializers and are only read afterwards.
 */
package com.peltarel.fire.linear;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.linear.databinding.ActivityBluetoothScanBindingImpl;
import com.peltarel.fire.linear.databinding.ActivityMainLinearBindingImpl;
import com.peltarel.fire.linear.databinding.FragmentBluetoothListBindingImpl;
import com.peltarel.fire.linear.databinding.FragmentDeviceDebugBindingImpl;
import com.peltarel.fire.linear.databinding.FragmentDeviceSettingBindingImpl;
import com.peltarel.fire.linear.databinding.FragmentLinearSettingBindingImpl;
import com.peltarel.fire.linear.databinding.FragmentLinkSettingBindingImpl;
import com.peltarel.fire.linear.databinding.ItemSimpleViewBindingImpl;
import com.peltarel.fire.linear.databinding.LinearFragmentEditDistancneBindingImpl;
import com.peltarel.fire.linear.databinding.LinearLayoutDebugDetailBindingImpl;

import app.res.linear.ids.LayoutIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes for the switch in getDataBinder. Each must be positive, because the lookup
   * returns 0 for an unknown layout, and each must differ from the others.
   */
  private static final int LAYOUT_ACTIVITYBLUETOOTHSCAN = 1;

  private static final int LAYOUT_ACTIVITYMAINLINEAR = 2;

  private static final int LAYOUT_FRAGMENTBLUETOOTHLIST = 3;

  private static final int LAYOUT_FRAGMENTDEVICEDEBUG = 4;

  private static final int LAYOUT_FRAGMENTDEVICESETTING = 5;

  private static final int LAYOUT_FRAGMENTLINEARSETTING = 6;

  private static final int LAYOUT_FRAGMENTLINKSETTING = 7;

  private static final int LAYOUT_ITEMSIMPLEVIEW = 8;

  private static final int LAYOUT_LINEARFRAGMENTEDITDISTANCNE = 10;

  private static final int LAYOUT_LINEARLAYOUTDEBUGDETAIL = 11;

  // Maps layout resource ids to the local indexes used by getDataBinder
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Each put pairs a resource id with its local index. A layout missing here makes getDataBinder
    // return null for it, even if it has a case below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_bluetooth_scan, LAYOUT_ACTIVITYBLUETOOTHSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_main_linear, LAYOUT_ACTIVITYMAINLINEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_bluetooth_list, LAYOUT_FRAGMENTBLUETOOTHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_device_debug, LAYOUT_FRAGMENTDEVICEDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_device_setting, LAYOUT_FRAGMENTDEVICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_linear_setting, LAYOUT_FRAGMENTLINEARSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_link_setting, LAYOUT_FRAGMENTLINKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_simple_view, LAYOUT_ITEMSIMPLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.linear_fragment_edit_distancne, LAYOUT_LINEARFRAGMENTEDITDISTANCNE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.linear_layout_debug_detail, LAYOUT_LINEARLAYOUTDEBUGDETAIL);
  }

  /**
   * Lists the mappers of the modules this one depends on, so that layouts this class returns null
   * for can be tried against them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.peltarel.fire.base.DataBinderMapperImpl());
    result.add(new com.open.jack.baselibrary.DataBinderMapperImpl());
    result.add(new com.open.jack.commonlibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Gives the variable name for a binding variable id; for example, 11 gives "viewModel". An id
   * outside 0 to 12 yields null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for a single root view. SparseIntArray.get returns 0 for an id not in the
   * table, so the positive check sends foreign layouts straight to the final return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: LayoutIds.item_simple_view maps to 8, so a view tagged "layout/item_simple_view_0"
    // becomes an ItemSimpleViewBindingImpl.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, an untagged root is an error that throws, not a null result.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBLUETOOTHSCAN: {
          // The tag must equal "layout/<name>_0" exactly; any other value for a known layout
          // throws instead of building a binding class.
          if ("layout/activity_bluetooth_scan_0".equals(tag)) {
            return new ActivityBluetoothScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bluetooth_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINLINEAR: {
          if ("layout/activity_main_linear_0".equals(tag)) {
            return new ActivityMainLinearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_linear is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLUETOOTHLIST: {
          if ("layout/fragment_bluetooth_list_0".equals(tag)) {
            return new FragmentBluetoothListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bluetooth_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEDEBUG: {
          if ("layout/fragment_device_debug_0".equals(tag)) {
            return new FragmentDeviceDebugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICESETTING: {
          if ("layout/fragment_device_setting_0".equals(tag)) {
            return new FragmentDeviceSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINEARSETTING: {
          if ("layout/fragment_linear_setting_0".equals(tag)) {
            return new FragmentLinearSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_linear_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINKSETTING: {
          if ("layout/fragment_link_setting_0".equals(tag)) {
            return new FragmentLinkSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_link_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIMPLEVIEW: {
          if ("layout/item_simple_view_0".equals(tag)) {
            return new ItemSimpleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_simple_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LINEARFRAGMENTEDITDISTANCNE: {
          if ("layout/linear_fragment_edit_distancne_0".equals(tag)) {
            return new LinearFragmentEditDistancneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for linear_fragment_edit_distancne is invalid. Received: " + tag);
        }
        case  LAYOUT_LINEARLAYOUTDEBUGDETAIL: {
          if ("layout/linear_layout_debug_detail_0".equals(tag)) {
            return new LinearLayoutDebugDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for linear_layout_debug_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id not in INTERNAL_LAYOUT_ID_LOOKUP, since every case above either
    // returns or throws.
    return null;
  }

  /**
   * Reverses the tag check: it returns the layout resource id for a tag such as
   * "layout/activity_main_linear_0", and 0 for a null or unrecognised tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-view variant: a null or empty array gives null, and a known layout whose first view
   * lacks a tag throws. Every other call also returns null, since no case here builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Binding variable names indexed by id from 0 to 12, alphabetical after "_all" at 0; read by
   * convertBrIdToString.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "content");
      sKeys.put(2, "contentColor");
      sKeys.put(3, "contentHint");
      sKeys.put(4, "leftPadding");
      sKeys.put(5, "rightDrawable");
      sKeys.put(6, "rightPadding");
      sKeys.put(7, "shapeRadius");
      sKeys.put(8, "shapeSolid");
      sKeys.put(9, "title");
      sKeys.put(10, "titleColor");
      sKeys.put(11, "viewModel");
      sKeys.put(12, "visibleDivider");
    }
  }

  /**
   * Maps tag strings to layout resource ids for getLayoutId. Each key must match the string
   * compared in getDataBinder's case for the same layout, or a tagged view would resolve in one
   * direction but not the other.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_bluetooth_scan_0", LayoutIds.activity_bluetooth_scan);
      sKeys.put("layout/activity_main_linear_0", LayoutIds.activity_main_linear);
      sKeys.put("layout/fragment_bluetooth_list_0", LayoutIds.fragment_bluetooth_list);
      sKeys.put("layout/fragment_device_debug_0", LayoutIds.fragment_device_debug);
      sKeys.put("layout/fragment_device_setting_0", LayoutIds.fragment_device_setting);
      sKeys.put("layout/fragment_linear_setting_0", LayoutIds.fragment_linear_setting);
      sKeys.put("layout/fragment_link_setting_0", LayoutIds.fragment_link_setting);
      sKeys.put("layout/item_simple_view_0", LayoutIds.item_simple_view);
      sKeys.put("layout/linear_fragment_edit_distancne_0", LayoutIds.linear_fragment_edit_distancne);
      sKeys.put("layout/linear_layout_debug_detail_0", LayoutIds.linear_layout_debug_detail);
    }
  }
}
