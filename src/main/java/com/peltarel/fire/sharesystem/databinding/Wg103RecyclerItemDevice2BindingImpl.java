/*
 * Fills the device pair list item on a rounded root background, using nine included
 * title-and-content rows: four show the newBean record, one shows the item's result text, and four
 * show the bean record. Each setter records which value changed as a bit in mDirtyFlags and
 * requests a rebind. executeBindings later snapshots and clears those bits, updates only the rows
 * whose bits are set, then flushes each included row's own pending work. invalidateAll, called
 * from the constructor, sets the bit that also applies the fixed titles, display mode and
 * background.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewBindingAdaptersKt;

import app.login.BindingVariables;
import com.peltarel.fire.sharesystem.ColorIds;
import com.peltarel.fire.sharesystem.DimenIds;
import app.login.LayoutIds;
import app.login.ViewIds;

public class Wg103RecyclerItemDevice2BindingImpl extends Wg103RecyclerItemDevice2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eleven mapped slots: index 0 is the root, 1 to 9 are the included rows, and 10
        // is tvPsn, which is found by id alone and gets no bound value in this class.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"component_include_divider_title_text", "component_include_divider_title_text", "component_include_divider_title_text", "component_include_divider_title_text", "component_include_divider_title_text", "component_include_divider_title_text", "component_include_divider_title_text", "component_include_divider_title_text", "component_include_divider_title_text"},
            new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9},
            new int[] {LayoutIds.component_include_divider_title_text,
                LayoutIds.component_include_divider_title_text, LayoutIds.component_include_divider_title_text,
                LayoutIds.component_include_divider_title_text, LayoutIds.component_include_divider_title_text,
                LayoutIds.component_include_divider_title_text, LayoutIds.component_include_divider_title_text,
                LayoutIds.component_include_divider_title_text, LayoutIds.component_include_divider_title_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tvPsn, 10);
    }
    // views
    @NonNull
    private final LinearLayoutCompat mboundView0;
    @Nullable
    private final ComponentIncludeDividerTitleTextBinding mboundView01;
    @Nullable
    private final ComponentIncludeDividerTitleTextBinding mboundView02;
    @Nullable
    private final ComponentIncludeDividerTitleTextBinding mboundView03;
    @Nullable
    private final ComponentIncludeDividerTitleTextBinding mboundView04;
    @Nullable
    private final ComponentIncludeDividerTitleTextBinding mboundView05;
    @Nullable
    private final ComponentIncludeDividerTitleTextBinding mboundView06;
    @Nullable
    private final ComponentIncludeDividerTitleTextBinding mboundView07;
    @Nullable
    private final ComponentIncludeDividerTitleTextBinding mboundView08;
    /**
     * Bits: 0x1 means includeResult changed, 0x2 item, 0x4 newBean, 0x8 bean, and 0x10 a full
     * refresh of constant attributes. Starting at -1 marks everything dirty until the
     * constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    public Wg103RecyclerItemDevice2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects the 11 views and included bindings into an array
        // indexed as in sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private Wg103RecyclerItemDevice2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, includeResult, which is local id 0 in onFieldChange. Slot 5
        // holds that row, so the rows stored in mboundView05 to mboundView08 come from slots 6 to
        // 9.
        super(bindingComponent, root, 1
            , (ComponentIncludeDividerTitleTextBinding) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        // Registers each included row as a child of this binding, so the child's rebind requests
        // are forwarded to this parent.
        setContainedBinding(this.includeResult);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ComponentIncludeDividerTitleTextBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (ComponentIncludeDividerTitleTextBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (ComponentIncludeDividerTitleTextBinding) bindings[3];
        setContainedBinding(this.mboundView03);
        this.mboundView04 = (ComponentIncludeDividerTitleTextBinding) bindings[4];
        setContainedBinding(this.mboundView04);
        this.mboundView05 = (ComponentIncludeDividerTitleTextBinding) bindings[6];
        setContainedBinding(this.mboundView05);
        this.mboundView06 = (ComponentIncludeDividerTitleTextBinding) bindings[7];
        setContainedBinding(this.mboundView06);
        this.mboundView07 = (ComponentIncludeDividerTitleTextBinding) bindings[8];
        setContainedBinding(this.mboundView07);
        this.mboundView08 = (ComponentIncludeDividerTitleTextBinding) bindings[9];
        setContainedBinding(this.mboundView08);
        // Tags the root with this binding so a later bind on the same view finds it; the
        // invalidateAll that follows schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR discards any pending value bits. Nothing is
                // lost, because 0x10 is part of every mask executeBindings tests (0x12, 0x14, 0x18
                // and 0x10).
                mDirtyFlags = 0x10L;
        }
        // Each included row is invalidated too, so its own bindings rerun when executeBindingsOn
        // flushes it at the end of the pass.
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        mboundView04.invalidateAll();
        includeResult.invalidateAll();
        mboundView05.invalidateAll();
        mboundView06.invalidateAll();
        mboundView07.invalidateAll();
        mboundView08.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's bits first, then each included row in turn, and returns true
            // at the first one that still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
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
        if (includeResult.hasPendingBindings()) {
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
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
        mboundView04.setLifecycleOwner(lifecycleOwner);
        includeResult.setLifecycleOwner(lifecycleOwner);
        mboundView05.setLifecycleOwner(lifecycleOwner);
        mboundView06.setLifecycleOwner(lifecycleOwner);
        mboundView07.setLifecycleOwner(lifecycleOwner);
        mboundView08.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeResult((ComponentIncludeDividerTitleTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeResult(ComponentIncludeDividerTitleTextBinding IncludeResult, int fieldId) {
        // Only a whole-object change of includeResult counts; it sets bit 0x1, which makes
        // hasPendingBindings report work. A specific field id returns false and leaves the flags
        // alone.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare, so a generic caller can offer
        // variables without knowing the layout.
        boolean variableSet = true;
        if (BindingVariables.item == variableId) {
            setItem((com.peltarel.fire.sharesystem.model.response.json.wg103.WgxxRegDevicePair) variable);
        }
        else if (BindingVariables.newBean == variableId) {
            setNewBean((com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessRegDevice) variable);
        }
        else if (BindingVariables.bean == variableId) {
            setBean((com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessRegDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.peltarel.fire.sharesystem.model.response.json.wg103.WgxxRegDevicePair Item) {
        // Stores the value before setting bit 0x2, so the next executeBindings reads the new item.
        // The rebind is deferred, so several setters called in a row are applied in one pass.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }
    @Override
    public void setNewBean(@Nullable com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessRegDevice NewBean) {
        // Same pattern as setItem with bit 0x4, which drives the four newBean rows.
        this.mNewBean = NewBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.newBean);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessRegDevice Bean) {
        // Same pattern with bit 0x8, which drives the four bean rows.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.bean);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter called during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemResultStr = null;
        // Fields are read into locals once, so the whole pass works on one set of values.
        com.peltarel.fire.sharesystem.model.response.json.wg103.WgxxRegDevicePair Item = mItem;
        java.lang.String newBeanPsn = null;
        java.lang.String newBeanBusAddr = null;
        java.lang.String newBeanDeviceTypeStr = null;
        com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessRegDevice NewBean = mNewBean;
        java.lang.String beanDeviceTypeStr = null;
        java.lang.String beanPsn = null;
        java.lang.String newBeanType = null;
        com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessRegDevice Bean = mBean;
        java.lang.String beanBusAddr = null;
        java.lang.String beanType = null;

            // Example: after only setItem the flags are 0x2. Here 0x2 & 0x12 is nonzero, while 0x2
            // & 0x14 and 0x2 & 0x18 are zero, so only the result row changes. A null item leaves
            // itemResultStr null, and setContent receives null.
            if ((dirtyFlags & 0x12L) != 0) {

                if (Item != null) {
                    // read item.resultStr
                    itemResultStr = Item.getResultStr();
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {

                if (NewBean != null) {
                    // read newBean.psn
                    newBeanPsn = NewBean.getPsn();
                    // read newBean.deviceTypeStr()
                    newBeanDeviceTypeStr = NewBean.deviceTypeStr();
                    // read newBean.bus_addr
                    newBeanBusAddr = NewBean.getBus_addr();
                    // read newBean.type
                    newBeanType = NewBean.getType();
                }
            }
            // A null bean leaves all four values null, so the bean rows get null content rather
            // than keeping their old text.
            if ((dirtyFlags & 0x18L) != 0) {

                if (Bean != null) {
                    // read bean.deviceTypeStr()
                    beanDeviceTypeStr = Bean.deviceTypeStr();
                    // read bean.psn
                    beanPsn = Bean.getPsn();
                    // read bean.bus_addr
                    beanBusAddr = Bean.getBus_addr();
                    // read bean.type
                    beanType = Bean.getType();
                }
            }
        // Runs only on a full refresh, because the titles, display mode, hidden dividers and
        // background never depend on the bound values.
        if ((dirtyFlags & 0x10L) != 0) {

            this.includeResult.setMode("display");
            this.includeResult.setVisibleDivider(false);
            this.includeResult.setTitle("\u7ed3\u679c");
            // The background color comes from colorBackground and the corner radius from the
            // shapeRadius dimension, both resolved through the root view's resources.
            ViewBindingAdaptersKt.setShapeBackground(this.mboundView0, 0, getColorFromResource(this.mboundView0, ColorIds.colorBackground), this.mboundView0.getResources().getDimension(DimenIds.shapeRadius), null, null, null, null);
            this.mboundView01.setMode("display");
            this.mboundView01.setVisibleDivider(false);
            this.mboundView01.setTitle("\u8bbe\u5907\u6807\u8bc6");
            this.mboundView02.setMode("display");
            this.mboundView02.setVisibleDivider(false);
            this.mboundView02.setTitle("\u8bbe\u5907\u7c7b\u578b");
            this.mboundView03.setMode("display");
            this.mboundView03.setVisibleDivider(false);
            this.mboundView03.setTitle("\u8bbe\u5907\u578b\u53f7");
            this.mboundView04.setMode("display");
            this.mboundView04.setVisibleDivider(false);
            this.mboundView04.setTitle("\u5730\u5740\u53f7");
            this.mboundView05.setMode("display");
            this.mboundView05.setVisibleDivider(false);
            this.mboundView05.setTitle("\u8bbe\u5907\u6807\u8bc6");
            this.mboundView06.setMode("display");
            this.mboundView06.setVisibleDivider(false);
            this.mboundView06.setTitle("\u8bbe\u5907\u7c7b\u578b");
            this.mboundView07.setMode("display");
            this.mboundView07.setVisibleDivider(false);
            this.mboundView07.setTitle("\u8bbe\u5907\u578b\u53f7");
            this.mboundView08.setMode("display");
            this.mboundView08.setVisibleDivider(false);
            this.mboundView08.setTitle("\u5730\u5740\u53f7");
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.includeResult.setContent(itemResultStr);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The four newBean rows show psn, device type text, type and bus address in that
            // order; the bean rows below use the same order.
            this.mboundView01.setContent(newBeanPsn);
            this.mboundView02.setContent(newBeanDeviceTypeStr);
            this.mboundView03.setContent(newBeanType);
            this.mboundView04.setContent(newBeanBusAddr);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView05.setContent(beanPsn);
            this.mboundView06.setContent(beanDeviceTypeStr);
            this.mboundView07.setContent(beanType);
            this.mboundView08.setContent(beanBusAddr);
        }
        // Flushes every included row now, so content set above reaches the screen in this same
        // pass instead of waiting for each row's own scheduled rebind.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
        executeBindingsOn(mboundView04);
        executeBindingsOn(includeResult);
        executeBindingsOn(mboundView05);
        executeBindingsOn(mboundView06);
        executeBindingsOn(mboundView07);
        executeBindingsOn(mboundView08);
    }
}
