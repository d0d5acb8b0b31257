/*
 * Concrete binding for the device-info dialog. It resolves the layout's views into an array once,
 * hands them to the parent constructor, and copies four values of the bound WirelessRegDevice into
 * text views. Its only state is a bit mask guarded by synchronized(this): setBean sets 0x1,
 * invalidateAll sets 0x2, and each of them schedules a rebind. executeBindings takes the mask and
 * clears it. If either bit was set, it reads psn, deviceTypeStr(), bus_addr and type from the bean
 * and writes them to the identifier, type, address and model views. A null bean writes null to all
 * four views.
 */
package com.open.jack.wireless_model.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import common.library.base.res.BindingVariableIds;
import common.library.base.res.ViewIds;

public class DlgDeviceInfoBindingImpl extends DlgDeviceInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions get slots 5 to 10. Slots 1 to 4 hold the four
        // bound text views and slot 0 holds the root, 11 slots in all.
        sViewsWithIds.put(ViewIds.textView1, 5);
        sViewsWithIds.put(ViewIds.textView2, 6);
        sViewsWithIds.put(ViewIds.textView3, 7);
        sViewsWithIds.put(ViewIds.textView4, 8);
        sViewsWithIds.put(ViewIds.btnCancel, 9);
        sViewsWithIds.put(ViewIds.btnSure, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DlgDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 11-slot array, using this id table and
        // the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DlgDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable field is tracked. Slot 1 is the identifier
        // view, slot 2 the type view, slot 3 the model view and slot 4 the address view; these
        // indices must match the slot numbers above.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.tvDeviceAddr.setTag(null);
        this.tvDeviceIdentifier.setTag(null);
        this.tvDeviceModel.setTag(null);
        this.tvDeviceType.setTag(null);
        // Tags the root with this binding, so bind(view) on the same root returns this instance.
        setRootTag(root);
        // Forces a first full bind, so the four text views are set (to null) even if setBean is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit; executeBindings tests 0x3, so this bit alone refreshes
                // all four text views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending binding, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the bean variable id is accepted; any other id returns false, which tells the
        // caller the value was ignored.
        if (BindingVariableIds.bean == variableId) {
            setBean((com.open.jack.wireless_model.bean.gson.WirelessRegDevice) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable com.open.jack.wireless_model.bean.gson.WirelessRegDevice Bean) {
        // The field is written before the dirty bit, so the rebind that the bit triggers reads the
        // new bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on the bean property, then requestRebind schedules executeBindings.
        notifyPropertyChanged(BindingVariableIds.bean);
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
            // Snapshot and clear under the lock, so a setBean call that arrives while the views
            // are updating sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanPsn = null;
        java.lang.String beanDeviceTypeStr = null;
        java.lang.String beanBus_addr = null;
        java.lang.String beanType = null;
        com.open.jack.wireless_model.bean.gson.WirelessRegDevice bean = mBean;

        // 0x3 covers both a new bean and invalidateAll; for example, after setBean alone
        // dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the bean is read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean the four locals stay null, so each text view is set to null.
                if (bean != null) {
                    // read bean.psn
                    beanPsn = bean.getPsn();
                    // read bean.deviceTypeStr()
                    beanDeviceTypeStr = bean.deviceTypeStr();
                    // read bean.bus_addr
                    beanBus_addr = bean.getBus_addr();
                    // read bean.type
                    beanType = bean.getType();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvDeviceAddr, beanBus_addr);
            TextViewBindingAdapter.setText(this.tvDeviceIdentifier, beanPsn);
            TextViewBindingAdapter.setText(this.tvDeviceModel, beanType);
            TextViewBindingAdapter.setText(this.tvDeviceType, beanDeviceTypeStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
