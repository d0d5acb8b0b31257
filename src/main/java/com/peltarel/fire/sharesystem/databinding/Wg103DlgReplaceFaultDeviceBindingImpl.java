/*
 * Binds a dialog layout that shows two devices in two groups of four display rows: one group is
 * filled from the newBean variable and the other from bean, both of type WirelessRegDevice. The
 * root holds ten included layouts, which are two title-with-tag headers and eight
 * divider-title-text rows, plus two buttons exposed by the base class. Setting either variable
 * marks a dirty bit and requests a rebind. executeBindings later reads those bits, copies
 * identifier, type string, type and bus address out of the beans into the rows, and then flushes
 * every included binding in the same pass. Fixed titles and display modes are written only when
 * the whole binding is invalidated.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.peltarel.fire.sharesystem.BR;
import com.peltarel.fire.sharesystem.R;

public class Wg103DlgReplaceFaultDeviceBindingImpl extends Wg103DlgReplaceFaultDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots in total: slot 0 is the root, slots 1 to 10 are the included layouts
        // listed below, and slots 11 and 12 are the buttons found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Position i of the three arrays pairs a layout name with the slot it lands in, so the two
        // headers land in slots 1 and 6 and the text rows land in slots 2 to 5 and 7 to 10.
        sIncludes.setIncludes(0,
            new String[] {"share_include_title_with_tagview", "component_include_divider_title_text", "component_include_divider_title_text", "component_include_divider_title_text", "component_include_divider_title_text", "share_include_title_with_tagview", "component_include_divider_title_text", "component_include_divider_title_text", "component_include_divider_title_text", "component_include_divider_title_text"},
            new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10},
            new int[] {R.layout.share_include_title_with_tagview,
                R.layout.component_include_divider_title_text, R.layout.component_include_divider_title_text, R.layout.component_include_divider_title_text, R.layout.component_include_divider_title_text,
                R.layout.share_include_title_with_tagview, R.layout.component_include_divider_title_text, R.layout.component_include_divider_title_text, R.layout.component_include_divider_title_text,
                R.layout.component_include_divider_title_text});
        // The buttons are located by view id and mapped to slots 11 and 12, which the constructor
        // hands to the base class in that order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnCancel, 11);
        sViewsWithIds.put(R.id.btnSure, 12);
    }
    /**
     * Root container, taken from slot 0 despite the 01 suffix.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView01;
    @NonNull
    private final ComponentIncludeDividerTitleTextBinding mboundView010;
    @NonNull
    private final ComponentIncludeDividerTitleTextBinding mboundView02;
    @NonNull
    private final ComponentIncludeDividerTitleTextBinding mboundView03;
    @NonNull
    private final ComponentIncludeDividerTitleTextBinding mboundView04;
    @NonNull
    private final ComponentIncludeDividerTitleTextBinding mboundView05;
    @NonNull
    private final ComponentIncludeDividerTitleTextBinding mboundView07;
    @NonNull
    private final ComponentIncludeDividerTitleTextBinding mboundView08;
    @NonNull
    private final ComponentIncludeDividerTitleTextBinding mboundView09;
    /**
     * First header, taken from slot 1 despite having no suffix; mboundView06 is the second header,
     * from slot 6.
     */
    @NonNull
    private final ShareIncludeTitleWithTagviewBinding mboundView0;
    @NonNull
    private final ShareIncludeTitleWithTagviewBinding mboundView06;

    public Wg103DlgReplaceFaultDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills a 13-element array indexed by
        // the slot numbers set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private Wg103DlgReplaceFaultDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            );
        // Each include is registered with setContainedBinding so it is tied to this binding as its
        // parent.
        this.mboundView0 = (ShareIncludeTitleWithTagviewBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clearing the tag removes the marker left on the root view once it has been mapped.
        this.mboundView01.setTag(null);
        this.mboundView010 = (ComponentIncludeDividerTitleTextBinding) bindings[10];
        setContainedBinding(this.mboundView010);
        this.mboundView02 = (ComponentIncludeDividerTitleTextBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (ComponentIncludeDividerTitleTextBinding) bindings[3];
        setContainedBinding(this.mboundView03);
        this.mboundView04 = (ComponentIncludeDividerTitleTextBinding) bindings[4];
        setContainedBinding(this.mboundView04);
        this.mboundView05 = (ComponentIncludeDividerTitleTextBinding) bindings[5];
        setContainedBinding(this.mboundView05);
        this.mboundView06 = (ShareIncludeTitleWithTagviewBinding) bindings[6];
        setContainedBinding(this.mboundView06);
        this.mboundView07 = (ComponentIncludeDividerTitleTextBinding) bindings[7];
        setContainedBinding(this.mboundView07);
        this.mboundView08 = (ComponentIncludeDividerTitleTextBinding) bindings[8];
        setContainedBinding(this.mboundView08);
        this.mboundView09 = (ComponentIncludeDividerTitleTextBinding) bindings[9];
        setContainedBinding(this.mboundView09);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, replacing the all-ones initial value. Because both bean masks
                // (0x5 and 0x6) contain 0x4, the next executeBindings rewrites the titles and both
                // device groups from whatever beans are set, including null.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated too, so a full refresh also re-runs each include's own
        // bindings.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        mboundView04.invalidateAll();
        mboundView05.invalidateAll();
        mboundView06.invalidateAll();
        mboundView07.invalidateAll();
        mboundView08.invalidateAll();
        mboundView09.invalidateAll();
        mboundView010.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own dirty bits are checked first under the lock; otherwise any single include with
            // pending work makes this whole binding report true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        if (mboundView04.hasPendingBindings()) {
            return true;
        }
        if (mboundView05.hasPendingBindings()) {
            return true;
        }
        if (mboundView06.hasPendingBindings()) {
            return true;
        }
        if (mboundView07.hasPendingBindings()) {
            return true;
        }
        if (mboundView08.hasPendingBindings()) {
            return true;
        }
        if (mboundView09.hasPendingBindings()) {
            return true;
        }
        if (mboundView010.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids fall through to false, so the caller can tell this layout does not
        // declare them.
        boolean variableSet = true;
        if (BR.newBean == variableId) {
            setNewBean((com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessRegDevice) variable);
        } else if (BR.bean == variableId) {
            setBean((com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessRegDevice) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewBean(@Nullable com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessRegDevice Bean) {
        // Only the dirty-bit update is synchronized; the field itself is written before the lock,
        // and executeBindings reads it after taking its flag snapshot.
        this.mNewBean = Bean;
        synchronized(this) {
            // Bit 0x1 selects only the four rows fed by newBean; the rebind it triggers skips the
            // titles and the bean rows.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.newBean);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessRegDevice Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Example: after setBean alone the flags are 0x2. Since 0x2 & 0x5 is 0, the newBean
            // rows keep their content, while 0x2 & 0x6 is 0x2, so the four bean rows are
            // refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to every include so each child binding observes with the same
        // lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
        mboundView04.setLifecycleOwner(lifecycleOwner);
        mboundView05.setLifecycleOwner(lifecycleOwner);
        mboundView06.setLifecycleOwner(lifecycleOwner);
        mboundView07.setLifecycleOwner(lifecycleOwner);
        mboundView08.setLifecycleOwner(lifecycleOwner);
        mboundView09.setLifecycleOwner(lifecycleOwner);
        mboundView010.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a setter that runs after this point
        // sets its bit again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessRegDevice newBean = mNewBean;
        com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessRegDevice bean = mBean;
        java.lang.String newBeanPsn = null;
        java.lang.String newBeanDeviceTypeStr = null;
        java.lang.String newBeanType = null;
        java.lang.String newBeanBusAddr = null;
        java.lang.String beanPsn = null;
        java.lang.String beanDeviceTypeStr = null;
        java.lang.String beanType = null;
        java.lang.String beanBusAddr = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null newBean leaves all four strings null, so the rows below receive null content
            // rather than keeping their old text.
            if (newBean != null) {
                newBeanDeviceTypeStr = newBean.deviceTypeStr();
                newBeanType = newBean.getType();
                newBeanBusAddr = newBean.getBus_addr();
                newBeanPsn = newBean.getPsn();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (bean != null) {
                beanPsn = bean.getPsn();
                beanDeviceTypeStr = bean.deviceTypeStr();
                beanBusAddr = bean.getBus_addr();
                beanType = bean.getType();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Static text runs only on bit 0x4. The first header and rows 2 to 5 carry the
            // new-device labels, the second header and rows 7 to 10 carry the old-device labels,
            // and every row uses display mode with its divider hidden.
            this.mboundView0.setTitle("新设备");
            this.mboundView010.setMode("display");
            this.mboundView010.setVisibleDivider(false);
            this.mboundView010.setTitle("地址号");
            this.mboundView02.setMode("display");
            this.mboundView02.setVisibleDivider(false);
            this.mboundView02.setTitle("设备标识");
            this.mboundView03.setMode("display");
            this.mboundView03.setVisibleDivider(false);
            this.mboundView03.setTitle("设备类型");
            this.mboundView04.setMode("display");
            this.mboundView04.setVisibleDivider(false);
            this.mboundView04.setTitle("设备型号");
            this.mboundView05.setMode("display");
            this.mboundView05.setVisibleDivider(false);
            this.mboundView05.setTitle("地址号");
            this.mboundView06.setTitle("旧设备");
            this.mboundView07.setMode("display");
            this.mboundView07.setVisibleDivider(false);
            this.mboundView07.setTitle("设备标识");
            this.mboundView08.setMode("display");
            this.mboundView08.setVisibleDivider(false);
            this.mboundView08.setTitle("设备类型");
            this.mboundView09.setMode("display");
            this.mboundView09.setVisibleDivider(false);
            this.mboundView09.setTitle("设备型号");
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Rows 2 to 5 show the identifier, type string, type and bus address of newBean, in
            // that order.
            this.mboundView02.setContent(newBeanPsn);
            this.mboundView03.setContent(newBeanDeviceTypeStr);
            this.mboundView04.setContent(newBeanType);
            this.mboundView05.setContent(newBeanBusAddr);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The bean group is written in a different order: row 10 gets the bus address, then
            // rows 7, 8 and 9 get the identifier, type string and type.
            this.mboundView010.setContent(beanBusAddr);
            this.mboundView07.setContent(beanPsn);
            this.mboundView08.setContent(beanDeviceTypeStr);
            this.mboundView09.setContent(beanType);
        }
        // Each include flushes its pending bindings now, so the content set above is applied
        // within this pass rather than waiting for the child's own scheduled rebind.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
        executeBindingsOn(mboundView04);
        executeBindingsOn(mboundView05);
        executeBindingsOn(mboundView06);
        executeBindingsOn(mboundView07);
        executeBindingsOn(mboundView08);
        executeBindingsOn(mboundView09);
        executeBindingsOn(mboundView010);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newBean
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
