/*
 * Concrete history-alarm row binding that finds its five text views by id and keeps the
 * ProtocolParser.AlarmItem model that comes through setModel or setVariable. The model is only
 * stored: executeBindings writes nothing to the text views, and setting a model does not touch
 * mDirtyFlags or ask for a rebind. Bit 1 of mDirtyFlags is the only flag this class uses, and it
 * is set by invalidateAll and cleared by executeBindings.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.core.BR;
import app.core.ViewIds;

import app.device.protocol.parse.ProtocolParser;

public class JbfItemHistoryAlarmBindingImpl extends JbfItemHistoryAlarmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slots 1 to 5 hold the text views, giving the count of 6 passed to
        // mapBindings.
        sViewsWithIds.put(ViewIds.tvTime, 1);
        sViewsWithIds.put(ViewIds.tvAddr, 2);
        sViewsWithIds.put(ViewIds.tvDevType, 3);
        sViewsWithIds.put(ViewIds.tvRemark, 4);
        sViewsWithIds.put(ViewIds.tvChileType, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public JbfItemHistoryAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private JbfItemHistoryAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the id table: slot 2 is tvAddr, 5 is tvChileType, 3 is tvDevType, 4 is
        // tvRemark and 1 is tvTime.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag mapping assigns 0x2, bit 1, to a full invalidate; bit 0 is not used
                // here.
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
    public void executeBindings() {
        // No expression reads the model, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted, and the value is cast to AlarmItem, so a value of another
        // type throws ClassCastException. Any other id returns false and leaves the model
        // unchanged.
        if (BR.model == variableId) {
            setModel((ProtocolParser.AlarmItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ProtocolParser.AlarmItem Model) {
        // Only stores the reference; it sets no dirty bit and requests no rebind, so
        // hasPendingBindings does not change.
        this.mModel = Model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
