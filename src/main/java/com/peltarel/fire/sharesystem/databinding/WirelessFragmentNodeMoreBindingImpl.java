/*
 * Fills a detail screen, rooted in a NestedScrollView, with eleven title-and-value rows drawn from
 * one WirelessTopoDeviceMore bean; the layout's RecyclerView is exposed through the base class.
 * Each row is a contained binding of the same included layout. The constructor maps fourteen
 * slots, registers the rows as children and schedules a rebind. setBean and invalidateAll set
 * dirty bits. executeBindings then copies the bean's display strings into the row contents and
 * sets the fixed titles only when flag 1 is set. Finally it flushes every row, so each row's own
 * pending changes are applied in the same pass.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessTopoDeviceMore;

public class WirelessFragmentNodeMoreBindingImpl extends WirelessFragmentNodeMoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the NestedScrollView root, 1 the LinearLayoutCompat, 2 to 12 the
        // eleven included rows, and 13 the RecyclerView.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // All eleven includes sit under slot 1 and share the component_include_divider_title_text
        // layout, so they differ only in the slot each one is stored in.
        sIncludes.setIncludes(1,
            new String[] {"component_include_divider_title_text", "component_include_divider_title_text", "component_include_divider_title_text", "component_include_divider_title_text", "component_include_divider_title_text", "component_include_divider_title_text", "component_include_divider_title_text", "component_include_divider_title_text", "component_include_divider_title_text", "component_include_divider_title_text", "component_include_divider_title_text"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12},
            new int[] {com.peltarel.fire.sharesystem.R.layout.component_include_divider_title_text, com.peltarel.fire.sharesystem.R.layout.component_include_divider_title_text, com.peltarel.fire.sharesystem.R.layout.component_include_divider_title_text, com.peltarel.fire.sharesystem.R.layout.component_include_divider_title_text, com.peltarel.fire.sharesystem.R.layout.component_include_divider_title_text, com.peltarel.fire.sharesystem.R.layout.component_include_divider_title_text, com.peltarel.fire.sharesystem.R.layout.component_include_divider_title_text, com.peltarel.fire.sharesystem.R.layout.component_include_divider_title_text, com.peltarel.fire.sharesystem.R.layout.component_include_divider_title_text, com.peltarel.fire.sharesystem.R.layout.component_include_divider_title_text, com.peltarel.fire.sharesystem.R.layout.component_include_divider_title_text});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peltarel.fire.sharesystem.R.id.recyclerView, 13);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    /**
     * Field suffixes do not follow slot order. mboundView11 is slot 2, mboundView12 to
     * mboundView19 are slots 3 to 10, and mboundView110 and mboundView111 are slots 11 and 12.
     */
    @NonNull
    private final ComponentIncludeDividerTitleTextBinding mboundView11;
    @NonNull
    private final ComponentIncludeDividerTitleTextBinding mboundView110;
    @NonNull
    private final ComponentIncludeDividerTitleTextBinding mboundView111;
    @NonNull
    private final ComponentIncludeDividerTitleTextBinding mboundView12;
    @NonNull
    private final ComponentIncludeDividerTitleTextBinding mboundView13;
    @NonNull
    private final ComponentIncludeDividerTitleTextBinding mboundView14;
    @NonNull
    private final ComponentIncludeDividerTitleTextBinding mboundView15;
    @NonNull
    private final ComponentIncludeDividerTitleTextBinding mboundView16;
    @NonNull
    private final ComponentIncludeDividerTitleTextBinding mboundView17;
    @NonNull
    private final ComponentIncludeDividerTitleTextBinding mboundView18;
    @NonNull
    private final ComponentIncludeDividerTitleTextBinding mboundView19;

    public WirelessFragmentNodeMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WirelessFragmentNodeMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ComponentIncludeDividerTitleTextBinding) bindings[2];
        // Registering each row as a contained binding routes a rebind requested by that row
        // through this binding.
        setContainedBinding(this.mboundView11);
        this.mboundView110 = (ComponentIncludeDividerTitleTextBinding) bindings[11];
        setContainedBinding(this.mboundView110);
        this.mboundView111 = (ComponentIncludeDividerTitleTextBinding) bindings[12];
        setContainedBinding(this.mboundView111);
        this.mboundView12 = (ComponentIncludeDividerTitleTextBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (ComponentIncludeDividerTitleTextBinding) bindings[4];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (ComponentIncludeDividerTitleTextBinding) bindings[5];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (ComponentIncludeDividerTitleTextBinding) bindings[6];
        setContainedBinding(this.mboundView15);
        this.mboundView16 = (ComponentIncludeDividerTitleTextBinding) bindings[7];
        setContainedBinding(this.mboundView16);
        this.mboundView17 = (ComponentIncludeDividerTitleTextBinding) bindings[8];
        setContainedBinding(this.mboundView17);
        this.mboundView18 = (ComponentIncludeDividerTitleTextBinding) bindings[9];
        setContainedBinding(this.mboundView18);
        this.mboundView19 = (ComponentIncludeDividerTitleTextBinding) bindings[10];
        setContainedBinding(this.mboundView19);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only flag 1 (0x2). The bean-content check in executeBindings masks
                // with 0x3, so it still fires on 0x2 alone and row contents are refreshed too.
                mDirtyFlags = 0x2L;
        }
        // Each row keeps its own dirty flags, so it must be invalidated separately to redraw its
        // title, divider and content.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        mboundView16.invalidateAll();
        mboundView17.invalidateAll();
        mboundView18.invalidateAll();
        mboundView19.invalidateAll();
        mboundView110.invalidateAll();
        mboundView111.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first, then each row in turn; the first row with
        // pending work ends the search with true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        if (mboundView18.hasPendingBindings()) {
            return true;
        }
        if (mboundView19.hasPendingBindings()) {
            return true;
        }
        if (mboundView110.hasPendingBindings()) {
            return true;
        }
        if (mboundView111.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setBean(@Nullable WirelessTopoDeviceMore bean) {
        // The field is stored before the flag is set, so the next executeBindings, which reads
        // mBean after clearing the flags, sees this bean.
        this.mBean = bean;
        synchronized(this) {
            // The OR keeps flag 1 if a full invalidation is still pending. After setBean alone the
            // flags are 0x1, which refreshes the row contents but skips the titles.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.peltarel.fire.sharesystem.BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the bean id is accepted; any other id returns false. A value that is not a
        // WirelessTopoDeviceMore makes the cast throw ClassCastException.
        if (com.peltarel.fire.sharesystem.BR.bean == variableId) {
            setBean((WirelessTopoDeviceMore) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to every row, so their bindings observe with the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
        mboundView16.setLifecycleOwner(lifecycleOwner);
        mboundView17.setLifecycleOwner(lifecycleOwner);
        mboundView18.setLifecycleOwner(lifecycleOwner);
        mboundView19.setLifecycleOwner(lifecycleOwner);
        mboundView110.setLifecycleOwner(lifecycleOwner);
        mboundView111.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setBean arriving during the rest of this method
            // sets a fresh bit and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanTemperatureStr = null;
        java.lang.String beanVdevStr = null;
        java.lang.String beanRssiStr = null;
        java.lang.String beanVoltageStr = null;
        java.lang.String beanSnrStr = null;
        java.lang.String beanVmodStr = null;
        java.lang.String beanSignalString = null;
        java.lang.String beanPsn = null;
        java.lang.String beanStaStr = null;
        java.lang.String beanTypeIdStr = null;
        java.lang.String beanType = null;
        // mBean is read once into a local, so all eleven reads below use the same bean even if
        // setBean runs meanwhile.
        com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessTopoDeviceMore bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every string stays null, and each row's content is then set to
                // null, clearing the values shown.
                if (bean != null) {
                    // read bean.temperatureStr()
                    beanTemperatureStr = bean.temperatureStr();
                    // read bean.vdevStr()
                    beanVdevStr = bean.vdevStr();
                    // read bean.rssiStr()
                    beanRssiStr = bean.rssiStr();
                    // read bean.voltageStr()
                    beanVoltageStr = bean.voltageStr();
                    // read bean.snrStr()
                    beanSnrStr = bean.snrStr();
                    // read bean.vmodStr()
                    beanVmodStr = bean.vmodStr();
                    // read bean.signalString()
                    beanSignalString = bean.signalString();
                    // read bean.getPsn()
                    beanPsn = bean.getPsn();
                    // read bean.staStr()
                    beanStaStr = bean.staStr();
                    // read bean.typeIdStr()
                    beanTypeIdStr = bean.typeIdStr();
                    // read bean.getType()
                    beanType = bean.getType();
                }
        }
        // This uses the same mask as above. For example, setBean gives 0x1, and 0x1 & 0x3 = 1, so
        // the contents are pushed; invalidateAll gives 0x2, and 0x2 & 0x3 = 2, which is also
        // nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

            // Row-to-value pairing by slot: 2 psn, 3 type, 4 typeIdStr, 5 staStr, 6 rssiStr, 7
            // signalString, 8 temperatureStr, 9 voltageStr, 10 snrStr, 11 vdevStr, 12 vmodStr.
            // Moving or adding a row means editing both this block and the title block.
            this.mboundView11.setContent(beanPsn);
            this.mboundView110.setContent(beanVdevStr);
            this.mboundView111.setContent(beanVmodStr);
            this.mboundView12.setContent(beanType);
            this.mboundView13.setContent(beanTypeIdStr);
            this.mboundView14.setContent(beanStaStr);
            this.mboundView15.setContent(beanRssiStr);
            this.mboundView16.setContent(beanSignalString);
            this.mboundView17.setContent(beanTemperatureStr);
            this.mboundView18.setContent(beanVoltageStr);
            this.mboundView19.setContent(beanSnrStr);
        }
        // Titles, hidden dividers and the display mode are constants. They are set on the first
        // pass (all-ones initial value) and after invalidateAll, but never after setBean alone,
        // whose flags are 0x1 and 0x1 & 0x2 = 0.
        if ((dirtyFlags & 0x2L) != 0) {

            // The literal titles are shown as written. Each row gets mode "display" and
            // setVisibleDivider(false), so all eleven rows share one presentation.
            this.mboundView11.setTitle("PSN");
            this.mboundView11.setVisibleDivider(false);
            this.mboundView11.setMode("display");
            this.mboundView110.setTitle("设备版本");
            this.mboundView110.setVisibleDivider(false);
            this.mboundView110.setMode("display");
            this.mboundView111.setTitle("模组版本");
            this.mboundView111.setVisibleDivider(false);
            this.mboundView111.setMode("display");
            this.mboundView12.setTitle("类型");
            this.mboundView12.setVisibleDivider(false);
            this.mboundView12.setMode("display");
            this.mboundView13.setTitle("子类型代码");
            this.mboundView13.setVisibleDivider(false);
            this.mboundView13.setMode("display");
            this.mboundView14.setTitle("状态");
            this.mboundView14.setVisibleDivider(false);
            this.mboundView14.setMode("display");
            this.mboundView15.setTitle("信号强度");
            this.mboundView15.setVisibleDivider(false);
            this.mboundView15.setMode("display");
            this.mboundView16.setTitle("信号质量");
            this.mboundView16.setVisibleDivider(false);
            this.mboundView16.setMode("display");
            this.mboundView17.setTitle("温度");
            this.mboundView17.setVisibleDivider(false);
            this.mboundView17.setMode("display");
            this.mboundView18.setTitle("电量");
            this.mboundView18.setVisibleDivider(false);
            this.mboundView18.setMode("display");
            this.mboundView19.setTitle("信噪比");
            this.mboundView19.setVisibleDivider(false);
            this.mboundView19.setMode("display");
        }
        // batch finished
        executeBindingsOn(mboundView11);
        // These calls, like the one for mboundView11 just above, run on every pass whatever the
        // flags. A row invalidated on its own is therefore still brought up to date whenever this
        // binding executes.
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
        executeBindingsOn(mboundView16);
        executeBindingsOn(mboundView17);
        executeBindingsOn(mboundView18);
        executeBindingsOn(mboundView19);
        executeBindingsOn(mboundView110);
        executeBindingsOn(mboundView111);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
