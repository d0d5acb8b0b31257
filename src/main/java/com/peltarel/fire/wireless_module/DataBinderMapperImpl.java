/*
 * Maps this module's layout resource ids to their generated data-binding classes, so the data
 * binding runtime can build the right binding object for an inflated view. A static table turns
 * each layout id into a local number from 1 to 32. getDataBinder looks up that number, checks the
 * root view's tag against the exact string expected for that layout, and constructs the matching
 * binding. collectDependencies hands the runtime the mappers of the libraries this module builds
 * on, so they are consulted as well. Reverse lookups by tag and lookups of variable names are
 * answered with 0 and null.
 */
package com.peltarel.fire.wireless_module;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.wireless_module.databinding.DlgDeviceInfoBindingImpl;
import com.peltarel.fire.wireless_module.databinding.WirelessActivityMainBindingImpl;
import com.peltarel.fire.wireless_module.databinding.WirelessAdapterAbnormalTopoItemLayoutBindingImpl;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentAbnormalTopoLayoutBindingImpl;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentAboutLayoutBindingImpl;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentBleListBindingImpl;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentBottomNoiseBindingImpl;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentDeviceCountBindingImpl;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentDeviceMessageLayoutBindingImpl;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentDeviceSettingBindingImpl;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentDeviceTopologyBindingImpl;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentDnsDhcpSettingBindingImpl;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentHistoryListBindingImpl;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentHomeBindingImpl;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentHostBindingImpl;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentIpSettingBindingImpl;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentLinkageUnitLayoutBindingImpl;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentMeBindingImpl;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentModeBindingImpl;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentMultiRemarkBindingImpl;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentNetListBindingImpl;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentNetSettingBindingImpl;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentReadSettingFileBindingImpl;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentSystemVersionBindingImpl;
import com.peltarel.fire.wireless_module.databinding.WirelessFragmentTextBindingImpl;
import com.peltarel.fire.wireless_module.databinding.WirelessLayNextPageBindingImpl;
import com.peltarel.fire.wireless_module.databinding.WirelessRecyclerItemDeviceBindingImpl;
import com.peltarel.fire.wireless_module.databinding.WirelessRecyclerItemEventBindingImpl;
import com.peltarel.fire.wireless_module.databinding.WirelessRecyclerItemHistoryBindingImpl;
import com.peltarel.fire.wireless_module.databinding.WirelessRecyclerItemScanNetBindingImpl;
import com.peltarel.fire.wireless_module.databinding.WirelessRecyclerItemSettingFileBindingImpl;
import com.peltarel.fire.wireless_module.databinding.WirelessTabbarBottomBindingImpl;

import d.j.a.ble.LayoutIds;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids from LayoutIds, and values are the local case numbers used by
     * the switch in getDataBinder. The initial capacity of 32 matches the number of entries put
     * below. SparseIntArray.get returns 0 for a missing key, which is why local numbers start at
     * 1: a result of 0 means the layout does not belong to this module.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(32);

    static {
        // Runs once when the class loads, so the table is filled before any getDataBinder call.
        // Numbers follow the alphabetical order of the layout names. Each number must equal a case
        // label in getDataBinder, so adding or inserting a layout means changing the table and the
        // switch together.
        layoutIds.put(LayoutIds.dlg_device_info, 1);

        layoutIds.put(LayoutIds.wireless_activity_main, 2);

        layoutIds.put(LayoutIds.wireless_adapter_abnormal_topo_item_layout, 3);

        layoutIds.put(LayoutIds.wireless_fragment_abnormal_topo_layout, 4);

        layoutIds.put(LayoutIds.wireless_fragment_about_layout, 5);

        layoutIds.put(LayoutIds.wireless_fragment_ble_list, 6);

        layoutIds.put(LayoutIds.wireless_fragment_bottom_noise, 7);

        layoutIds.put(LayoutIds.wireless_fragment_device_count, 8);

        layoutIds.put(LayoutIds.wireless_fragment_device_message_layout, 9);

        layoutIds.put(LayoutIds.wireless_fragment_device_setting, 10);

        layoutIds.put(LayoutIds.wireless_fragment_device_topology, 11);

        layoutIds.put(LayoutIds.wireless_fragment_dns_dhcp_setting, 12);

        layoutIds.put(LayoutIds.wireless_fragment_history_list, 13);

        layoutIds.put(LayoutIds.wireless_fragment_home, 14);

        layoutIds.put(LayoutIds.wireless_fragment_host, 15);

        layoutIds.put(LayoutIds.wireless_fragment_ip_setting, 16);

        layoutIds.put(LayoutIds.wireless_fragment_linkage_unit_layout, 17);

        layoutIds.put(LayoutIds.wireless_fragment_me, 18);

        layoutIds.put(LayoutIds.wireless_fragment_mode, 19);

        layoutIds.put(LayoutIds.wireless_fragment_multi_remark, 20);

        layoutIds.put(LayoutIds.wireless_fragment_net_list, 21);

        layoutIds.put(LayoutIds.wireless_fragment_net_setting, 22);

        layoutIds.put(LayoutIds.wireless_fragment_read_setting_file, 23);

        layoutIds.put(LayoutIds.wireless_fragment_system_version, 24);

        layoutIds.put(LayoutIds.wireless_fragment_text, 25);

        layoutIds.put(LayoutIds.wireless_lay_next_page, 26);

        layoutIds.put(LayoutIds.wireless_recycler_item_device, 27);

        layoutIds.put(LayoutIds.wireless_recycler_item_event, 28);

        layoutIds.put(LayoutIds.wireless_recycler_item_history, 29);

        layoutIds.put(LayoutIds.wireless_recycler_item_scan_net, 30);

        layoutIds.put(LayoutIds.wireless_recycler_item_setting_file, 31);

        layoutIds.put(LayoutIds.wireless_tabbar_bottom, 32);

    }

    /**
     * Builds a new list on each call, holding six mappers: the data binding base-adapters mapper
     * plus the mappers of five library modules. The capacity of 6 matches those six adds. Layouts
     * from those libraries get their bindings through these mappers, since this class returns null
     * for ids it does not know.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.peltarel.fire.sharelibrary.DataBinderMapperImpl());
        result.add(new com.peltarel.fire.sharesystem.DataBinderMapperImpl());
        result.add(new com.open.jack.baselibrary.DataBinderMapperImpl());
        result.add(new com.open.jack.commonlibrary.DataBinderMapperImpl());
        result.add(new com.open.jack.componentlibrary.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Translates the resource id into a local number. Example:
        // LayoutIds.wireless_fragment_home gives 14, while an id that was never put gives 0. A
        // result of 0 skips the whole block and ends at the final return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for this module's layouts. A missing tag fails at once with a
            // RuntimeException, before any binding class is chosen.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a new binding or throws, so a layout id found in the table
            // never falls through to return null. Example: for local number 14, the tag must equal
            // "layout/wireless_fragment_home_0" exactly, and then a
            // WirelessFragmentHomeBindingImpl is built over the view.
            switch(localizedLayoutId) {
                case  1: {
                    // Calling equals on the string literal keeps the check working for tags that
                    // are not Strings: such a tag compares false and reaches the exception below
                    // instead of failing with a cast error.
                    if ("layout/dlg_device_info_0".equals(tag)) {
                        return new DlgDeviceInfoBindingImpl(component, view);
                    }
                    // The message includes the tag actually received, so a view inflated from a
                    // different layout can be told apart from one with a corrupted tag.
                    throw new IllegalArgumentException("The tag for dlg_device_info is invalid. Received: " + tag);
                }
                // The remaining cases follow the same pattern as case 1, each pairing one table
                // number with one layout's tag string and binding class.
                case  2: {
                    if ("layout/wireless_activity_main_0".equals(tag)) {
                        return new WirelessActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wireless_activity_main is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/wireless_adapter_abnormal_topo_item_layout_0".equals(tag)) {
                        return new WirelessAdapterAbnormalTopoItemLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wireless_adapter_abnormal_topo_item_layout is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/wireless_fragment_abnormal_topo_layout_0".equals(tag)) {
                        return new WirelessFragmentAbnormalTopoLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wireless_fragment_abnormal_topo_layout is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/wireless_fragment_about_layout_0".equals(tag)) {
                        return new WirelessFragmentAboutLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wireless_fragment_about_layout is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/wireless_fragment_ble_list_0".equals(tag)) {
                        return new WirelessFragmentBleListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wireless_fragment_ble_list is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/wireless_fragment_bottom_noise_0".equals(tag)) {
                        return new WirelessFragmentBottomNoiseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wireless_fragment_bottom_noise is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/wireless_fragment_device_count_0".equals(tag)) {
                        return new WirelessFragmentDeviceCountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wireless_fragment_device_count is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/wireless_fragment_device_message_layout_0".equals(tag)) {
                        return new WirelessFragmentDeviceMessageLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wireless_fragment_device_message_layout is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/wireless_fragment_device_setting_0".equals(tag)) {
                        return new WirelessFragmentDeviceSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wireless_fragment_device_setting is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/wireless_fragment_device_topology_0".equals(tag)) {
                        return new WirelessFragmentDeviceTopologyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wireless_fragment_device_topology is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/wireless_fragment_dns_dhcp_setting_0".equals(tag)) {
                        return new WirelessFragmentDnsDhcpSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wireless_fragment_dns_dhcp_setting is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/wireless_fragment_history_list_0".equals(tag)) {
                        return new WirelessFragmentHistoryListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wireless_fragment_history_list is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/wireless_fragment_home_0".equals(tag)) {
                        return new WirelessFragmentHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wireless_fragment_home is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/wireless_fragment_host_0".equals(tag)) {
                        return new WirelessFragmentHostBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wireless_fragment_host is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/wireless_fragment_ip_setting_0".equals(tag)) {
                        return new WirelessFragmentIpSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wireless_fragment_ip_setting is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/wireless_fragment_linkage_unit_layout_0".equals(tag)) {
                        return new WirelessFragmentLinkageUnitLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wireless_fragment_linkage_unit_layout is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/wireless_fragment_me_0".equals(tag)) {
                        return new WirelessFragmentMeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wireless_fragment_me is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/wireless_fragment_mode_0".equals(tag)) {
                        return new WirelessFragmentModeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wireless_fragment_mode is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/wireless_fragment_multi_remark_0".equals(tag)) {
                        return new WirelessFragmentMultiRemarkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wireless_fragment_multi_remark is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/wireless_fragment_net_list_0".equals(tag)) {
                        return new WirelessFragmentNetListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wireless_fragment_net_list is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/wireless_fragment_net_setting_0".equals(tag)) {
                        return new WirelessFragmentNetSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wireless_fragment_net_setting is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/wireless_fragment_read_setting_file_0".equals(tag)) {
                        return new WirelessFragmentReadSettingFileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wireless_fragment_read_setting_file is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/wireless_fragment_system_version_0".equals(tag)) {
                        return new WirelessFragmentSystemVersionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wireless_fragment_system_version is invalid. Received: " + tag);
                }
                case  25: {
                    if ("layout/wireless_fragment_text_0".equals(tag)) {
                        return new WirelessFragmentTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wireless_fragment_text is invalid. Received: " + tag);
                }
                case  26: {
                    if ("layout/wireless_lay_next_page_0".equals(tag)) {
                        return new WirelessLayNextPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wireless_lay_next_page is invalid. Received: " + tag);
                }
                case  27: {
                    if ("layout/wireless_recycler_item_device_0".equals(tag)) {
                        return new WirelessRecyclerItemDeviceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wireless_recycler_item_device is invalid. Received: " + tag);
                }
                case  28: {
                    if ("layout/wireless_recycler_item_event_0".equals(tag)) {
                        return new WirelessRecyclerItemEventBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wireless_recycler_item_event is invalid. Received: " + tag);
                }
                case  29: {
                    if ("layout/wireless_recycler_item_history_0".equals(tag)) {
                        return new WirelessRecyclerItemHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wireless_recycler_item_history is invalid. Received: " + tag);
                }
                case  30: {
                    if ("layout/wireless_recycler_item_scan_net_0".equals(tag)) {
                        return new WirelessRecyclerItemScanNetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wireless_recycler_item_scan_net is invalid. Received: " + tag);
                }
                case  31: {
                    if ("layout/wireless_recycler_item_setting_file_0".equals(tag)) {
                        return new WirelessRecyclerItemSettingFileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wireless_recycler_item_setting_file is invalid. Received: " + tag);
                }
                // The highest number in the table; a new layout added after this one would need
                // number 33 both in the static block and here.
                case  32: {
                    if ("layout/wireless_tabbar_bottom_0".equals(tag)) {
                        return new WirelessTabbarBottomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wireless_tabbar_bottom is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids that are not in the table, so that the runtime can try the
        // dependency mappers instead.
        return null;
    }

    /**
     * The variant of the lookup that takes several root views. It returns null for a null or empty
     * array. For a layout in the table it only requires the first view to carry a tag, throwing if
     * it does not, and it returns null in every case that does not throw.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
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

    /**
     * The value 0 is the same "not found" result that layoutIds.get gives for an unknown key.
     */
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
