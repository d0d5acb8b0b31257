/*
 * Resolves this module's 48 data-binding layouts to their binding classes and translates between
 * layout tags, layout resource ids and bindable property names. A layout resource id is first
 * turned into a small local index from 1 to 48 by INTERNAL_LAYOUT_ID_LOOKUP. The single-view
 * getDataBinder then switches on that index, checks the root view's tag against the expected
 * "layout/<name>_0" string, and constructs the matching BindingImpl. InnerLayoutIdLookup maps that
 * same tag string back to the resource id, and InnerBrLookup maps numeric property ids to their
 * names. For a layout id or tag this mapper does not hold, its methods return null or 0, and
 * collectDependencies lists five further mappers.
 */
package com.open.jack.wireless_model;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.open.jack.wireless_model.databinding.ActivityBleTestDemoBindingImpl;
import com.open.jack.wireless_model.databinding.ComponentLaySelectTimesBindingImpl;
import com.open.jack.wireless_model.databinding.CustomItemHistoryBindingImpl;
import com.open.jack.wireless_model.databinding.DlgDeviceInfoBindingImpl;
import com.open.jack.wireless_model.databinding.HungOnTheDeviceVr01ItemLayoutBindingImpl;
import com.open.jack.wireless_model.databinding.SerialPortSettingFragmentLayoutBindingImpl;
import com.open.jack.wireless_model.databinding.ShareLaySearchTimeBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessActivityMainBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessDeviceVersionFragmentLayoutBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessFragmentBleListBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessFragmentBottomNoiseBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessFragmentConfigurationLayoutBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessFragmentConfigurationSynchronizationLayoutBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessFragmentDebugLayoutBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessFragmentDeviceContextLayoutBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessFragmentDeviceCountBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessFragmentDeviceMessageLayoutBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessFragmentDeviceTimeLayoutBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessFragmentDeviceTopologyBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessFragmentDnsDhcpSettingBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessFragmentHistoryDataLayoutBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessFragmentHistoryListBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessFragmentHomeBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessFragmentHostBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessFragmentHungOnTheVg01DeviceLayoutBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessFragmentHungOnTheVr01DeviceLayoutBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessFragmentIpSettingBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessFragmentMeBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessFragmentModeBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessFragmentModeListBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessFragmentNetSettingBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessFragmentNodeMoreBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessFragmentReadDeviceSettingBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessFragmentTextBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessFragmentWorkModelLayoutBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessIncludeItemNextBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessItemBluetoothDeviceBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessItemModelBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessLayNextPageBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessModuleItemLayoutBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessMoudleFragmentLayoutBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessRecyclerItemDeviceBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessRecyclerItemEventBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessRecyclerItemHistoryBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessRecyclerItemSettingBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessTabbarBottomBindingImpl;
import com.open.jack.wireless_model.databinding.WirelessTestSerialFragmentBindingImpl;
import com.open.jack.wireless_model.databinding.WorkModelItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method overrides a hook of the androidx DataBinderMapper, so these methods are
 * reached through the data-binding library rather than called directly. The class keeps no
 * instance state; everything it consults is in static tables filled when the class is initialized.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. That keeps 0 free to mean "not one of this module's layouts", which the
   * "localizedLayoutId > 0" checks below rely on. The constants run in alphabetical order of the
   * layout file names.
   */
  private static final int LAYOUT_ACTIVITYBLETESTDEMO = 1;

  private static final int LAYOUT_COMPONENTLAYSELECTTIMES = 2;

  private static final int LAYOUT_CUSTOMITEMHISTORY = 3;

  private static final int LAYOUT_DLGDEVICEINFO = 4;

  private static final int LAYOUT_HUNGONTHEDEVICEVR01ITEMLAYOUT = 5;

  private static final int LAYOUT_SERIALPORTSETTINGFRAGMENTLAYOUT = 6;

  private static final int LAYOUT_SHARELAYSEARCHTIME = 7;

  private static final int LAYOUT_WIRELESSACTIVITYMAIN = 8;

  private static final int LAYOUT_WIRELESSDEVICEVERSIONFRAGMENTLAYOUT = 9;

  private static final int LAYOUT_WIRELESSFRAGMENTBLELIST = 10;

  private static final int LAYOUT_WIRELESSFRAGMENTBOTTOMNOISE = 11;

  private static final int LAYOUT_WIRELESSFRAGMENTCONFIGURATIONLAYOUT = 12;

  /**
   * Each constant's name is its layout file name upper-cased with the underscores removed. It only
   * has to be unique and positive, because it is compared solely inside this class's switch.
   */
  private static final int LAYOUT_WIRELESSFRAGMENTCONFIGURATIONSYNCHRONIZATIONLAYOUT = 13;

  private static final int LAYOUT_WIRELESSFRAGMENTDEBUGLAYOUT = 14;

  private static final int LAYOUT_WIRELESSFRAGMENTDEVICECONTEXTLAYOUT = 15;

  private static final int LAYOUT_WIRELESSFRAGMENTDEVICECOUNT = 16;

  private static final int LAYOUT_WIRELESSFRAGMENTDEVICEMESSAGELAYOUT = 17;

  private static final int LAYOUT_WIRELESSFRAGMENTDEVICETIMELAYOUT = 18;

  private static final int LAYOUT_WIRELESSFRAGMENTDEVICETOPOLOGY = 19;

  private static final int LAYOUT_WIRELESSFRAGMENTDNSDHCPSETTING = 20;

  private static final int LAYOUT_WIRELESSFRAGMENTHISTORYDATALAYOUT = 21;

  private static final int LAYOUT_WIRELESSFRAGMENTHISTORYLIST = 22;

  private static final int LAYOUT_WIRELESSFRAGMENTHOME = 23;

  private static final int LAYOUT_WIRELESSFRAGMENTHOST = 24;

  private static final int LAYOUT_WIRELESSFRAGMENTHUNGONTHEVG01DEVICELAYOUT = 25;

  private static final int LAYOUT_WIRELESSFRAGMENTHUNGONTHEVR01DEVICELAYOUT = 26;

  private static final int LAYOUT_WIRELESSFRAGMENTIPSETTING = 27;

  private static final int LAYOUT_WIRELESSFRAGMENTME = 28;

  private static final int LAYOUT_WIRELESSFRAGMENTMODE = 29;

  private static final int LAYOUT_WIRELESSFRAGMENTMODELIST = 30;

  private static final int LAYOUT_WIRELESSFRAGMENTNETSETTING = 31;

  private static final int LAYOUT_WIRELESSFRAGMENTNODEMORE = 32;

  private static final int LAYOUT_WIRELESSFRAGMENTREADDEVICESETTING = 33;

  private static final int LAYOUT_WIRELESSFRAGMENTTEXT = 34;

  private static final int LAYOUT_WIRELESSFRAGMENTWORKMODELLAYOUT = 35;

  /**
   * The index values carry no meaning beyond identity. Renumbering them is harmless as long as the
   * put calls and the case labels still use the constant names rather than literal numbers.
   */
  private static final int LAYOUT_WIRELESSINCLUDEITEMNEXT = 36;

  private static final int LAYOUT_WIRELESSITEMBLUETOOTHDEVICE = 37;

  private static final int LAYOUT_WIRELESSITEMMODEL = 38;

  private static final int LAYOUT_WIRELESSLAYNEXTPAGE = 39;

  private static final int LAYOUT_WIRELESSMODULEITEMLAYOUT = 40;

  private static final int LAYOUT_WIRELESSMOUDLEFRAGMENTLAYOUT = 41;

  private static final int LAYOUT_WIRELESSRECYCLERITEMDEVICE = 42;

  private static final int LAYOUT_WIRELESSRECYCLERITEMEVENT = 43;

  private static final int LAYOUT_WIRELESSRECYCLERITEMHISTORY = 44;

  private static final int LAYOUT_WIRELESSRECYCLERITEMSETTING = 45;

  private static final int LAYOUT_WIRELESSTABBARBOTTOM = 46;

  private static final int LAYOUT_WIRELESSTESTSERIALFRAGMENT = 47;

  /**
   * 48 is both the highest index and the number of layouts. A new layout takes 49 and needs four
   * matching pieces: a put in the static block below, a case in getDataBinder, a tag entry in
   * InnerLayoutIdLookup, and its BindingImpl import.
   */
  private static final int LAYOUT_WORKMODELITEM = 48;

  /**
   * Maps an R.layout resource id to this class's local index. The initial capacity of 48 equals
   * the number of entries the static block puts, so the backing arrays should not need to grow
   * during initialization. The field is public and mutable, so anything written into it also
   * changes what getDataBinder accepts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Keys are resource ids, which can be large and sparse, and values are the dense indexes 1 to
    // 48. Each layout is put exactly once, so no later put overwrites an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble_test_demo, LAYOUT_ACTIVITYBLETESTDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_lay_select_times, LAYOUT_COMPONENTLAYSELECTTIMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_item_history, LAYOUT_CUSTOMITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_device_info, LAYOUT_DLGDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hung_on_the_device_vr01_item_layout, LAYOUT_HUNGONTHEDEVICEVR01ITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.serial_port_setting_fragment_layout, LAYOUT_SERIALPORTSETTINGFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_lay_search_time, LAYOUT_SHARELAYSEARCHTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_activity_main, LAYOUT_WIRELESSACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_device_version_fragment_layout, LAYOUT_WIRELESSDEVICEVERSIONFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_fragment_ble_list, LAYOUT_WIRELESSFRAGMENTBLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_fragment_bottom_noise, LAYOUT_WIRELESSFRAGMENTBOTTOMNOISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_fragment_configuration_layout, LAYOUT_WIRELESSFRAGMENTCONFIGURATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_fragment_configuration_synchronization_layout, LAYOUT_WIRELESSFRAGMENTCONFIGURATIONSYNCHRONIZATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_fragment_debug_layout, LAYOUT_WIRELESSFRAGMENTDEBUGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_fragment_device_context_layout, LAYOUT_WIRELESSFRAGMENTDEVICECONTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_fragment_device_count, LAYOUT_WIRELESSFRAGMENTDEVICECOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_fragment_device_message_layout, LAYOUT_WIRELESSFRAGMENTDEVICEMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_fragment_device_time_layout, LAYOUT_WIRELESSFRAGMENTDEVICETIMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_fragment_device_topology, LAYOUT_WIRELESSFRAGMENTDEVICETOPOLOGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_fragment_dns_dhcp_setting, LAYOUT_WIRELESSFRAGMENTDNSDHCPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_fragment_history_data_layout, LAYOUT_WIRELESSFRAGMENTHISTORYDATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_fragment_history_list, LAYOUT_WIRELESSFRAGMENTHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_fragment_home, LAYOUT_WIRELESSFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_fragment_host, LAYOUT_WIRELESSFRAGMENTHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_fragment_hung_on_the_vg01_device_layout, LAYOUT_WIRELESSFRAGMENTHUNGONTHEVG01DEVICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_fragment_hung_on_the_vr01_device_layout, LAYOUT_WIRELESSFRAGMENTHUNGONTHEVR01DEVICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_fragment_ip_setting, LAYOUT_WIRELESSFRAGMENTIPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_fragment_me, LAYOUT_WIRELESSFRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_fragment_mode, LAYOUT_WIRELESSFRAGMENTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_fragment_mode_list, LAYOUT_WIRELESSFRAGMENTMODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_fragment_net_setting, LAYOUT_WIRELESSFRAGMENTNETSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_fragment_node_more, LAYOUT_WIRELESSFRAGMENTNODEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_fragment_read_device_setting, LAYOUT_WIRELESSFRAGMENTREADDEVICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_fragment_text, LAYOUT_WIRELESSFRAGMENTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_fragment_work_model_layout, LAYOUT_WIRELESSFRAGMENTWORKMODELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_include_item_next, LAYOUT_WIRELESSINCLUDEITEMNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_item_bluetooth_device, LAYOUT_WIRELESSITEMBLUETOOTHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_item_model, LAYOUT_WIRELESSITEMMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_lay_next_page, LAYOUT_WIRELESSLAYNEXTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_module_item_layout, LAYOUT_WIRELESSMODULEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_moudle_fragment_layout, LAYOUT_WIRELESSMOUDLEFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_recycler_item_device, LAYOUT_WIRELESSRECYCLERITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_recycler_item_event, LAYOUT_WIRELESSRECYCLERITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_recycler_item_history, LAYOUT_WIRELESSRECYCLERITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_recycler_item_setting, LAYOUT_WIRELESSRECYCLERITEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_tabbar_bottom, LAYOUT_WIRELESSTABBARBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wireless_test_serial_fragment, LAYOUT_WIRELESSTESTSERIALFRAGMENT);
    // This last put brings the map to 48 entries. Any layout whose resource id is missing here is
    // never built by this mapper, even if it has a case in the switch, because the lookup would
    // return 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_model_item, LAYOUT_WORKMODELITEM);
  }

  /**
   * Builds the binding for a layout inflated as a single root view. The layoutId must be an
   * R.layout resource id, not a local index. For example, passing R.layout.wireless_fragment_home
   * gives local index 23, and a root view tagged "layout/wireless_fragment_home_0" yields a new
   * WirelessFragmentHomeBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id, including one from another module, comes back as 0 from
    // SparseIntArray.get rather than throwing. So this call is a membership test and a translation
    // at once.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts known to this mapper go past this point. Every other id skips straight to the
    // final return null, so the tag is never read for them.
    if(localizedLayoutId > 0) {
      // The root view's tag is what confirms that the inflated view really matches the layout that
      // was asked for. It is read once and reused by every case below.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked against its expected tag
      // string. It is rejected with a RuntimeException before any case runs, so a null tag never
      // reaches the string comparisons.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every one of the 48 indexes has a case, and each case either returns a binding or throws.
      // Control leaves the switch without a result only for an index with no case, which the
      // static block never produces.
      switch(localizedLayoutId) {
        // The case pattern is the same for all layouts: compare the tag with one exact string,
        // construct that layout's BindingImpl with the caller's component and view, or else throw.
        case  LAYOUT_ACTIVITYBLETESTDEMO: {
          // The literal is on the left of equals, so a non-String tag simply compares unequal
          // instead of failing with a cast. The comparison is exact, so a tag with different case
          // or a different numeric suffix is rejected.
          if ("layout/activity_ble_test_demo_0".equals(tag)) {
            return new ActivityBleTestDemoBindingImpl(component, view);
          }
          // A mismatched tag means the view was inflated from a different layout, or its tag was
          // changed after inflation. The message names the expected layout and prints the received
          // tag, for example "wireless_fragment_home" alongside "layout/wireless_fragment_me_0".
          throw new IllegalArgumentException("The tag for activity_ble_test_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTLAYSELECTTIMES: {
          if ("layout/component_lay_select_times_0".equals(tag)) {
            return new ComponentLaySelectTimesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_lay_select_times is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMITEMHISTORY: {
          if ("layout/custom_item_history_0".equals(tag)) {
            return new CustomItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGDEVICEINFO: {
          if ("layout/dlg_device_info_0".equals(tag)) {
            return new DlgDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_HUNGONTHEDEVICEVR01ITEMLAYOUT: {
          if ("layout/hung_on_the_device_vr01_item_layout_0".equals(tag)) {
            return new HungOnTheDeviceVr01ItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hung_on_the_device_vr01_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SERIALPORTSETTINGFRAGMENTLAYOUT: {
          if ("layout/serial_port_setting_fragment_layout_0".equals(tag)) {
            return new SerialPortSettingFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for serial_port_setting_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARELAYSEARCHTIME: {
          if ("layout/share_lay_search_time_0".equals(tag)) {
            return new ShareLaySearchTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_lay_search_time is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSACTIVITYMAIN: {
          if ("layout/wireless_activity_main_0".equals(tag)) {
            return new WirelessActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSDEVICEVERSIONFRAGMENTLAYOUT: {
          if ("layout/wireless_device_version_fragment_layout_0".equals(tag)) {
            return new WirelessDeviceVersionFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_device_version_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSFRAGMENTBLELIST: {
          if ("layout/wireless_fragment_ble_list_0".equals(tag)) {
            return new WirelessFragmentBleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_fragment_ble_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSFRAGMENTBOTTOMNOISE: {
          if ("layout/wireless_fragment_bottom_noise_0".equals(tag)) {
            return new WirelessFragmentBottomNoiseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_fragment_bottom_noise is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSFRAGMENTCONFIGURATIONLAYOUT: {
          if ("layout/wireless_fragment_configuration_layout_0".equals(tag)) {
            return new WirelessFragmentConfigurationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_fragment_configuration_layout is invalid. Received: " + tag);
        }
        // This is the longest tag in the table. The expected string must stay
        // character-for-character identical to its key in InnerLayoutIdLookup, or getLayoutId and
        // getDataBinder will disagree about this layout.
        case  LAYOUT_WIRELESSFRAGMENTCONFIGURATIONSYNCHRONIZATIONLAYOUT: {
          if ("layout/wireless_fragment_configuration_synchronization_layout_0".equals(tag)) {
            return new WirelessFragmentConfigurationSynchronizationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_fragment_configuration_synchronization_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSFRAGMENTDEBUGLAYOUT: {
          if ("layout/wireless_fragment_debug_layout_0".equals(tag)) {
            return new WirelessFragmentDebugLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_fragment_debug_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSFRAGMENTDEVICECONTEXTLAYOUT: {
          if ("layout/wireless_fragment_device_context_layout_0".equals(tag)) {
            return new WirelessFragmentDeviceContextLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_fragment_device_context_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSFRAGMENTDEVICECOUNT: {
          if ("layout/wireless_fragment_device_count_0".equals(tag)) {
            return new WirelessFragmentDeviceCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_fragment_device_count is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSFRAGMENTDEVICEMESSAGELAYOUT: {
          if ("layout/wireless_fragment_device_message_layout_0".equals(tag)) {
            return new WirelessFragmentDeviceMessageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_fragment_device_message_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSFRAGMENTDEVICETIMELAYOUT: {
          if ("layout/wireless_fragment_device_time_layout_0".equals(tag)) {
            return new WirelessFragmentDeviceTimeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_fragment_device_time_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSFRAGMENTDEVICETOPOLOGY: {
          if ("layout/wireless_fragment_device_topology_0".equals(tag)) {
            return new WirelessFragmentDeviceTopologyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_fragment_device_topology is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSFRAGMENTDNSDHCPSETTING: {
          if ("layout/wireless_fragment_dns_dhcp_setting_0".equals(tag)) {
            return new WirelessFragmentDnsDhcpSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_fragment_dns_dhcp_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSFRAGMENTHISTORYDATALAYOUT: {
          if ("layout/wireless_fragment_history_data_layout_0".equals(tag)) {
            return new WirelessFragmentHistoryDataLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_fragment_history_data_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSFRAGMENTHISTORYLIST: {
          if ("layout/wireless_fragment_history_list_0".equals(tag)) {
            return new WirelessFragmentHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_fragment_history_list is invalid. Received: " + tag);
        }
        // Worked trace: layoutId R.layout.wireless_fragment_home maps to 23, which selects this
        // case. A view tagged "layout/wireless_fragment_home_0" returns the home binding, and any
        // other non-null tag throws IllegalArgumentException.
        case  LAYOUT_WIRELESSFRAGMENTHOME: {
          if ("layout/wireless_fragment_home_0".equals(tag)) {
            return new WirelessFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSFRAGMENTHOST: {
          if ("layout/wireless_fragment_host_0".equals(tag)) {
            return new WirelessFragmentHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_fragment_host is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSFRAGMENTHUNGONTHEVG01DEVICELAYOUT: {
          if ("layout/wireless_fragment_hung_on_the_vg01_device_layout_0".equals(tag)) {
            return new WirelessFragmentHungOnTheVg01DeviceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_fragment_hung_on_the_vg01_device_layout is invalid. Received: " + tag);
        }
        // This case and the vg01 case above differ only in their names. Each checks its own tag,
        // so a view inflated from one of the two layouts is refused if it is asked for under the
        // other.
        case  LAYOUT_WIRELESSFRAGMENTHUNGONTHEVR01DEVICELAYOUT: {
          if ("layout/wireless_fragment_hung_on_the_vr01_device_layout_0".equals(tag)) {
            return new WirelessFragmentHungOnTheVr01DeviceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_fragment_hung_on_the_vr01_device_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSFRAGMENTIPSETTING: {
          if ("layout/wireless_fragment_ip_setting_0".equals(tag)) {
            return new WirelessFragmentIpSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_fragment_ip_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSFRAGMENTME: {
          if ("layout/wireless_fragment_me_0".equals(tag)) {
            return new WirelessFragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSFRAGMENTMODE: {
          if ("layout/wireless_fragment_mode_0".equals(tag)) {
            return new WirelessFragmentModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_fragment_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSFRAGMENTMODELIST: {
          if ("layout/wireless_fragment_mode_list_0".equals(tag)) {
            return new WirelessFragmentModeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_fragment_mode_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSFRAGMENTNETSETTING: {
          if ("layout/wireless_fragment_net_setting_0".equals(tag)) {
            return new WirelessFragmentNetSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_fragment_net_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSFRAGMENTNODEMORE: {
          if ("layout/wireless_fragment_node_more_0".equals(tag)) {
            return new WirelessFragmentNodeMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_fragment_node_more is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSFRAGMENTREADDEVICESETTING: {
          if ("layout/wireless_fragment_read_device_setting_0".equals(tag)) {
            return new WirelessFragmentReadDeviceSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_fragment_read_device_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSFRAGMENTTEXT: {
          if ("layout/wireless_fragment_text_0".equals(tag)) {
            return new WirelessFragmentTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_fragment_text is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSFRAGMENTWORKMODELLAYOUT: {
          if ("layout/wireless_fragment_work_model_layout_0".equals(tag)) {
            return new WirelessFragmentWorkModelLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_fragment_work_model_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSINCLUDEITEMNEXT: {
          if ("layout/wireless_include_item_next_0".equals(tag)) {
            return new WirelessIncludeItemNextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_include_item_next is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSITEMBLUETOOTHDEVICE: {
          if ("layout/wireless_item_bluetooth_device_0".equals(tag)) {
            return new WirelessItemBluetoothDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_item_bluetooth_device is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSITEMMODEL: {
          if ("layout/wireless_item_model_0".equals(tag)) {
            return new WirelessItemModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_item_model is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSLAYNEXTPAGE: {
          if ("layout/wireless_lay_next_page_0".equals(tag)) {
            return new WirelessLayNextPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_lay_next_page is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSMODULEITEMLAYOUT: {
          if ("layout/wireless_module_item_layout_0".equals(tag)) {
            return new WirelessModuleItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_module_item_layout is invalid. Received: " + tag);
        }
        // The name is spelled as it stands in the resource file. The tag string, the resource
        // field and the binding class must all keep that same spelling, or the lookups stop
        // matching.
        case  LAYOUT_WIRELESSMOUDLEFRAGMENTLAYOUT: {
          if ("layout/wireless_moudle_fragment_layout_0".equals(tag)) {
            return new WirelessMoudleFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_moudle_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSRECYCLERITEMDEVICE: {
          if ("layout/wireless_recycler_item_device_0".equals(tag)) {
            return new WirelessRecyclerItemDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_recycler_item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSRECYCLERITEMEVENT: {
          if ("layout/wireless_recycler_item_event_0".equals(tag)) {
            return new WirelessRecyclerItemEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_recycler_item_event is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSRECYCLERITEMHISTORY: {
          if ("layout/wireless_recycler_item_history_0".equals(tag)) {
            return new WirelessRecyclerItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_recycler_item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSRECYCLERITEMSETTING: {
          if ("layout/wireless_recycler_item_setting_0".equals(tag)) {
            return new WirelessRecyclerItemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_recycler_item_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSTABBARBOTTOM: {
          if ("layout/wireless_tabbar_bottom_0".equals(tag)) {
            return new WirelessTabbarBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_tabbar_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_WIRELESSTESTSERIALFRAGMENT: {
          if ("layout/wireless_test_serial_fragment_0".equals(tag)) {
            return new WirelessTestSerialFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wireless_test_serial_fragment is invalid. Received: " + tag);
        }
        // The last case, index 48. A layout added after it needs its own case block here, since no
        // default branch exists to catch unlisted indexes.
        case  LAYOUT_WORKMODELITEM: {
          if ("layout/work_model_item_0".equals(tag)) {
            return new WorkModelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_model_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP. Null tells the caller
    // that this mapper has no binding for the layout; it does not report an error.
    return null;
  }

  /**
   * Variant for a layout whose inflation produced several root views. It applies the same
   * known-layout test and tag presence check as the single-view method, but it has no switch, so
   * it constructs no binding for any layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before views[0] is touched, so that index access cannot
    // throw on these inputs.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-id to local-index translation as in the single-view method. A 0 result
    // skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are not read at all
      // here.
      final Object tag = views[0].getTag();
      // For a known layout, an untagged first view throws the same RuntimeException as the
      // single-view path. A tagged one falls through to the null return below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, whether the layout is known to this
    // mapper or not.
    return null;
  }

  /**
   * Turns a root view's tag string back into its R.layout resource id. For example,
   * "layout/wireless_fragment_me_0" gives R.layout.wireless_fragment_me. The same tag strings are
   * what getDataBinder expects, so the two methods agree on which tag belongs to which layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 immediately. That keeps the null away from the map lookup and gives the
    // same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a tag not in the table, such as a tag from another module's
    // layout or one with a different suffix.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing a null Integer would throw
    // NullPointerException. 0 is returned as the "not found" value, matching the sentinel used by
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the bindable property name for a numeric id by reading InnerBrLookup. Id 15 gives
   * "viewModel" and id 0 gives "_all". Any id outside 0 to 16, negative ones included, gives null,
   * because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers whose layouts and property ids can appear alongside this module's: the
   * androidx base-adapters mapper plus four other modules' DataBinderMapperImpl classes. A fresh
   * list and fresh mapper instances are created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the number of add calls below, so the list never grows while it is
    // being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first entry is the data-binding library's own base-adapters mapper. The rest are
    // package-qualified because they share this class's simple name, and an import could not tell
    // them apart.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.peltarel.fire.base.DataBinderMapperImpl());
    result.add(new com.peltarel.fire.common.DataBinderMapperImpl());
    result.add(new com.open.jack.baselibrary.DataBinderMapperImpl());
    result.add(new com.open.jack.commonlibrary.DataBinderMapperImpl());
    // The list is returned in insertion order. This method does not decide which mapper is tried
    // first for a layout; it only reports the set.
    return result;
  }

  /**
   * Holds the property-id to property-name table that convertBrIdToString reads. It is static and
   * public, so it is shared by every instance and visible to other code.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 17 equals the number of puts below, ids 0 through 16.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Id 0 is "_all", the one name here that starts with an underscore. The other ids, 1 to 16,
      // follow the alphabetical order of their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "content");
      sKeys.put(3, "contentColor");
      sKeys.put(4, "contentHint");
      sKeys.put(5, "leftPadding");
      sKeys.put(6, "listener");
      sKeys.put(7, "model");
      sKeys.put(8, "rightDrawable");
      sKeys.put(9, "rightPadding");
      sKeys.put(10, "shapeRadius");
      sKeys.put(11, "shapeSolid");
      sKeys.put(12, "single");
      sKeys.put(13, "title");
      sKeys.put(14, "titleColor");
      // Worked example: convertBrIdToString(15) returns this entry, "viewModel". Inserting a new
      // name in alphabetical order would shift every later id, so ids should be looked up by name
      // rather than copied as literal numbers.
      sKeys.put(15, "viewModel");
      // 16 is the highest id in the table, so 17 and above resolve to null.
      sKeys.put(16, "visibleDivider");
    }
  }

  /**
   * Holds the reverse table from tag string to R.layout resource id used by getLayoutId. Its keys
   * must be exactly the strings tested in getDataBinder's cases.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap(48) rounds its table up to 64 buckets with a resize threshold of 64 × 0.75 = 48. The
     * 48 puts below therefore fill it without a rehash, and a 49th entry would trigger one.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // Each key has the form "layout/" + file name + "_0", and each value is the same resource id
      // that INTERNAL_LAYOUT_ID_LOOKUP uses as a key for that layout. A getLayoutId result can
      // therefore go straight into getDataBinder.
      sKeys.put("layout/activity_ble_test_demo_0", R.layout.activity_ble_test_demo);
      sKeys.put("layout/component_lay_select_times_0", R.layout.component_lay_select_times);
      sKeys.put("layout/custom_item_history_0", R.layout.custom_item_history);
      sKeys.put("layout/dlg_device_info_0", R.layout.dlg_device_info);
      sKeys.put("layout/hung_on_the_device_vr01_item_layout_0", R.layout.hung_on_the_device_vr01_item_layout);
      sKeys.put("layout/serial_port_setting_fragment_layout_0", R.layout.serial_port_setting_fragment_layout);
      sKeys.put("layout/share_lay_search_time_0", R.layout.share_lay_search_time);
      sKeys.put("layout/wireless_activity_main_0", R.layout.wireless_activity_main);
      sKeys.put("layout/wireless_device_version_fragment_layout_0", R.layout.wireless_device_version_fragment_layout);
      sKeys.put("layout/wireless_fragment_ble_list_0", R.layout.wireless_fragment_ble_list);
      sKeys.put("layout/wireless_fragment_bottom_noise_0", R.layout.wireless_fragment_bottom_noise);
      sKeys.put("layout/wireless_fragment_configuration_layout_0", R.layout.wireless_fragment_configuration_layout);
      sKeys.put("layout/wireless_fragment_configuration_synchronization_layout_0", R.layout.wireless_fragment_configuration_synchronization_layout);
      sKeys.put("layout/wireless_fragment_debug_layout_0", R.layout.wireless_fragment_debug_layout);
      sKeys.put("layout/wireless_fragment_device_context_layout_0", R.layout.wireless_fragment_device_context_layout);
      sKeys.put("layout/wireless_fragment_device_count_0", R.layout.wireless_fragment_device_count);
      sKeys.put("layout/wireless_fragment_device_message_layout_0", R.layout.wireless_fragment_device_message_layout);
      sKeys.put("layout/wireless_fragment_device_time_layout_0", R.layout.wireless_fragment_device_time_layout);
      sKeys.put("layout/wireless_fragment_device_topology_0", R.layout.wireless_fragment_device_topology);
      sKeys.put("layout/wireless_fragment_dns_dhcp_setting_0", R.layout.wireless_fragment_dns_dhcp_setting);
      sKeys.put("layout/wireless_fragment_history_data_layout_0", R.layout.wireless_fragment_history_data_layout);
      sKeys.put("layout/wireless_fragment_history_list_0", R.layout.wireless_fragment_history_list);
      sKeys.put("layout/wireless_fragment_home_0", R.layout.wireless_fragment_home);
      sKeys.put("layout/wireless_fragment_host_0", R.layout.wireless_fragment_host);
      sKeys.put("layout/wireless_fragment_hung_on_the_vg01_device_layout_0", R.layout.wireless_fragment_hung_on_the_vg01_device_layout);
      sKeys.put("layout/wireless_fragment_hung_on_the_vr01_device_layout_0", R.layout.wireless_fragment_hung_on_the_vr01_device_layout);
      sKeys.put("layout/wireless_fragment_ip_setting_0", R.layout.wireless_fragment_ip_setting);
      sKeys.put("layout/wireless_fragment_me_0", R.layout.wireless_fragment_me);
      sKeys.put("layout/wireless_fragment_mode_0", R.layout.wireless_fragment_mode);
      sKeys.put("layout/wireless_fragment_mode_list_0", R.layout.wireless_fragment_mode_list);
      sKeys.put("layout/wireless_fragment_net_setting_0", R.layout.wireless_fragment_net_setting);
      sKeys.put("layout/wireless_fragment_node_more_0", R.layout.wireless_fragment_node_more);
      sKeys.put("layout/wireless_fragment_read_device_setting_0", R.layout.wireless_fragment_read_device_setting);
      sKeys.put("layout/wireless_fragment_text_0", R.layout.wireless_fragment_text);
      sKeys.put("layout/wireless_fragment_work_model_layout_0", R.layout.wireless_fragment_work_model_layout);
      sKeys.put("layout/wireless_include_item_next_0", R.layout.wireless_include_item_next);
      sKeys.put("layout/wireless_item_bluetooth_device_0", R.layout.wireless_item_bluetooth_device);
      sKeys.put("layout/wireless_item_model_0", R.layout.wireless_item_model);
      sKeys.put("layout/wireless_lay_next_page_0", R.layout.wireless_lay_next_page);
      sKeys.put("layout/wireless_module_item_layout_0", R.layout.wireless_module_item_layout);
      sKeys.put("layout/wireless_moudle_fragment_layout_0", R.layout.wireless_moudle_fragment_layout);
      sKeys.put("layout/wireless_recycler_item_device_0", R.layout.wireless_recycler_item_device);
      sKeys.put("layout/wireless_recycler_item_event_0", R.layout.wireless_recycler_item_event);
      sKeys.put("layout/wireless_recycler_item_history_0", R.layout.wireless_recycler_item_history);
      sKeys.put("layout/wireless_recycler_item_setting_0", R.layout.wireless_recycler_item_setting);
      sKeys.put("layout/wireless_tabbar_bottom_0", R.layout.wireless_tabbar_bottom);
      sKeys.put("layout/wireless_test_serial_fragment_0", R.layout.wireless_test_serial_fragment);
      // The final entry, making 48, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. Because the
      // keys are distinct, no put replaces an earlier one.
      sKeys.put("layout/work_model_item_0", R.layout.work_model_item);
    }
  }
}
