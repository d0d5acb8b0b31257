/*
 * Maps the names callers use to the module's generated layout ids, so pages and adapters inflate
 * layouts through this class instead of through R directly. Several layouts appear under two or
 * three names: a snake_case one matching the resource and a camelCase alias. The aliases hold the
 * same int, so either can be passed wherever a layout id is expected.
 */
package app.core;

import com.peltarel.fire.debugcollection.R;

/**
 * Layout resource ids of the JBF5009 module, under the names their callers use.
 */
public final class LayoutIds {
    /**
     * Each value comes from R, which is generated from the resources at build time, so a layout
     * that is removed or renamed breaks compilation here.
     */
    public static final int activity_main_jbf5009 = R.layout.activity_main_jbf5009;
    public static final int fragment_jbf5009_home = R.layout.fragment_jbf5009_home;
    public static final int fragment_jbf5009_me = R.layout.fragment_jbf5009_me;
    public static final int item_alarm_list = R.layout.item_alarm_list;
    public static final int item_icon_view = R.layout.item_icon_view;
    public static final int item_text_view = R.layout.item_text_view;
    /**
     * Same id as item_text_view. Changing the resource one of them points to splits the pair, and
     * callers of the other keep the old layout.
     */
    public static final int itemTextView = R.layout.item_text_view;
    public static final int jbf5009_fragment_alarm_list = R.layout.jbf5009_fragment_alarm_list;
    public static final int jbf5009_fragment_tab2 = R.layout.jbf5009_fragment_tab2;
    public static final int jbf5009_tabbar_bottom = R.layout.jbf5009_tabbar_bottom;
    public static final int jbf_fragment_device_anlog = R.layout.jbf_fragment_device_anlog;
    public static final int jbf_fragment_file_type = R.layout.jbf_fragment_file_type;
    public static final int jbf_fragment_history_list = R.layout.jbf_fragment_history_list;
    public static final int jbf_fragment_loop_state = R.layout.jbf_fragment_loop_state;
    public static final int jbf_fragment_register_info = R.layout.jbf_fragment_register_info;
    public static final int jbf_fragment_register_manual = R.layout.jbf_fragment_register_manual;
    public static final int registerManual = R.layout.jbf_fragment_register_manual;
    public static final int jbf_fragment_set_state = R.layout.jbf_fragment_set_state;
    public static final int setState = R.layout.jbf_fragment_set_state;
    public static final int jbf_item_history_alarm = R.layout.jbf_item_history_alarm;
    public static final int itemHistoryAlarm = R.layout.jbf_item_history_alarm;
    /**
     * Three names share lay_dlg_linkage. lay_linkage_dialog is not a separate resource, so there
     * is no layout file of that name to edit.
     */
    public static final int lay_dlg_linkage = R.layout.lay_dlg_linkage;
    public static final int layDlgLinkage = R.layout.lay_dlg_linkage;
    public static final int lay_linkage_dialog = R.layout.lay_dlg_linkage;
    public static final int lay_dlg_note = R.layout.lay_dlg_note;
    public static final int layDlgNote = R.layout.lay_dlg_note;
    public static final int lay_item_reg_device_list = R.layout.lay_item_reg_device_list;
    public static final int lay_linkage_item = R.layout.lay_linkage_item;
    public static final int lay_note_item = R.layout.lay_note_item;
    public static final int lay_tab_item = R.layout.lay_tab_item;
    public static final int recycler_item_alarm = R.layout.recycler_item_alarm;
    public static final int view_number_change = R.layout.view_number_change;
    public static final int viewNumberChange = R.layout.view_number_change;
    /**
     * Aliases need not sit next to their snake_case twin: recyclerItemAlarm comes after
     * view_number_change but equals recycler_item_alarm.
     */
    public static final int recyclerItemAlarm = R.layout.recycler_item_alarm;
    public static final int recycler_item_title_text_arrow = R.layout.recycler_item_title_text_arrow;
    public static final int recyclerItemTitleTextArrow = R.layout.recycler_item_title_text_arrow;
}
