/*
 * Maps the device-info dialog's eleven views into the binding and writes four strings of the bound
 * WirelessRegDevice into the device text views. Two dirty bits drive it: setBean sets 0x1 and
 * invalidateAll sets 0x2, each then requests a rebind, and executeBindings takes and clears the
 * bits under the lock and rewrites all four texts when either was set. Nothing observable is
 * watched, so a change inside the bean shows only after setBean or invalidateAll is called again.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.peltarel.fire.sharesystem.BR;
import com.peltarel.fire.sharesystem.R;

public class Wg103DlgDeviceInfoBindingImpl extends Wg103DlgDeviceInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView1, 5);
        sViewsWithIds.put(R.id.textView2, 6);
        sViewsWithIds.put(R.id.textView3, 7);
        sViewsWithIds.put(R.id.textView4, 8);
        sViewsWithIds.put(R.id.btnCancel, 9);
        sViewsWithIds.put(R.id.btnSure, 10);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;
    public Wg103DlgDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven is the slot count, 0 to 10, matching the indices read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private Wg103DlgDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is tracked; the casts follow the base constructor's
        // parameter order, not slot order, e.g. slot 4 goes to tvDeviceAddr and slot 1 to
        // tvDeviceIdentifier.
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
        // The tags used to find these views are cleared now that they are mapped; setRootTag then
        // marks the root with this binding.
        this.mboundView0.setTag(null);
        this.tvDeviceAddr.setTag(null);
        this.tvDeviceIdentifier.setTag(null);
        this.tvDeviceModel.setTag(null);
        this.tvDeviceType.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first pass writes the texts even if no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.bean == variableId) {
            // An object of another type throws ClassCastException here; any id but BR.bean returns
            // false.
            setBean((com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessRegDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessRegDevice Bean) {
        this.mBean = Bean;
        synchronized(this) {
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
            // Taking and clearing the flags in one locked step means a setBean that arrives while
            // the texts are being written leaves its bit set for the next pass rather than being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxBeanPsn = null;
        com.peltarel.fire.sharesystem.model.response.json.wg103.WirelessRegDevice bean = mBean;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxBeanDeviceTypeStr = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxBeanBus_addr = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxBeanType = null;

        // Mask 0x3 accepts either bit: 0x2 after construction or invalidateAll, 0x1 after setBean;
        // with neither set nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the four strings stay null and the texts are set empty.
                if (bean != null) {
                    // read bean.psn
                    androidxDatabindingViewDataBindingSafeUnboxBeanPsn = bean.getPsn();
                    // read bean.deviceTypeStr()
                    androidxDatabindingViewDataBindingSafeUnboxBeanDeviceTypeStr = bean.deviceTypeStr();
                    // read bean.bus_addr
                    androidxDatabindingViewDataBindingSafeUnboxBeanBus_addr = bean.getBus_addr();
                    // read bean.type
                    androidxDatabindingViewDataBindingSafeUnboxBeanType = bean.getType();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvDeviceAddr, androidxDatabindingViewDataBindingSafeUnboxBeanBus_addr);
            TextViewBindingAdapter.setText(this.tvDeviceIdentifier, androidxDatabindingViewDataBindingSafeUnboxBeanPsn);
            TextViewBindingAdapter.setText(this.tvDeviceModel, androidxDatabindingViewDataBindingSafeUnboxBeanType);
            TextViewBindingAdapter.setText(this.tvDeviceType, androidxDatabindingViewDataBindingSafeUnboxBeanDeviceTypeStr);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
