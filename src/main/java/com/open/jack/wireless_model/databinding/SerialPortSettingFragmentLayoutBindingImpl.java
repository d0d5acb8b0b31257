/*
 * Concrete binding for the serial port settings layout. A static table gives each of the eleven
 * id'd views a slot from 1 to 11, mapBindings fills a 12-slot array with the root at slot 0, and
 * the private constructor casts each slot into the parent's fields. The layout has no expressions,
 * so the dirty mask only marks that a rebind is pending, and executeBindings clears it without
 * touching any view.
 */
package com.open.jack.wireless_model.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import common.library.base.res.ViewIds;

public class SerialPortSettingFragmentLayoutBindingImpl extends SerialPortSettingFragmentLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each row gets consecutive slots: 1 to 3 for the serial port row, 4 to 7 for the baud
        // rate row and 8 to 11 for the check way row. These numbers must agree with the indices
        // read in the private constructor.
        sViewsWithIds.put(ViewIds.serialPortView, 1);
        sViewsWithIds.put(ViewIds.guideLine1, 2);
        sViewsWithIds.put(ViewIds.tvSerialPortNum, 3);
        sViewsWithIds.put(ViewIds.baudRateView, 4);
        sViewsWithIds.put(ViewIds.baudRateTitle, 5);
        sViewsWithIds.put(ViewIds.guideLine2, 6);
        sViewsWithIds.put(ViewIds.tvBaudRate, 7);
        sViewsWithIds.put(ViewIds.checkWayView, 8);
        sViewsWithIds.put(ViewIds.checkWayTitle, 9);
        sViewsWithIds.put(ViewIds.guideLine3, 10);
        sViewsWithIds.put(ViewIds.tvCheckWay, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SerialPortSettingFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus eleven id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SerialPortSettingFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example,
        // baudRateTitle is slot 5 but is the first view argument, and tvSerialPortNum is slot 3
        // but the last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag after mapBindings has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit is read only by hasPendingBindings.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id even though the layout declares no variable.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the mask; nothing in the layout depends on it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
