/*
 * Maps each of this module's eleven layout resource ids to the ViewDataBinding class that binds
 * it. A LayoutRes id is first turned into a small local index through INTERNAL_LAYOUT_ID_LOOKUP.
 * The root view's tag is then checked against the matching "layout/<name>_0" string, and only on a
 * match is the BindingImpl built on that view. Ids that are not in the lookup give null, so the
 * caller can go on to other mappers, such as those listed by collectDependencies. The static block
 * fills the lookup once, when the class loads, before any getDataBinder call can read it.
 */
package com.peltarel.fire.wg1034g;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.wg1034g.databinding.Wg1034gTabbarBottomBindingImpl;
import com.peltarel.fire.wg1034g.databinding.Wg103ActivityMainBindingImpl;
import com.peltarel.fire.wg1034g.databinding.Wg103FragmentDnsDhcpSettingBindingImpl;
import com.peltarel.fire.wg1034g.databinding.Wg103FragmentDownloadFileBindingImpl;
import com.peltarel.fire.wg1034g.databinding.Wg103FragmentHistoryListBindingImpl;
import com.peltarel.fire.wg1034g.databinding.Wg103FragmentHomeBindingImpl;
import com.peltarel.fire.wg1034g.databinding.Wg103FragmentHostBindingImpl;
import com.peltarel.fire.wg1034g.databinding.Wg103FragmentIpSettingBindingImpl;
import com.peltarel.fire.wg1034g.databinding.Wg103FragmentNetVersionBindingImpl;
import com.peltarel.fire.wg1034g.databinding.Wg103RecyclerItemHistoryBindingImpl;
import com.peltarel.fire.wg1034g.databinding.Wg103RecyclerItemNetBindingImpl;

import d.j.a.constants.LayoutRes;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 on purpose: SparseIntArray.get returns 0 for a key it does not hold,
   * so 0 is kept free to mean that a layout is not one of this module's.
   */
  private static final int LAYOUT_WG1034GTABBARBOTTOM = 1;

  private static final int LAYOUT_WG103ACTIVITYMAIN = 2;

  private static final int LAYOUT_WG103FRAGMENTDNSDHCPSETTING = 3;

  private static final int LAYOUT_WG103FRAGMENTDOWNLOADFILE = 4;

  private static final int LAYOUT_WG103FRAGMENTHISTORYLIST = 5;

  private static final int LAYOUT_WG103FRAGMENTHOME = 6;

  private static final int LAYOUT_WG103FRAGMENTHOST = 7;

  private static final int LAYOUT_WG103FRAGMENTIPSETTING = 8;

  private static final int LAYOUT_WG103FRAGMENTNETVERSION = 9;

  private static final int LAYOUT_WG103RECYCLERITEMHISTORY = 10;

  private static final int LAYOUT_WG103RECYCLERITEMNET = 11;

  /**
   * Initial capacity 11 matches the eleven put calls below, so the array is not resized while the
   * static block runs. The key is the LayoutRes id and the value is the local index from 1 to 11.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.WG1034G_TABBAR_BOTTOM, LAYOUT_WG1034GTABBARBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.WG103_ACTIVITY_MAIN, LAYOUT_WG103ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.WG103_FRAGMENT_DNS_DHCP_SETTING, LAYOUT_WG103FRAGMENTDNSDHCPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.WG103_FRAGMENT_DOWNLOAD_FILE, LAYOUT_WG103FRAGMENTDOWNLOADFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.WG103_FRAGMENT_HISTORY_LIST, LAYOUT_WG103FRAGMENTHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.WG103_FRAGMENT_HOME, LAYOUT_WG103FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.WG103_FRAGMENT_HOST, LAYOUT_WG103FRAGMENTHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.WG103_FRAGMENT_IP_SETTING, LAYOUT_WG103FRAGMENTIPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.WG103_FRAGMENT_NET_VERSION, LAYOUT_WG103FRAGMENTNETVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.WG103_RECYCLER_ITEM_HISTORY, LAYOUT_WG103RECYCLERITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.WG103_RECYCLER_ITEM_NET, LAYOUT_WG103RECYCLERITEMNET);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is missing from the lookup, so get returns 0 and the method
    // falls through to return null without touching the view. For example, a
    // LayoutRes.WG103_FRAGMENT_HOME id gives 6 and reaches the matching case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A data binding layout carries a "layout/..._0" tag on its root. A null tag means the view
      // was not inflated from such a layout, which is treated as a hard error rather than a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case LAYOUT_WG1034GTABBARBOTTOM: {
          // The constant goes on the left of equals, and the tag is always non-null at this point.
          // Any other tag value, for example one from a different layout variant, falls through to
          // the IllegalArgumentException, which reports the tag that was received.
          if ("layout/wg1034g_tabbar_bottom_0".equals(tag)) {
            return new Wg1034gTabbarBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wg1034g_tabbar_bottom is invalid. Received: " + tag);
        }
        case LAYOUT_WG103ACTIVITYMAIN: {
          if ("layout/wg103_activity_main_0".equals(tag)) {
            return new Wg103ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wg103_activity_main is invalid. Received: " + tag);
        }
        case LAYOUT_WG103FRAGMENTDNSDHCPSETTING: {
          if ("layout/wg103_fragment_dns_dhcp_setting_0".equals(tag)) {
            return new Wg103FragmentDnsDhcpSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wg103_fragment_dns_dhcp_setting is invalid. Received: " + tag);
        }
        case LAYOUT_WG103FRAGMENTDOWNLOADFILE: {
          if ("layout/wg103_fragment_download_file_0".equals(tag)) {
            return new Wg103FragmentDownloadFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wg103_fragment_download_file is invalid. Received: " + tag);
        }
        case LAYOUT_WG103FRAGMENTHISTORYLIST: {
          if ("layout/wg103_fragment_history_list_0".equals(tag)) {
            return new Wg103FragmentHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wg103_fragment_history_list is invalid. Received: " + tag);
        }
        case LAYOUT_WG103FRAGMENTHOME: {
          if ("layout/wg103_fragment_home_0".equals(tag)) {
            return new Wg103FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wg103_fragment_home is invalid. Received: " + tag);
        }
        case LAYOUT_WG103FRAGMENTHOST: {
          if ("layout/wg103_fragment_host_0".equals(tag)) {
            return new Wg103FragmentHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wg103_fragment_host is invalid. Received: " + tag);
        }
        case LAYOUT_WG103FRAGMENTIPSETTING: {
          if ("layout/wg103_fragment_ip_setting_0".equals(tag)) {
            return new Wg103FragmentIpSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wg103_fragment_ip_setting is invalid. Received: " + tag);
        }
        case LAYOUT_WG103FRAGMENTNETVERSION: {
          if ("layout/wg103_fragment_net_version_0".equals(tag)) {
            return new Wg103FragmentNetVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wg103_fragment_net_version is invalid. Received: " + tag);
        }
        case LAYOUT_WG103RECYCLERITEMHISTORY: {
          if ("layout/wg103_recycler_item_history_0".equals(tag)) {
            return new Wg103RecyclerItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wg103_recycler_item_history is invalid. Received: " + tag);
        }
        case LAYOUT_WG103RECYCLERITEMNET: {
          if ("layout/wg103_recycler_item_net_0".equals(tag)) {
            return new Wg103RecyclerItemNetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wg103_recycler_item_net is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. A known id
    // either returns a binding or throws in its case.
    return null;
  }

  /**
   * This overload is for a layout whose root is several views. A null or empty array returns null
   * at once. For a known layout id it only checks that views[0] carries a tag, throwing if it does
   * not, and then returns null in either case. No local index is built into a binding here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 equals the seven mappers added. The list holds new instances in the order they
    // are added: the library base adapters first, then the sharelibrary, sharesystem and
    // com.open.jack modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.peltarel.fire.sharelibrary.DataBinderMapperImpl());
    result.add(new com.peltarel.fire.sharesystem.DataBinderMapperImpl());
    result.add(new com.open.jack.baselibrary.DataBinderMapperImpl());
    result.add(new com.open.jack.camera_lib.DataBinderMapperImpl());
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
