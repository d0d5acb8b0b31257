/*
 * Binds one WirelessRegDevice to a device row: a LinearLayoutCompat root with a shaped background
 * and six TextViews, each filled from a string resource formatted with one value read from the
 * bean. setBean or setVariable stores the bean, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later takes and clears those bits under the instance
 * lock and updates only the views they cover. tvPsn and tvStat are superclass fields; the other
 * four text views are held here.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import d.j.a.ble.BR;
import d.j.a.ble.ColorIds;
import d.j.a.ble.DimenIds;
import d.j.a.ble.StringIds;

public class WirelessRecyclerItemDeviceBindingImpl extends com.peltarel.fire.wireless_module.databinding.WirelessRecyclerItemDeviceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * mboundView2 to mboundView5 are the unnamed text views at binding slots 2 to 5. They show
     * deviceTypeStr, type, bus_addr and resultStr, in that order.
     */
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    /**
     * Bit 0x1 marks a new bean and bit 0x2 a full refresh. Starting at -1 makes hasPendingBindings
     * true until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    public WirelessRecyclerItemDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
    ) {
        // mapBindings collects the seven tagged views of the inflated row into an array indexed by
        // binding slot. No included layouts or id-only views are declared, so both tables are
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WirelessRecyclerItemDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes tvPsn and slot 6 becomes tvStat. A local field count of 0 means no
        // observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The tags carried the binding markers mapBindings used to locate the views; they are
        // cleared once each view is stored in a field.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvPsn.setTag(null);
        this.tvStat.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so the background and all six texts are set even if no bean
        // is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced. The 0x2 pass still
                // rewrites every text that 0x1 would have, because both bits fall inside the 0x3
                // mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the bean variable is known here. Any other id returns false so the caller can tell
        // it was not taken, and a value of another class fails the cast.
        if (BR.bean == variableId) {
            setBean((com.peltarel.fire.wireless_module.model.json.WirelessRegDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(com.peltarel.fire.wireless_module.model.json.WirelessRegDevice Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Sets only the bean bit, so the next pass rewrites the texts but skips the
            // background, since 0x1 & 0x2 is 0.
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a setBean that arrives during this pass
            // sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peltarel.fire.wireless_module.model.json.WirelessRegDevice bean = mBean;
        java.lang.String beanGetResultStr = null;
        java.lang.String resourcesGetStringBeanGetResultStr = null;
        java.lang.String beanGetPsn = null;
        java.lang.String resourcesGetStringBeanGetPsn = null;
        java.lang.String resourcesGetStringBeanGetBus_addr = null;
        java.lang.String beanGetType = null;
        java.lang.String resourcesGetStringBeanGetType = null;
        java.lang.String resourcesGetStringBeanGetDeviceType = null;
        java.lang.String beanDeviceTypeStr = null;
        java.lang.String beanStaStr = null;
        java.lang.String resourcesGetStringBeanStaStr = null;
        java.lang.String beanGetBus_addr = null;

        // Mask 0x3 is taken for a new bean or a full refresh. With a null bean every read value
        // stays null, yet each getString call below still runs with that null as its format
        // argument, so the texts are rebuilt either way.
        if ((dirtyFlags & 0x3L) != 0) {


                if (bean != null) {
                    // read bean.resultStr
                    beanGetResultStr = bean.getResultStr();
                    // read bean.psn
                    beanGetPsn = bean.getPsn();
                    // read bean.deviceTypeStr()
                    beanDeviceTypeStr = bean.deviceTypeStr();
                    // read bean.staStr()
                    beanStaStr = bean.staStr();
                    // read bean.bus_addr
                    beanGetBus_addr = bean.getBus_addr();
                    // read bean.type
                    beanGetType = bean.getType();
                }


                // read @{bean.resultStr}
                resourcesGetStringBeanGetResultStr = mboundView5.getResources().getString(StringIds.resultStr, beanGetResultStr);
                // read @{bean.psn}
                resourcesGetStringBeanGetPsn = tvPsn.getResources().getString(StringIds.psn, beanGetPsn);
                // read @{bean.deviceTypeStr}
                resourcesGetStringBeanGetDeviceType = mboundView2.getResources().getString(StringIds.deviceType, beanDeviceTypeStr);
                // read @{bean.staStr}
                resourcesGetStringBeanStaStr = tvStat.getResources().getString(StringIds.sta, beanStaStr);
                // read @{bean.bus_addr}
                resourcesGetStringBeanGetBus_addr = mboundView4.getResources().getString(StringIds.busAddr, beanGetBus_addr);
                // read @{bean.type}
                resourcesGetStringBeanGetType = mboundView3.getResources().getString(StringIds.type, beanGetType);
        }
        // The background uses no bean value, so it is drawn only for bit 0x2, that is, at
        // construction and after invalidateAll. For example, flags 0x3 run both blocks, while 0x1
        // runs only the text blocks.
        if ((dirtyFlags & 0x2L) != 0) {

            app.ui.binding.ViewBindingAdaptersKt.setShapeBackground(this.mboundView0, 0, getColorFromResource(mboundView0, ColorIds.backgroundColor), this.mboundView0.getResources().getDimension(DimenIds.strokeWidth), null, null, null, null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Texts are applied only after every string is built. TextViewBindingAdapter.setText
            // leaves a view alone when its current text is already equal.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, resourcesGetStringBeanGetDeviceType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, resourcesGetStringBeanGetType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, resourcesGetStringBeanGetBus_addr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, resourcesGetStringBeanGetResultStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPsn, resourcesGetStringBeanGetPsn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStat, resourcesGetStringBeanStaStr);
        }
    }
}
