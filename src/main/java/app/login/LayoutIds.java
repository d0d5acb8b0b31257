/*
 * Holds layout ids as static final ints, so callers inflate layouts by these names. Most layouts
 * appear twice, once under an upper-case name and once under a camel or snake name, and both
 * constants hold the same id. Several layouts appear only once. share_recycler_item_file2 and
 * share_recycler_item_dialog_bottom each appear three times. Since aliases are equal ints, any
 * alias can stand for another in an equality test.
 */
package app.login;

import com.peltarel.fire.debugcollection.R;

/** Layout ids of the sharesystem module (UPPER names in the mapper, camel and snake names in the bindings). */
public final class LayoutIds {
    private LayoutIds() {
    }

    /**
     * Each pair, such as this one and activityLogin, reads its own R.layout field. Pointing one
     * constant at another layout leaves its alias on the old layout unless both lines are edited.
     */
    public static final int ACTIVITY_LOGIN = R.layout.activity_login;
    public static final int activityLogin = R.layout.activity_login;
    public static final int ACTIVITY_RECEIVE_FILE_LIST = R.layout.activity_receive_file_list;
    public static final int activityReceiveFileList = R.layout.activity_receive_file_list;
    /**
     * The about-us and me pages keep their common_ file names and are listed here beside the
     * share_ and wg layouts, with an upper-case and a camel name each.
     */
    public static final int COMMON_FRAGMENT_ABOUT_US = R.layout.common_fragment_about_us;
    public static final int commonFragmentAboutUs = R.layout.common_fragment_about_us;
    public static final int COMMON_FRAGMENT_ME = R.layout.common_fragment_me;
    public static final int commonFragmentMe = R.layout.common_fragment_me;
    /**
     * The component_include_divider_title_* layouts come in plain, right-arrow, edit-text and
     * switch variants, each with an upper-case and a snake name. The please-select variant has
     * only the upper-case name.
     */
    public static final int COMPONENT_INCLUDE_DIVIDER_TITLE_EDIT_TEXT = R.layout.component_include_divider_title_edit_text;
    public static final int component_include_divider_title_edit_text = R.layout.component_include_divider_title_edit_text;
    public static final int COMPONENT_INCLUDE_DIVIDER_TITLE_SWITCH = R.layout.component_include_divider_title_switch;
    public static final int component_include_divider_title_switch = R.layout.component_include_divider_title_switch;
    public static final int COMPONENT_INCLUDE_DIVIDER_TITLE_TEXT = R.layout.component_include_divider_title_text;
    public static final int component_include_divider_title_text = R.layout.component_include_divider_title_text;
    public static final int COMPONENT_INCLUDE_DIVIDER_TITLE_TEXT_PLEASE_SELECT = R.layout.component_include_divider_title_text_please_select;
    public static final int COMPONENT_INCLUDE_DIVIDER_TITLE_TEXT_RIGHT_ARROW = R.layout.component_include_divider_title_text_right_arrow;
    public static final int component_include_divider_title_text_right_arrow = R.layout.component_include_divider_title_text_right_arrow;
    /**
     * From here to RECYCLER_ITEM_DEVICE_STATUS each layout has only an upper-case constant, so
     * code using the other naming styles cannot reach them through this class.
     */
    public static final int COMPONENT_LAY_SELECT_TIMES = R.layout.component_lay_select_times;
    public static final int LAYOUT_RECYCLER_ITEM_BLE = R.layout.layout_recycler_item_ble;
    public static final int LAYOUT_TREE_NODE_TITLE = R.layout.layout_tree_node_title;
    public static final int RECYCLER_ITEM_DEVICE_STATUS = R.layout.recycler_item_device_status;
    public static final int RECYCLER_ITEM_TEXT_SELECT = R.layout.recycler_item_text_select;
    public static final int recycler_item_text_select = R.layout.recycler_item_text_select;
    public static final int RECYCLER_ITEM_TITLE_TEXT_ARROW = R.layout.recycler_item_title_text_arrow;
    public static final int recycler_item_title_text_arrow = R.layout.recycler_item_title_text_arrow;
    /**
     * In the share_ layouts, the password, search, dialog and file-item entries have a second
     * name. SHARE_FRAGMENT_TEXT and SHARE_INCLUDE_TITLE_WITH_TAGVIEW have one name each.
     */
    public static final int SHARE_FRAGMENT_CHANGE_PASSWORD_LAYOUT = R.layout.share_fragment_change_password_layout;
    public static final int share_fragment_change_password_layout = R.layout.share_fragment_change_password_layout;
    public static final int SHARE_FRAGMENT_TEXT = R.layout.share_fragment_text;
    public static final int SHARE_INCLUDE_TITLE_WITH_TAGVIEW = R.layout.share_include_title_with_tagview;
    public static final int SHARE_LAY_SEARCH_FILTER = R.layout.share_lay_search_filter;
    public static final int share_lay_search_filter = R.layout.share_lay_search_filter;
    public static final int SHARE_LAY_SEARCH_TIME = R.layout.share_lay_search_time;
    public static final int shareLaySearchTime = R.layout.share_lay_search_time;
    public static final int SHARE_LAYOUT_DIALOG_BOTTOM_SELECTOR = R.layout.share_layout_dialog_bottom_selector;
    public static final int shareLayoutDialogBottomSelector = R.layout.share_layout_dialog_bottom_selector;
    public static final int SHARE_LAYOUT_SELECTOR_DIALOG = R.layout.share_layout_selector_dialog;
    public static final int shareLayoutSelectorDialog = R.layout.share_layout_selector_dialog;
    public static final int SHARE_RECYCLER_ITEM_DIALOG_BOTTOM = R.layout.share_recycler_item_dialog_bottom;
    public static final int shareRecyclerItemDialogBottom = R.layout.share_recycler_item_dialog_bottom;
    public static final int SHARE_RECYCLER_ITEM_FILE = R.layout.share_recycler_item_file;
    public static final int shareRecyclerItemFile = R.layout.share_recycler_item_file;
    /**
     * share_recycler_item_file2 has three names: upper-case, camel and snake. All three hold one
     * id, so a change to the layout reference has to be made on all three lines.
     */
    public static final int SHARE_RECYCLER_ITEM_FILE2 = R.layout.share_recycler_item_file2;
    public static final int shareRecyclerItemFile2 = R.layout.share_recycler_item_file2;
    public static final int share_recycler_item_file2 = R.layout.share_recycler_item_file2;
    /**
     * In the wg103 layouts, the two dialogs, function list, mode list, net info and event item
     * appear once. Signal, topple toggle and both device items also carry a snake alias.
     */
    public static final int WG103_DLG_DEVICE_INFO = R.layout.wg103_dlg_device_info;
    public static final int WG103_DLG_REPLACE_FAULT_DEVICE = R.layout.wg103_dlg_replace_fault_device;
    public static final int WG103_FRAGMENT_FUNCTION_LIST = R.layout.wg103_fragment_function_list;
    public static final int WG103_FRAGMENT_MODE_LIST = R.layout.wg103_fragment_mode_list;
    public static final int WG103_FRAGMENT_NET_INFO = R.layout.wg103_fragment_net_info;
    public static final int WG103_FRAGMENT_SIGNAL = R.layout.wg103_fragment_signal;
    public static final int wg103_fragment_signal = R.layout.wg103_fragment_signal;
    public static final int WG103_FRAGMENT_TOPPLE_TOGGLE = R.layout.wg103_fragment_topple_toggle;
    public static final int wg103_fragment_topple_toggle = R.layout.wg103_fragment_topple_toggle;
    public static final int WG103_RECYCLER_ITEM_DEVICE = R.layout.wg103_recycler_item_device;
    public static final int wg103_recycler_item_device = R.layout.wg103_recycler_item_device;
    public static final int WG103_RECYCLER_ITEM_DEVICE2 = R.layout.wg103_recycler_item_device2;
    public static final int wg103_recycler_item_device2 = R.layout.wg103_recycler_item_device2;
    public static final int WG103_RECYCLER_ITEM_EVENT = R.layout.wg103_recycler_item_event;
    /**
     * The two wg_dlg dialogs appear once, while the wg_ and wgxx_ fragments each have a snake-case
     * twin.
     */
    public static final int WG_DLG_AT_OTHER_CONFIG = R.layout.wg_dlg_at_other_config;
    public static final int WG_DLG_MODIFY_CMD = R.layout.wg_dlg_modify_cmd;
    public static final int WG_FRAGMENT_AT_CMD_TRANS = R.layout.wg_fragment_at_cmd_trans;
    public static final int wg_fragment_at_cmd_trans = R.layout.wg_fragment_at_cmd_trans;
    public static final int WGXX_FRAGMENT_APP_TEST = R.layout.wgxx_fragment_app_test;
    public static final int wgxx_fragment_app_test = R.layout.wgxx_fragment_app_test;
    public static final int WGXX_FRAGMENT_BOTTOM_NOISE = R.layout.wgxx_fragment_bottom_noise;
    public static final int wgxx_fragment_bottom_noise = R.layout.wgxx_fragment_bottom_noise;
    public static final int WGXX_FRAGMENT_DEVICE_LIST = R.layout.wgxx_fragment_device_list;
    public static final int wgxx_fragment_device_list = R.layout.wgxx_fragment_device_list;
    public static final int WGXX_FRAGMENT_DISPLAY_TEXT = R.layout.wgxx_fragment_display_text;
    public static final int wgxx_fragment_display_text = R.layout.wgxx_fragment_display_text;
    public static final int WGXX_FRAGMENT_MODE_POINT_REG = R.layout.wgxx_fragment_mode_point_reg;
    public static final int wgxx_fragment_mode_point_reg = R.layout.wgxx_fragment_mode_point_reg;
    /**
     * WIRELESS_FRAGMENT_NODE_MORE and dialog_auth_code break the pairing and appear under one name
     * each.
     */
    public static final int WIRELESS_FRAGMENT_NODE_MORE = R.layout.wireless_fragment_node_more;
    public static final int dialog_auth_code = R.layout.dialog_auth_code;
    /**
     * selectorItem is a third name for share_recycler_item_dialog_bottom. It equals
     * SHARE_RECYCLER_ITEM_DIALOG_BOTTOM and shareRecyclerItemDialogBottom, so inflating through
     * any of the three gives the same layout.
     */
    public static final int selectorItem = R.layout.share_recycler_item_dialog_bottom;
}
