/*
 * Maps layout resource ids to binding objects for the data binding runtime. A static table turns
 * each of the 44 layout ids taken from LayoutIds into a small local number. getDataBinder switches
 * on that number, checks the root view's tag against the one string expected for that layout, and
 * constructs the matching binding class. Ids absent from the table yield null instead of an error,
 * and collectDependencies lists five further mappers for layouts of other modules. The table is
 * filled once in a static initializer before any lookup, and it is the only state the methods
 * share.
 */
package com.peltarel.fire.sharesystem;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.login.LayoutIds;

import com.peltarel.fire.sharesystem.databinding.ActivityLoginBindingImpl;
import com.peltarel.fire.sharesystem.databinding.ActivityReceiveFileListBindingImpl;
import com.peltarel.fire.sharesystem.databinding.CommonFragmentAboutUsBindingImpl;
import com.peltarel.fire.sharesystem.databinding.CommonFragmentMeBindingImpl;
import com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleEditTextBindingImpl;
import com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleSwitchBindingImpl;
import com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBindingImpl;
import com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextPleaseSelectBindingImpl;
import com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextRightArrowBindingImpl;
import com.peltarel.fire.sharesystem.databinding.ComponentLaySelectTimesBindingImpl;
import com.peltarel.fire.sharesystem.databinding.LayoutRecyclerItemBleBindingImpl;
import com.peltarel.fire.sharesystem.databinding.LayoutTreeNodeTitleBindingImpl;
import com.peltarel.fire.sharesystem.databinding.RecyclerItemDeviceStatusBindingImpl;
import com.peltarel.fire.sharesystem.databinding.RecyclerItemTextSelectBindingImpl;
import com.peltarel.fire.sharesystem.databinding.RecyclerItemTitleTextArrowBindingImpl;
import com.peltarel.fire.sharesystem.databinding.ShareFragmentChangePasswordLayoutBindingImpl;
import com.peltarel.fire.sharesystem.databinding.ShareFragmentTextBindingImpl;
import com.peltarel.fire.sharesystem.databinding.ShareIncludeTitleWithTagviewBindingImpl;
import com.peltarel.fire.sharesystem.databinding.ShareLaySearchFilterBindingImpl;
import com.peltarel.fire.sharesystem.databinding.ShareLaySearchTimeBindingImpl;
import com.peltarel.fire.sharesystem.databinding.ShareLayoutDialogBottomSelectorBindingImpl;
import com.peltarel.fire.sharesystem.databinding.ShareLayoutSelectorDialogBindingImpl;
import com.peltarel.fire.sharesystem.databinding.ShareRecyclerItemDialogBottomBindingImpl;
import com.peltarel.fire.sharesystem.databinding.ShareRecyclerItemFile2BindingImpl;
import com.peltarel.fire.sharesystem.databinding.ShareRecyclerItemFileBindingImpl;
import com.peltarel.fire.sharesystem.databinding.Wg103DlgDeviceInfoBindingImpl;
import com.peltarel.fire.sharesystem.databinding.Wg103DlgReplaceFaultDeviceBindingImpl;
import com.peltarel.fire.sharesystem.databinding.Wg103FragmentFunctionListBindingImpl;
import com.peltarel.fire.sharesystem.databinding.Wg103FragmentModeListBindingImpl;
import com.peltarel.fire.sharesystem.databinding.Wg103FragmentNetInfoBindingImpl;
import com.peltarel.fire.sharesystem.databinding.Wg103FragmentSignalBindingImpl;
import com.peltarel.fire.sharesystem.databinding.Wg103FragmentToppleToggleBindingImpl;
import com.peltarel.fire.sharesystem.databinding.Wg103RecyclerItemDevice2BindingImpl;
import com.peltarel.fire.sharesystem.databinding.Wg103RecyclerItemDeviceBindingImpl;
import com.peltarel.fire.sharesystem.databinding.Wg103RecyclerItemEventBindingImpl;
import com.peltarel.fire.sharesystem.databinding.WgDlgAtOtherConfigBindingImpl;
import com.peltarel.fire.sharesystem.databinding.WgDlgModifyCmdBindingImpl;
import com.peltarel.fire.sharesystem.databinding.WgFragmentAtCmdTransBindingImpl;
import com.peltarel.fire.sharesystem.databinding.WgxxFragmentAppTestBindingImpl;
import com.peltarel.fire.sharesystem.databinding.WgxxFragmentBottomNoiseBindingImpl;
import com.peltarel.fire.sharesystem.databinding.WgxxFragmentDeviceListBindingImpl;
import com.peltarel.fire.sharesystem.databinding.WgxxFragmentDisplayTextBindingImpl;
import com.peltarel.fire.sharesystem.databinding.WgxxFragmentModePointRegBindingImpl;
import com.peltarel.fire.sharesystem.databinding.WirelessFragmentNodeMoreBindingImpl;

import java.util.ArrayList;
import java.util.List;

 /**
  * Instances hold no fields of their own and all read the same static table, so every instance
  * answers every call the same way and any number of them can be created.
  */
 public class DataBinderMapperImpl extends DataBinderMapper {
        /**
         * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
         * getDataBinder treats 0 as "not a layout of this module"; a constant set to 0 would make
         * its layout unreachable.
         */
        private static final int LAYOUT_ACTIVITYLOGIN = 1;
    
        /**
         * Each constant is also a case label in getDataBinder, so the values must be distinct: two
         * equal constants would be duplicate case labels and the switch would not compile.
         */
        private static final int LAYOUT_ACTIVITYRECEIVEFILELIST = 2;
    
        private static final int LAYOUT_COMMONFRAGMENTABOUTUS = 3;
    
        private static final int LAYOUT_COMMONFRAGMENTME = 4;
    
        /**
         * Local numbers 5 to 9 belong to five layouts that share one name prefix; each still has
         * its own number, tag and binding class.
         */
        private static final int LAYOUT_COMPONENTINCLUDEDIVIDERTITLEEDITTEXT = 5;
    
        private static final int LAYOUT_COMPONENTINCLUDEDIVIDERTITLESWITCH = 6;
    
        private static final int LAYOUT_COMPONENTINCLUDEDIVIDERTITLETEXT = 7;
    
        private static final int LAYOUT_COMPONENTINCLUDEDIVIDERTITLETEXTPLEASESELECT = 8;
    
        private static final int LAYOUT_COMPONENTINCLUDEDIVIDERTITLETEXTRIGHTARROW = 9;
    
        private static final int LAYOUT_COMPONENTLAYSELECTTIMES = 10;
    
        private static final int LAYOUT_LAYOUTRECYCLERITEMBLE = 11;
    
        private static final int LAYOUT_LAYOUTTREENODETITLE = 12;
    
        private static final int LAYOUT_RECYCLERITEMDEVICESTATUS = 13;
    
        private static final int LAYOUT_RECYCLERITEMTEXTSELECT = 14;
    
        private static final int LAYOUT_RECYCLERITEMTITLETEXTARROW = 15;
    
        private static final int LAYOUT_SHAREFRAGMENTCHANGEPASSWORDLAYOUT = 16;
    
        private static final int LAYOUT_SHAREFRAGMENTTEXT = 17;
    
        private static final int LAYOUT_SHAREINCLUDETITLEWITHTAGVIEW = 18;
    
        private static final int LAYOUT_SHARELAYSEARCHFILTER = 19;
    
        private static final int LAYOUT_SHARELAYSEARCHTIME = 20;
    
        private static final int LAYOUT_SHARELAYOUTDIALOGBOTTOMSELECTOR = 21;
    
        private static final int LAYOUT_SHARELAYOUTSELECTORDIALOG = 22;
    
        private static final int LAYOUT_SHARERECYCLERITEMDIALOGBOTTOM = 23;
    
        /**
         * The numbers only follow the order of the entries and carry no other meaning; FILE is 24
         * and FILE2 is 25 simply because FILE2 sorts after it.
         */
        private static final int LAYOUT_SHARERECYCLERITEMFILE = 24;
    
        private static final int LAYOUT_SHARERECYCLERITEMFILE2 = 25;
    
        private static final int LAYOUT_WG103DLGDEVICEINFO = 26;
    
        private static final int LAYOUT_WG103DLGREPLACEFAULTDEVICE = 27;
    
        private static final int LAYOUT_WG103FRAGMENTFUNCTIONLIST = 28;
    
        private static final int LAYOUT_WG103FRAGMENTMODELIST = 29;
    
        private static final int LAYOUT_WG103FRAGMENTNETINFO = 30;
    
        private static final int LAYOUT_WG103FRAGMENTSIGNAL = 31;
    
        private static final int LAYOUT_WG103FRAGMENTTOPPLETOGGLE = 32;
    
        private static final int LAYOUT_WG103RECYCLERITEMDEVICE = 33;
    
        private static final int LAYOUT_WG103RECYCLERITEMDEVICE2 = 34;
    
        private static final int LAYOUT_WG103RECYCLERITEMEVENT = 35;
    
        private static final int LAYOUT_WGDLGATOTHERCONFIG = 36;
    
        private static final int LAYOUT_WGDLGMODIFYCMD = 37;
    
        private static final int LAYOUT_WGFRAGMENTATCMDTRANS = 38;
    
        private static final int LAYOUT_WGXXFRAGMENTAPPTEST = 39;
    
        private static final int LAYOUT_WGXXFRAGMENTBOTTOMNOISE = 40;
    
        private static final int LAYOUT_WGXXFRAGMENTDEVICELIST = 41;
    
        private static final int LAYOUT_WGXXFRAGMENTDISPLAYTEXT = 42;
    
        private static final int LAYOUT_WGXXFRAGMENTMODEPOINTREG = 43;
    
        /**
         * 44 is the highest local number and equals the count of table entries and of switch
         * cases. A new layout would take 45 and need a table entry, a case and an import to be
         * reachable.
         */
        private static final int LAYOUT_WIRELESSFRAGMENTNODEMORE = 44;
    
        /**
         * Keyed by the app's layout resource id, valued by the local number 1 to 44. The initial
         * capacity of 44 matches the entries added below, though SparseIntArray would grow if more
         * were put. It stores int keys and values without boxing them.
         */
        public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);
    
        static {
            // Runs once when the class is initialized, so the table is full before any
            // getDataBinder call. The LayoutIds values must be distinct: put replaces an existing
            // key, so two equal ids would keep only the later mapping, and a view of the earlier
            // layout would then reach the later layout's case and fail its tag check with an
            // IllegalArgumentException.
            INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ACTIVITY_LOGIN, LAYOUT_ACTIVITYLOGIN);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ACTIVITY_RECEIVE_FILE_LIST, LAYOUT_ACTIVITYRECEIVEFILELIST);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.COMMON_FRAGMENT_ABOUT_US, LAYOUT_COMMONFRAGMENTABOUTUS);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.COMMON_FRAGMENT_ME, LAYOUT_COMMONFRAGMENTME);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.COMPONENT_INCLUDE_DIVIDER_TITLE_EDIT_TEXT, LAYOUT_COMPONENTINCLUDEDIVIDERTITLEEDITTEXT);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.COMPONENT_INCLUDE_DIVIDER_TITLE_SWITCH, LAYOUT_COMPONENTINCLUDEDIVIDERTITLESWITCH);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.COMPONENT_INCLUDE_DIVIDER_TITLE_TEXT, LAYOUT_COMPONENTINCLUDEDIVIDERTITLETEXT);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.COMPONENT_INCLUDE_DIVIDER_TITLE_TEXT_PLEASE_SELECT, LAYOUT_COMPONENTINCLUDEDIVIDERTITLETEXTPLEASESELECT);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.COMPONENT_INCLUDE_DIVIDER_TITLE_TEXT_RIGHT_ARROW, LAYOUT_COMPONENTINCLUDEDIVIDERTITLETEXTRIGHTARROW);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.COMPONENT_LAY_SELECT_TIMES, LAYOUT_COMPONENTLAYSELECTTIMES);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_RECYCLER_ITEM_BLE, LAYOUT_LAYOUTRECYCLERITEMBLE);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LAYOUT_TREE_NODE_TITLE, LAYOUT_LAYOUTTREENODETITLE);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.RECYCLER_ITEM_DEVICE_STATUS, LAYOUT_RECYCLERITEMDEVICESTATUS);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.RECYCLER_ITEM_TEXT_SELECT, LAYOUT_RECYCLERITEMTEXTSELECT);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.RECYCLER_ITEM_TITLE_TEXT_ARROW, LAYOUT_RECYCLERITEMTITLETEXTARROW);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.SHARE_FRAGMENT_CHANGE_PASSWORD_LAYOUT, LAYOUT_SHAREFRAGMENTCHANGEPASSWORDLAYOUT);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.SHARE_FRAGMENT_TEXT, LAYOUT_SHAREFRAGMENTTEXT);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.SHARE_INCLUDE_TITLE_WITH_TAGVIEW, LAYOUT_SHAREINCLUDETITLEWITHTAGVIEW);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.SHARE_LAY_SEARCH_FILTER, LAYOUT_SHARELAYSEARCHFILTER);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.SHARE_LAY_SEARCH_TIME, LAYOUT_SHARELAYSEARCHTIME);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.SHARE_LAYOUT_DIALOG_BOTTOM_SELECTOR, LAYOUT_SHARELAYOUTDIALOGBOTTOMSELECTOR);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.SHARE_LAYOUT_SELECTOR_DIALOG, LAYOUT_SHARELAYOUTSELECTORDIALOG);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.SHARE_RECYCLER_ITEM_DIALOG_BOTTOM, LAYOUT_SHARERECYCLERITEMDIALOGBOTTOM);
                // The FILE and FILE2 layouts have separate resource ids and get separate local
                // numbers, 24 and 25.
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.SHARE_RECYCLER_ITEM_FILE, LAYOUT_SHARERECYCLERITEMFILE);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.SHARE_RECYCLER_ITEM_FILE2, LAYOUT_SHARERECYCLERITEMFILE2);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.WG103_DLG_DEVICE_INFO, LAYOUT_WG103DLGDEVICEINFO);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.WG103_DLG_REPLACE_FAULT_DEVICE, LAYOUT_WG103DLGREPLACEFAULTDEVICE);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.WG103_FRAGMENT_FUNCTION_LIST, LAYOUT_WG103FRAGMENTFUNCTIONLIST);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.WG103_FRAGMENT_MODE_LIST, LAYOUT_WG103FRAGMENTMODELIST);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.WG103_FRAGMENT_NET_INFO, LAYOUT_WG103FRAGMENTNETINFO);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.WG103_FRAGMENT_SIGNAL, LAYOUT_WG103FRAGMENTSIGNAL);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.WG103_FRAGMENT_TOPPLE_TOGGLE, LAYOUT_WG103FRAGMENTTOPPLETOGGLE);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.WG103_RECYCLER_ITEM_DEVICE, LAYOUT_WG103RECYCLERITEMDEVICE);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.WG103_RECYCLER_ITEM_DEVICE2, LAYOUT_WG103RECYCLERITEMDEVICE2);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.WG103_RECYCLER_ITEM_EVENT, LAYOUT_WG103RECYCLERITEMEVENT);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.WG_DLG_AT_OTHER_CONFIG, LAYOUT_WGDLGATOTHERCONFIG);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.WG_DLG_MODIFY_CMD, LAYOUT_WGDLGMODIFYCMD);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.WG_FRAGMENT_AT_CMD_TRANS, LAYOUT_WGFRAGMENTATCMDTRANS);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.WGXX_FRAGMENT_APP_TEST, LAYOUT_WGXXFRAGMENTAPPTEST);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.WGXX_FRAGMENT_BOTTOM_NOISE, LAYOUT_WGXXFRAGMENTBOTTOMNOISE);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.WGXX_FRAGMENT_DEVICE_LIST, LAYOUT_WGXXFRAGMENTDEVICELIST);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.WGXX_FRAGMENT_DISPLAY_TEXT, LAYOUT_WGXXFRAGMENTDISPLAYTEXT);
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.WGXX_FRAGMENT_MODE_POINT_REG, LAYOUT_WGXXFRAGMENTMODEPOINTREG);
                // Last entry; after it the table holds 44 keys, one for each case in
                // getDataBinder.
                INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.WIRELESS_FRAGMENT_NODE_MORE, LAYOUT_WIRELESSFRAGMENTNODEMORE);
            }
        /**
         * Lists the mappers of the libraries this module builds on, so layouts outside this table
         * can still be bound by one of them. Each call builds new mapper instances and a new list.
         */
        @Override
        public List<DataBinderMapper> collectDependencies() {
          // The capacity of 5 equals the number of mappers added below, so the list does not
          // resize.
          ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
          // The list keeps the order of the add calls, with the base-adapters mapper first.
          result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
                result.add(new com.peltarel.fire.sharelibrary.DataBinderMapperImpl());
                result.add(new com.open.jack.baselibrary.DataBinderMapperImpl());
                result.add(new com.open.jack.commonlibrary.DataBinderMapperImpl());
                result.add(new com.open.jack.componentlibrary.DataBinderMapperImpl());
              // The returned list is a plain ArrayList, so a caller may change it without
              // affecting later calls, which build a fresh one.
              return result;
          }
    
          /**
           * Binds a single inflated root view. The result depends on three checks in turn: whether
           * layoutId is in the table, whether the view has a tag, and whether that tag equals the
           * expected string. Example: LayoutIds.ACTIVITY_LOGIN looks up to 1, the view's tag must
           * then be "layout/activity_login_0", and the method returns a new
           * ActivityLoginBindingImpl built from component and view.
           */
          @Override
          public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
              int layoutId) {
          // get returns 0 for an id not in the table, which is how ids of other modules' layouts
          // are told apart without a separate contains check.
          int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
          // Every stored value is 1 to 44, so this test in effect asks whether the id was found at
          // all.
          if(localizedLayoutId > 0) {
              // The tag is read only after the id is known, so a view of a layout outside this
              // table yields null even when it has no tag.
              final Object tag = view.getTag();
              if(tag == null) {
                  // For a layout this module owns, a missing tag is reported as an exception
                  // instead of a null result.
                  throw new RuntimeException("view must have a tag");
              }
              // Every case either returns a new binding or throws, so control leaves this switch
              // without doing either only for a local number that has no case, which the table
              // never holds.
              switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYLOGIN: {
                  // Comparing from the literal's side accepts a tag of any type without a cast; a
                  // non-String tag, or a String naming another layout or carrying a different
                  // suffix, fails the exact, case-sensitive match.
                  if("layout/activity_login_0".equals(tag)) {
                    return new ActivityLoginBindingImpl(component, view);
                  }
                  // Concatenation turns the received tag into text with String.valueOf, so the
                  // message shows which tag actually reached this layout.
                  throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECEIVEFILELIST: {
                  if("layout/activity_receive_file_list_0".equals(tag)) {
                    return new ActivityReceiveFileListBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_receive_file_list is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMONFRAGMENTABOUTUS: {
                  if("layout/common_fragment_about_us_0".equals(tag)) {
                    return new CommonFragmentAboutUsBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for common_fragment_about_us is invalid. Received: " + tag);
                }
                // The binding class receives the same component and view that were passed in; this
                // method adds nothing to them.
                case  LAYOUT_COMMONFRAGMENTME: {
                  if("layout/common_fragment_me_0".equals(tag)) {
                    return new CommonFragmentMeBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for common_fragment_me is invalid. Received: " + tag);
                }
                // A view tagged for one of the sibling layouts, such as the _switch variant,
                // reaching this case is rejected rather than bound as the edit text layout,
                // because only this exact tag is accepted.
                case  LAYOUT_COMPONENTINCLUDEDIVIDERTITLEEDITTEXT: {
                  if("layout/component_include_divider_title_edit_text_0".equals(tag)) {
                    return new ComponentIncludeDividerTitleEditTextBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for component_include_divider_title_edit_text is invalid. Received: " + tag);
                }
                case  LAYOUT_COMPONENTINCLUDEDIVIDERTITLESWITCH: {
                  if("layout/component_include_divider_title_switch_0".equals(tag)) {
                    return new ComponentIncludeDividerTitleSwitchBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for component_include_divider_title_switch is invalid. Received: " + tag);
                }
                case  LAYOUT_COMPONENTINCLUDEDIVIDERTITLETEXT: {
                  if("layout/component_include_divider_title_text_0".equals(tag)) {
                    return new ComponentIncludeDividerTitleTextBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for component_include_divider_title_text is invalid. Received: " + tag);
                }
                case  LAYOUT_COMPONENTINCLUDEDIVIDERTITLETEXTPLEASESELECT: {
                  if("layout/component_include_divider_title_text_please_select_0".equals(tag)) {
                    return new ComponentIncludeDividerTitleTextPleaseSelectBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for component_include_divider_title_text_please_select is invalid. Received: " + tag);
                }
                case  LAYOUT_COMPONENTINCLUDEDIVIDERTITLETEXTRIGHTARROW: {
                  if("layout/component_include_divider_title_text_right_arrow_0".equals(tag)) {
                    return new ComponentIncludeDividerTitleTextRightArrowBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for component_include_divider_title_text_right_arrow is invalid. Received: " + tag);
                }
                case  LAYOUT_COMPONENTLAYSELECTTIMES: {
                  if("layout/component_lay_select_times_0".equals(tag)) {
                    return new ComponentLaySelectTimesBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for component_lay_select_times is invalid. Received: " + tag);
                }
                // The LayoutIds name already begins with LAYOUT_, so the local constant repeats
                // that word; it is an ordinary entry like the rest.
                case  LAYOUT_LAYOUTRECYCLERITEMBLE: {
                  if("layout/layout_recycler_item_ble_0".equals(tag)) {
                    return new LayoutRecyclerItemBleBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_recycler_item_ble is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTTREENODETITLE: {
                  if("layout/layout_tree_node_title_0".equals(tag)) {
                    return new LayoutTreeNodeTitleBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_tree_node_title is invalid. Received: " + tag);
                }
                case  LAYOUT_RECYCLERITEMDEVICESTATUS: {
                  if("layout/recycler_item_device_status_0".equals(tag)) {
                    return new RecyclerItemDeviceStatusBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for recycler_item_device_status is invalid. Received: " + tag);
                }
                case  LAYOUT_RECYCLERITEMTEXTSELECT: {
                  if("layout/recycler_item_text_select_0".equals(tag)) {
                    return new RecyclerItemTextSelectBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for recycler_item_text_select is invalid. Received: " + tag);
                }
                case  LAYOUT_RECYCLERITEMTITLETEXTARROW: {
                  if("layout/recycler_item_title_text_arrow_0".equals(tag)) {
                    return new RecyclerItemTitleTextArrowBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for recycler_item_title_text_arrow is invalid. Received: " + tag);
                }
                case  LAYOUT_SHAREFRAGMENTCHANGEPASSWORDLAYOUT: {
                  if("layout/share_fragment_change_password_layout_0".equals(tag)) {
                    return new ShareFragmentChangePasswordLayoutBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for share_fragment_change_password_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_SHAREFRAGMENTTEXT: {
                  if("layout/share_fragment_text_0".equals(tag)) {
                    return new ShareFragmentTextBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for share_fragment_text is invalid. Received: " + tag);
                }
                case  LAYOUT_SHAREINCLUDETITLEWITHTAGVIEW: {
                  if("layout/share_include_title_with_tagview_0".equals(tag)) {
                    return new ShareIncludeTitleWithTagviewBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for share_include_title_with_tagview is invalid. Received: " + tag);
                }
                case  LAYOUT_SHARELAYSEARCHFILTER: {
                  if("layout/share_lay_search_filter_0".equals(tag)) {
                    return new ShareLaySearchFilterBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for share_lay_search_filter is invalid. Received: " + tag);
                }
                case  LAYOUT_SHARELAYSEARCHTIME: {
                  if("layout/share_lay_search_time_0".equals(tag)) {
                    return new ShareLaySearchTimeBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for share_lay_search_time is invalid. Received: " + tag);
                }
                case  LAYOUT_SHARELAYOUTDIALOGBOTTOMSELECTOR: {
                  if("layout/share_layout_dialog_bottom_selector_0".equals(tag)) {
                    return new ShareLayoutDialogBottomSelectorBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for share_layout_dialog_bottom_selector is invalid. Received: " + tag);
                }
                case  LAYOUT_SHARELAYOUTSELECTORDIALOG: {
                  if("layout/share_layout_selector_dialog_0".equals(tag)) {
                    return new ShareLayoutSelectorDialogBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for share_layout_selector_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_SHARERECYCLERITEMDIALOGBOTTOM: {
                  if("layout/share_recycler_item_dialog_bottom_0".equals(tag)) {
                    return new ShareRecyclerItemDialogBottomBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for share_recycler_item_dialog_bottom is invalid. Received: " + tag);
                }
                // Local number 24 expects the tag ending in "file_0"; the tag
                // "layout/share_recycler_item_file2_0" does not equal it, so a FILE2 view reaching
                // this case throws.
                case  LAYOUT_SHARERECYCLERITEMFILE: {
                  if("layout/share_recycler_item_file_0".equals(tag)) {
                    return new ShareRecyclerItemFileBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for share_recycler_item_file is invalid. Received: " + tag);
                }
                // Local number 25 is the counterpart: it accepts only the file2 tag, so each of
                // the two similar layouts binds to its own class.
                case  LAYOUT_SHARERECYCLERITEMFILE2: {
                  if("layout/share_recycler_item_file2_0".equals(tag)) {
                    return new ShareRecyclerItemFile2BindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for share_recycler_item_file2 is invalid. Received: " + tag);
                }
                case  LAYOUT_WG103DLGDEVICEINFO: {
                  if("layout/wg103_dlg_device_info_0".equals(tag)) {
                    return new Wg103DlgDeviceInfoBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for wg103_dlg_device_info is invalid. Received: " + tag);
                }
                case  LAYOUT_WG103DLGREPLACEFAULTDEVICE: {
                  if("layout/wg103_dlg_replace_fault_device_0".equals(tag)) {
                    return new Wg103DlgReplaceFaultDeviceBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for wg103_dlg_replace_fault_device is invalid. Received: " + tag);
                }
                case  LAYOUT_WG103FRAGMENTFUNCTIONLIST: {
                  if("layout/wg103_fragment_function_list_0".equals(tag)) {
                    return new Wg103FragmentFunctionListBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for wg103_fragment_function_list is invalid. Received: " + tag);
                }
                case  LAYOUT_WG103FRAGMENTMODELIST: {
                  if("layout/wg103_fragment_mode_list_0".equals(tag)) {
                    return new Wg103FragmentModeListBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for wg103_fragment_mode_list is invalid. Received: " + tag);
                }
                case  LAYOUT_WG103FRAGMENTNETINFO: {
                  if("layout/wg103_fragment_net_info_0".equals(tag)) {
                    return new Wg103FragmentNetInfoBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for wg103_fragment_net_info is invalid. Received: " + tag);
                }
                case  LAYOUT_WG103FRAGMENTSIGNAL: {
                  if("layout/wg103_fragment_signal_0".equals(tag)) {
                    return new Wg103FragmentSignalBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for wg103_fragment_signal is invalid. Received: " + tag);
                }
                // As in every case, the tag compared here is the one read before the switch, so
                // the view is not queried a second time.
                case  LAYOUT_WG103FRAGMENTTOPPLETOGGLE: {
                  if("layout/wg103_fragment_topple_toggle_0".equals(tag)) {
                    return new Wg103FragmentToppleToggleBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for wg103_fragment_topple_toggle is invalid. Received: " + tag);
                }
                case  LAYOUT_WG103RECYCLERITEMDEVICE: {
                  if("layout/wg103_recycler_item_device_0".equals(tag)) {
                    return new Wg103RecyclerItemDeviceBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for wg103_recycler_item_device is invalid. Received: " + tag);
                }
                case  LAYOUT_WG103RECYCLERITEMDEVICE2: {
                  if("layout/wg103_recycler_item_device2_0".equals(tag)) {
                    return new Wg103RecyclerItemDevice2BindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for wg103_recycler_item_device2 is invalid. Received: " + tag);
                }
                case  LAYOUT_WG103RECYCLERITEMEVENT: {
                  if("layout/wg103_recycler_item_event_0".equals(tag)) {
                    return new Wg103RecyclerItemEventBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for wg103_recycler_item_event is invalid. Received: " + tag);
                }
                case  LAYOUT_WGDLGATOTHERCONFIG: {
                  if("layout/wg_dlg_at_other_config_0".equals(tag)) {
                    return new WgDlgAtOtherConfigBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for wg_dlg_at_other_config is invalid. Received: " + tag);
                }
                case  LAYOUT_WGDLGMODIFYCMD: {
                  if("layout/wg_dlg_modify_cmd_0".equals(tag)) {
                    return new WgDlgModifyCmdBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for wg_dlg_modify_cmd is invalid. Received: " + tag);
                }
                // The thrown message repeats the layout name without the "layout/" prefix and "_0"
                // suffix, while the comparison uses the full tag.
                case  LAYOUT_WGFRAGMENTATCMDTRANS: {
                  if("layout/wg_fragment_at_cmd_trans_0".equals(tag)) {
                    return new WgFragmentAtCmdTransBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for wg_fragment_at_cmd_trans is invalid. Received: " + tag);
                }
                case  LAYOUT_WGXXFRAGMENTAPPTEST: {
                  if("layout/wgxx_fragment_app_test_0".equals(tag)) {
                    return new WgxxFragmentAppTestBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for wgxx_fragment_app_test is invalid. Received: " + tag);
                }
                case  LAYOUT_WGXXFRAGMENTBOTTOMNOISE: {
                  if("layout/wgxx_fragment_bottom_noise_0".equals(tag)) {
                    return new WgxxFragmentBottomNoiseBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for wgxx_fragment_bottom_noise is invalid. Received: " + tag);
                }
                case  LAYOUT_WGXXFRAGMENTDEVICELIST: {
                  if("layout/wgxx_fragment_device_list_0".equals(tag)) {
                    return new WgxxFragmentDeviceListBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for wgxx_fragment_device_list is invalid. Received: " + tag);
                }
                case  LAYOUT_WGXXFRAGMENTDISPLAYTEXT: {
                  if("layout/wgxx_fragment_display_text_0".equals(tag)) {
                    return new WgxxFragmentDisplayTextBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for wgxx_fragment_display_text is invalid. Received: " + tag);
                }
                case  LAYOUT_WGXXFRAGMENTMODEPOINTREG: {
                  if("layout/wgxx_fragment_mode_point_reg_0".equals(tag)) {
                    return new WgxxFragmentModePointRegBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for wgxx_fragment_mode_point_reg is invalid. Received: " + tag);
                }
                // Last case, for local number 44.
                case  LAYOUT_WIRELESSFRAGMENTNODEMORE: {
                  if("layout/wireless_fragment_node_more_0".equals(tag)) {
                    return new WirelessFragmentNodeMoreBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for wireless_fragment_node_more is invalid. Received: " + tag);
                }
              }
          }
          // Reached only when layoutId is not in the table, since every path inside the if returns
          // or throws; null says this mapper has no binding for the id.
          return null;
        }
    
        /**
         * Overload for a layout given as an array of root views. It uses the same table but reads
         * the tag of the first view only.
         */
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
          // A null or zero-length array yields null before any lookup, so views[0] below always
          // exists.
          if(views == null || views.length == 0) {
            return null;
          }
          // As in the single-view overload, 0 from get marks an id this module does not know.
          int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
          if(localizedLayoutId > 0) {
              // The other views in the array are not examined.
              final Object tag = views[0].getTag();
              if(tag == null) {
                  throw new RuntimeException("view must have a tag");
              }
              // The switch has no cases, so for a known id whose first view has a tag the method
              // goes on to return null; only a missing tag changes the outcome, by throwing.
              switch(localizedLayoutId) {
              }
          }
          // Both an unknown id and a known id with a tagged first view end here.
          return null;
        }

        /**
         * Returns 0 for every tag, including null, without reading it.
         */
        @Override
        public int getLayoutId(String tag) {
          // No layout of this module is looked up by its tag.
          return 0;
        }

        /**
         * Ignores localId and returns null for every value.
         */
        @Override
        public String convertBrIdToString(int localId) {
          // This module's binding variable names are not kept.
          return null;
        }
    }
