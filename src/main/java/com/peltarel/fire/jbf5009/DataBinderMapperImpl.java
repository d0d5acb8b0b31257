/*
 * Maps this module's layout resource ids to their generated binding classes. A static
 * SparseIntArray turns each id from LayoutIds into a local number from 1 to 25. getDataBinder
 * switches on that number, requires the view's tag to equal one exact string of the form layout/,
 * then the layout name, then _0, and constructs the matching BindingImpl with the same component
 * and view. Ids outside the table give null, as does every non-throwing call of the multi-view
 * overload. collectDependencies returns new mapper instances for six other libraries. The table is
 * filled by the static block when the class loads, before any lookup can run.
 */
package com.peltarel.fire.jbf5009;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.LayoutIds;

import com.peltarel.fire.jbf5009.databinding.ActivityMainJbf5009BindingImpl;
import com.peltarel.fire.jbf5009.databinding.FragmentJbf5009HomeBindingImpl;
import com.peltarel.fire.jbf5009.databinding.FragmentJbf5009MeBindingImpl;
import com.peltarel.fire.jbf5009.databinding.ItemAlarmListBindingImpl;
import com.peltarel.fire.jbf5009.databinding.ItemIconViewBindingImpl;
import com.peltarel.fire.jbf5009.databinding.ItemTextViewBindingImpl;
import com.peltarel.fire.jbf5009.databinding.Jbf5009FragmentAlarmListBindingImpl;
import com.peltarel.fire.jbf5009.databinding.Jbf5009FragmentTab2BindingImpl;
import com.peltarel.fire.jbf5009.databinding.Jbf5009TabbarBottomBindingImpl;
import com.peltarel.fire.jbf5009.databinding.JbfFragmentDeviceAnlogBindingImpl;
import com.peltarel.fire.jbf5009.databinding.JbfFragmentFileTypeBindingImpl;
import com.peltarel.fire.jbf5009.databinding.JbfFragmentHistoryListBindingImpl;
import com.peltarel.fire.jbf5009.databinding.JbfFragmentLoopStateBindingImpl;
import com.peltarel.fire.jbf5009.databinding.JbfFragmentRegisterInfoBindingImpl;
import com.peltarel.fire.jbf5009.databinding.JbfFragmentRegisterManualBindingImpl;
import com.peltarel.fire.jbf5009.databinding.JbfFragmentSetStateBindingImpl;
import com.peltarel.fire.jbf5009.databinding.JbfItemHistoryAlarmBindingImpl;
import com.peltarel.fire.jbf5009.databinding.LayDlgLinkageBindingImpl;
import com.peltarel.fire.jbf5009.databinding.LayDlgNoteBindingImpl;
import com.peltarel.fire.jbf5009.databinding.LayItemRegDeviceListBindingImpl;
import com.peltarel.fire.jbf5009.databinding.LayLinkageItemBindingImpl;
import com.peltarel.fire.jbf5009.databinding.LayNoteItemBindingImpl;
import com.peltarel.fire.jbf5009.databinding.LayTabItemBindingImpl;
import com.peltarel.fire.jbf5009.databinding.RecyclerItemAlarmBindingImpl;
import com.peltarel.fire.jbf5009.databinding.ViewNumberChangeBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no instance fields. Each call works only from its arguments and the static table, so one
 * instance can serve any number of lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder reads 0 as a layout this module does not handle.
     */
    private static final int LAYOUT_ACTIVITYMAINJBF5009 = 1;

    private static final int LAYOUT_FRAGMENTJBF5009HOME = 2;

    private static final int LAYOUT_FRAGMENTJBF5009ME = 3;

    private static final int LAYOUT_ITEMALARMLIST = 4;

    private static final int LAYOUT_ITEMICONVIEW = 5;

    private static final int LAYOUT_ITEMTEXTVIEW = 6;

    private static final int LAYOUT_JBF5009FRAGMENTALARMLIST = 7;

    private static final int LAYOUT_JBF5009FRAGMENTTAB2 = 8;

    private static final int LAYOUT_JBF5009TABBARBOTTOM = 9;

    private static final int LAYOUT_JBFFRAGMENTDEVICEANLOG = 10;

    private static final int LAYOUT_JBFFRAGMENTFILETYPE = 11;

    private static final int LAYOUT_JBFFRAGMENTHISTORYLIST = 12;

    private static final int LAYOUT_JBFFRAGMENTLOOPSTATE = 13;

    private static final int LAYOUT_JBFFRAGMENTREGISTERINFO = 14;

    private static final int LAYOUT_JBFFRAGMENTREGISTERMANUAL = 15;

    private static final int LAYOUT_JBFFRAGMENTSETSTATE = 16;

    private static final int LAYOUT_JBFITEMHISTORYALARM = 17;

    private static final int LAYOUT_LAYDLGLINKAGE = 18;

    private static final int LAYOUT_LAYDLGNOTE = 19;

    private static final int LAYOUT_LAYITEMREGDEVICELIST = 20;

    private static final int LAYOUT_LAYLINKAGEITEM = 21;

    private static final int LAYOUT_LAYNOTEITEM = 22;

    private static final int LAYOUT_LAYTABITEM = 23;

    private static final int LAYOUT_RECYCLERITEMALARM = 24;

    /**
     * 25 is the highest local number and also the count of layouts, which matches the initial
     * capacity given to INTERNAL_LAYOUT_ID_LOOKUP.
     */
    private static final int LAYOUT_VIEWNUMBERCHANGE = 25;

    /**
     * Keys are layout resource ids from LayoutIds, and values are the local numbers above. If two
     * LayoutIds constants shared a value, the later put would replace the earlier mapping.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

    static {
        // Each layout needs three things that agree: a constant above, an entry here and a case in
        // getDataBinder. An entry without a matching case makes getDataBinder pass the tag check
        // and then fall through to null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_main_jbf5009, LAYOUT_ACTIVITYMAINJBF5009);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_jbf5009_home, LAYOUT_FRAGMENTJBF5009HOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_jbf5009_me, LAYOUT_FRAGMENTJBF5009ME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_alarm_list, LAYOUT_ITEMALARMLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_icon_view, LAYOUT_ITEMICONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_text_view, LAYOUT_ITEMTEXTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.jbf5009_fragment_alarm_list, LAYOUT_JBF5009FRAGMENTALARMLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.jbf5009_fragment_tab2, LAYOUT_JBF5009FRAGMENTTAB2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.jbf5009_tabbar_bottom, LAYOUT_JBF5009TABBARBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.jbf_fragment_device_anlog, LAYOUT_JBFFRAGMENTDEVICEANLOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.jbf_fragment_file_type, LAYOUT_JBFFRAGMENTFILETYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.jbf_fragment_history_list, LAYOUT_JBFFRAGMENTHISTORYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.jbf_fragment_loop_state, LAYOUT_JBFFRAGMENTLOOPSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.jbf_fragment_register_info, LAYOUT_JBFFRAGMENTREGISTERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.jbf_fragment_register_manual, LAYOUT_JBFFRAGMENTREGISTERMANUAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.jbf_fragment_set_state, LAYOUT_JBFFRAGMENTSETSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.jbf_item_history_alarm, LAYOUT_JBFITEMHISTORYALARM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.lay_dlg_linkage, LAYOUT_LAYDLGLINKAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.lay_dlg_note, LAYOUT_LAYDLGNOTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.lay_item_reg_device_list, LAYOUT_LAYITEMREGDEVICELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.lay_linkage_item, LAYOUT_LAYLINKAGEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.lay_note_item, LAYOUT_LAYNOTEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.lay_tab_item, LAYOUT_LAYTABITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.recycler_item_alarm, LAYOUT_RECYCLERITEMALARM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.view_number_change, LAYOUT_VIEWNUMBERCHANGE);
    }

    /**
     * Resolves a binding in two steps. The resource id is looked up to a local number, and that
     * number selects a case which compares the view's tag with one exact string before
     * constructing the binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, LayoutIds.lay_note_item maps to 22. That selects the LAYOUT_LAYNOTEITEM
        // case, which requires the tag layout/lay_note_item_0 and then builds
        // LayNoteItemBindingImpl.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // An id missing from the table reads as 0 and goes straight to the final return null,
        // without the view's tag being looked at.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose view has no tag fails with a RuntimeException instead of
            // returning null, so an untagged view of a listed layout never yields null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // In each case the constant string is the receiver of equals, so a tag that is not a
            // String simply fails the comparison. Any tag other than the exact expected one gets
            // an IllegalArgumentException that names the layout and quotes the received tag.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYMAINJBF5009: {
                    if ("layout/activity_main_jbf5009_0".equals(tag)) {
                        return new ActivityMainJbf5009BindingImpl(component, view);
                    }
                    // Reached when the tag differs, for instance when a view tagged
                    // layout/fragment_jbf5009_home_0 is passed with activity_main_jbf5009's id.
                    // The message then reports that received tag.
                    throw new IllegalArgumentException("The tag for activity_main_jbf5009 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTJBF5009HOME: {
                    if ("layout/fragment_jbf5009_home_0".equals(tag)) {
                        return new FragmentJbf5009HomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_jbf5009_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTJBF5009ME: {
                    if ("layout/fragment_jbf5009_me_0".equals(tag)) {
                        return new FragmentJbf5009MeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_jbf5009_me is invalid. Received: " + tag);
                }
                // For instance, LayoutIds.item_alarm_list maps to 4. A view tagged
                // layout/item_alarm_list_0 yields ItemAlarmListBindingImpl, while a view tagged
                // layout/recycler_item_alarm_0 under this id throws.
                case  LAYOUT_ITEMALARMLIST: {
                    if ("layout/item_alarm_list_0".equals(tag)) {
                        return new ItemAlarmListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_alarm_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMICONVIEW: {
                    if ("layout/item_icon_view_0".equals(tag)) {
                        return new ItemIconViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_icon_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTEXTVIEW: {
                    if ("layout/item_text_view_0".equals(tag)) {
                        return new ItemTextViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_text_view is invalid. Received: " + tag);
                }
                case  LAYOUT_JBF5009FRAGMENTALARMLIST: {
                    if ("layout/jbf5009_fragment_alarm_list_0".equals(tag)) {
                        return new Jbf5009FragmentAlarmListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for jbf5009_fragment_alarm_list is invalid. Received: " + tag);
                }
                case  LAYOUT_JBF5009FRAGMENTTAB2: {
                    if ("layout/jbf5009_fragment_tab2_0".equals(tag)) {
                        return new Jbf5009FragmentTab2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for jbf5009_fragment_tab2 is invalid. Received: " + tag);
                }
                case  LAYOUT_JBF5009TABBARBOTTOM: {
                    if ("layout/jbf5009_tabbar_bottom_0".equals(tag)) {
                        return new Jbf5009TabbarBottomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for jbf5009_tabbar_bottom is invalid. Received: " + tag);
                }
                case  LAYOUT_JBFFRAGMENTDEVICEANLOG: {
                    if ("layout/jbf_fragment_device_anlog_0".equals(tag)) {
                        return new JbfFragmentDeviceAnlogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for jbf_fragment_device_anlog is invalid. Received: " + tag);
                }
                case  LAYOUT_JBFFRAGMENTFILETYPE: {
                    if ("layout/jbf_fragment_file_type_0".equals(tag)) {
                        return new JbfFragmentFileTypeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for jbf_fragment_file_type is invalid. Received: " + tag);
                }
                case  LAYOUT_JBFFRAGMENTHISTORYLIST: {
                    if ("layout/jbf_fragment_history_list_0".equals(tag)) {
                        return new JbfFragmentHistoryListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for jbf_fragment_history_list is invalid. Received: " + tag);
                }
                case  LAYOUT_JBFFRAGMENTLOOPSTATE: {
                    if ("layout/jbf_fragment_loop_state_0".equals(tag)) {
                        return new JbfFragmentLoopStateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for jbf_fragment_loop_state is invalid. Received: " + tag);
                }
                case  LAYOUT_JBFFRAGMENTREGISTERINFO: {
                    if ("layout/jbf_fragment_register_info_0".equals(tag)) {
                        return new JbfFragmentRegisterInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for jbf_fragment_register_info is invalid. Received: " + tag);
                }
                case  LAYOUT_JBFFRAGMENTREGISTERMANUAL: {
                    if ("layout/jbf_fragment_register_manual_0".equals(tag)) {
                        return new JbfFragmentRegisterManualBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for jbf_fragment_register_manual is invalid. Received: " + tag);
                }
                case  LAYOUT_JBFFRAGMENTSETSTATE: {
                    if ("layout/jbf_fragment_set_state_0".equals(tag)) {
                        return new JbfFragmentSetStateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for jbf_fragment_set_state is invalid. Received: " + tag);
                }
                case  LAYOUT_JBFITEMHISTORYALARM: {
                    if ("layout/jbf_item_history_alarm_0".equals(tag)) {
                        return new JbfItemHistoryAlarmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for jbf_item_history_alarm is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYDLGLINKAGE: {
                    if ("layout/lay_dlg_linkage_0".equals(tag)) {
                        return new LayDlgLinkageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lay_dlg_linkage is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYDLGNOTE: {
                    if ("layout/lay_dlg_note_0".equals(tag)) {
                        return new LayDlgNoteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lay_dlg_note is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYITEMREGDEVICELIST: {
                    if ("layout/lay_item_reg_device_list_0".equals(tag)) {
                        return new LayItemRegDeviceListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lay_item_reg_device_list is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYLINKAGEITEM: {
                    if ("layout/lay_linkage_item_0".equals(tag)) {
                        return new LayLinkageItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lay_linkage_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYNOTEITEM: {
                    if ("layout/lay_note_item_0".equals(tag)) {
                        return new LayNoteItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lay_note_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYTABITEM: {
                    if ("layout/lay_tab_item_0".equals(tag)) {
                        return new LayTabItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lay_tab_item is invalid. Received: " + tag);
                }
                case  LAYOUT_RECYCLERITEMALARM: {
                    if ("layout/recycler_item_alarm_0".equals(tag)) {
                        return new RecyclerItemAlarmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_item_alarm is invalid. Received: " + tag);
                }
                // This is the last case, number 25. Another layout would need the next number, 26,
                // its own put in the static block and a case of the same shape here.
                case  LAYOUT_VIEWNUMBERCHANGE: {
                    if ("layout/view_number_change_0".equals(tag)) {
                        return new ViewNumberChangeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_number_change is invalid. Received: " + tag);
                }
            }
        }
        // Reached for ids outside the table and for table ids that no case handles. Null tells the
        // caller that this mapper has no binding for the layout.
        return null;
    }

    /**
     * Takes the root views of a layout as an array. Only the first view's tag is checked, and the
     * method returns null in every case that does not throw.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, so the index lookup below
        // cannot go out of range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // A known layout whose first root view has no tag throws the same RuntimeException as
            // the single-view overload.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No case follows the tag check, so even a tagged first view of a known layout yields
        // null.
        return null;
    }

    /**
     * Builds a new list on each call. It holds fresh instances of six other DataBinderMapperImpl
     * classes, the androidx base adapters mapper first and then five library mappers in a fixed
     * order.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 6 equals the number of mappers added below, so the list does not grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.peltarel.fire.sharelibrary.DataBinderMapperImpl());
        result.add(new com.peltarel.fire.sharesystem.DataBinderMapperImpl());
        result.add(new com.open.jack.baselibrary.DataBinderMapperImpl());
        result.add(new com.open.jack.commonlibrary.DataBinderMapperImpl());
        result.add(new com.open.jack.componentlibrary.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns 0 for every tag, including null, because the argument is never read.
     */
    @Override
    public int getLayoutId(String tag) {
        // No layout of this module is looked up by its tag.
        return 0;
    }

    /**
     * Returns null for every local id, because the argument is never read.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // This module's binding variable names are not kept.
        return null;
    }
}
