/*
 * Fills eight included title/content rows inside lay1 from a WirelessTopoDeviceMore. Two dirty
 * bits drive executeBindings. Bit 0x2, set by invalidateAll, applies the border and each row's
 * display mode, hidden divider and title. Bit 0x1, set by setBean, reloads only the row contents
 * from the bean. Either bit also triggers the content pass, and after both passes each included
 * binding is executed so its own views take the new values in the same call.
 */
package com.peltarel.fire.wg1034g.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding;
import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessTopoDeviceMore;

import modules.app.base.gateway.BR;
import modules.app.base.gateway.Colors;
import modules.app.base.gateway.Dimens;
import modules.app.base.gateway.Strings;
import modules.app.base.share.Layouts;
import modules.common.kit.ui.binding.ViewBorders;

public class Wg103FragmentDeviceMoreInfoBindingImpl extends Wg103FragmentDeviceMoreInfoBinding  {

    /**
     * Maps the included row layouts onto the binding array: the eight includes sit under lay1
     * (index 1) and take slots 2 to 9.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots cover the root scroll view (0), lay1 (1) and the eight includes (2 to 9).
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // All eight rows use the same component_include_divider_title_text layout and differ only
        // by slot, so the slot-to-field order below decides which row shows which value.
        sIncludes.setIncludes(1, 
            new String[] {"component_include_divider_title_text", "component_include_divider_title_text", "component_include_divider_title_text", "component_include_divider_title_text", "component_include_divider_title_text", "component_include_divider_title_text", "component_include_divider_title_text", "component_include_divider_title_text"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9},
            new int[] {Layouts.componentIncludeDividerTitleText, Layouts.componentIncludeDividerTitleText, Layouts.componentIncludeDividerTitleText, Layouts.componentIncludeDividerTitleText, Layouts.componentIncludeDividerTitleText, Layouts.componentIncludeDividerTitleText, Layouts.componentIncludeDividerTitleText, Layouts.componentIncludeDividerTitleText});
        // No extra views are bound by id; every bound view comes from the mapping and the include
        // table.
        sViewsWithIds = null;
    }
    // views
    private final NestedScrollView mboundView0;
    /**
     * Named mboundView1 but taken from slot 2; the rows in slots 3 to 9 follow as mboundView11 to
     * mboundView17.
     */
    private final ComponentIncludeDividerTitleTextBinding mboundView1;
    private final ComponentIncludeDividerTitleTextBinding mboundView11;
    private final ComponentIncludeDividerTitleTextBinding mboundView12;
    private final ComponentIncludeDividerTitleTextBinding mboundView13;
    private final ComponentIncludeDividerTitleTextBinding mboundView14;
    private final ComponentIncludeDividerTitleTextBinding mboundView15;
    private final ComponentIncludeDividerTitleTextBinding mboundView16;
    private final ComponentIncludeDividerTitleTextBinding mboundView17;

    public Wg103FragmentDeviceMoreInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns the ten-slot array that the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private Wg103FragmentDeviceMoreInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            );
        // Clears the tags that mapBindings read, now that the views are held in fields.
        this.lay1.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ComponentIncludeDividerTitleTextBinding) bindings[2];
        // Each include is registered as a contained binding before invalidateAll touches it, so
        // all row fields must be assigned first.
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (ComponentIncludeDividerTitleTextBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (ComponentIncludeDividerTitleTextBinding) bindings[4];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (ComponentIncludeDividerTitleTextBinding) bindings[5];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (ComponentIncludeDividerTitleTextBinding) bindings[6];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (ComponentIncludeDividerTitleTextBinding) bindings[7];
        setContainedBinding(this.mboundView15);
        this.mboundView16 = (ComponentIncludeDividerTitleTextBinding) bindings[8];
        setContainedBinding(this.mboundView16);
        this.mboundView17 = (ComponentIncludeDividerTitleTextBinding) bindings[9];
        setContainedBinding(this.mboundView17);
        setRootTag(root);
        // Schedules the first full bind: flag 0x2 makes executeBindings apply both the static
        // setup and the still-null bean contents.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 already passes both the 0x2 and the 0x3 checks in
                // executeBindings, so a pending 0x1 needs no keeping. Before the first call the
                // field starts with every bit set.
                mDirtyFlags = 0x2L;
        }
        // Each included row binding keeps its own dirty state, so each is invalidated separately.
        mboundView1.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        mboundView16.invalidateAll();
        mboundView17.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the same lock the setters use; then each row is asked in
            // order and the first pending one ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the bean variable is accepted; any other id leaves the binding untouched and
        // returns false, telling the caller it was not applied.
        if (BR.bean == variableId) {
            setBean((WirelessTopoDeviceMore) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(WirelessTopoDeviceMore Bean) {
        // The bean is stored before the flag is set, so a rebind triggered by the flag reads the
        // new value.
        this.mBean = Bean;
        synchronized(this) {
            // Sets only bit 0x1, so the next pass refreshes contents without redoing titles and
            // border. For example, with flags at 0 this leaves 0x1: 0x1 & 0x3 runs the content
            // pass while 0x1 & 0x2 is zero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
        mboundView16.setLifecycleOwner(lifecycleOwner);
        mboundView17.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setBean arriving during this pass sets
        // a fresh bit and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Several locals are named beanPsnN but hold other readings: beanPsn2 is rssiStr(),
        // beanPsn3 voltageStr(), beanPsn4 snrStr() and beanPsn5 staStr().
        java.lang.String beanSignalStr = null;
        java.lang.String beanTemperatureStr = null;
        // mBean is read once into a local so every row in this pass comes from the same bean.
        com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessTopoDeviceMore bean = mBean;
        java.lang.String beanPsn = null;
        java.lang.String beanPsn5 = null;
        java.lang.String beanPsn4 = null;
        java.lang.String beanPsn3 = null;
        java.lang.String beanType = null;
        java.lang.String beanPsn2 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean none of these getters run and every row receives null content.
                if (bean != null) {
                    // read bean.signalString()
                    beanSignalStr = bean.signalString();
                    // read bean.temperatureStr()
                    beanTemperatureStr = bean.temperatureStr();
                    // read bean.psn
                    beanPsn = bean.getPsn();
                    // read bean.rssiStr()
                    beanPsn2 = bean.rssiStr();
                    // read bean.voltageStr()
                    beanPsn3 = bean.voltageStr();
                    // read bean.snrStr()
                    beanPsn4 = bean.snrStr();
                    // read bean.staStr()
                    beanPsn5 = bean.staStr();
                    // read bean.type
                    beanType = bean.getType();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Static setup runs only for bit 0x2; lay1's border is built from the background
            // colour and borderWidth dimension resources.
            ViewBorders.setBorder(this.lay1, 0, getColorFromResource(lay1, Colors.background), this.lay1.getResources().getDimension(Dimens.borderWidth), null, null, null, null);
            // Every row is put in display mode with its divider hidden; the first row's title
            // comes from a string resource and the other seven use fixed literals.
            this.mboundView1.setMode("display");
            this.mboundView1.setVisibleDivider(false);
            this.mboundView1.setTitle(getRoot().getResources().getString(Strings.title));
            this.mboundView11.setMode("display");
            this.mboundView11.setVisibleDivider(false);
            this.mboundView11.setTitle("类型");
            this.mboundView12.setMode("display");
            this.mboundView12.setVisibleDivider(false);
            this.mboundView12.setTitle("状态");
            this.mboundView13.setMode("display");
            this.mboundView13.setVisibleDivider(false);
            this.mboundView13.setTitle("信号强度");
            this.mboundView14.setMode("display");
            this.mboundView14.setVisibleDivider(false);
            this.mboundView14.setTitle("信号质量");
            this.mboundView15.setMode("display");
            this.mboundView15.setVisibleDivider(false);
            this.mboundView15.setTitle("信噪比");
            this.mboundView16.setMode("display");
            this.mboundView16.setVisibleDivider(false);
            this.mboundView16.setTitle("温度");
            this.mboundView17.setMode("display");
            this.mboundView17.setVisibleDivider(false);
            this.mboundView17.setTitle("电量");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Row to value: slot 2 psn, 3 type, 4 staStr(), 5 rssiStr(), 6 signalString(), 7
            // snrStr(), 8 temperatureStr(), 9 voltageStr(); reordering fields or includes changes
            // which reading sits under each title.
            this.mboundView1.setContent(beanPsn);
            this.mboundView11.setContent(beanType);
            this.mboundView12.setContent(beanPsn5);
            this.mboundView13.setContent(beanPsn2);
            this.mboundView14.setContent(beanSignalStr);
            this.mboundView15.setContent(beanPsn4);
            this.mboundView16.setContent(beanTemperatureStr);
            this.mboundView17.setContent(beanPsn3);
        }
        // Runs each row's pending bindings now, after titles and contents were pushed, instead of
        // waiting for the row's own scheduled rebind.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
        executeBindingsOn(mboundView16);
        executeBindingsOn(mboundView17);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
