/*
 * Implements the BLE list-row binding and copies a device's name and id into two text views.
 * mapBindings fills a five-slot array: slots 3 and 4 come from the static id table, and slots 0 to
 * 2 are found by their binding tags. The constructor passes these views on in the parent's
 * parameter order. setDevice and invalidateAll set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings later takes the bits, reads name and deviceId when a device is
 * set, and writes them to tvName and tvAddr.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.sharesystem.BR;
import com.peltarel.fire.sharesystem.R;
import app.ble.model.BleDevice;

public class LayoutRecyclerItemBleBindingImpl extends LayoutRecyclerItemBleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgRssi, 3);
        sViewsWithIds.put(R.id.barrier2, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutRecyclerItemBleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the highest slot, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutRecyclerItemBleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the parent's parameter order: barrier2, in slot 4, comes first, and tvName, in
        // slot 1, comes last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags of the two text views once they have been resolved.
        this.tvAddr.setTag(null);
        this.tvName.setTag(null);
        // Stores this binding on the row's root view so that bind(view) can return it.
        setRootTag(root);
        // The first pass runs with a null device, so both text views get null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh bit, 0x2.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.device is accepted and other ids return false. A value that is not a
            // BleDevice makes the cast throw.
            if (BR.device == variableId) {
                setDevice((BleDevice) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable BleDevice Device) {
        this.mDevice = Device;
        synchronized(this) {
            // Sets the bit under the lock because executeBindings reads and clears the same word.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.device);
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setDevice that runs during this pass is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        app.ble.model.BleDevice device = mDevice;
        // deviceBoolean holds the device name even though its name says otherwise. Both strings
        // stay null unless a device is present.
        java.lang.String deviceBoolean = null;
        java.lang.String deviceDeviceId = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null device nothing is read, so both text views are given null.
                if (device != null) {
                    // read device.name
                    deviceBoolean = device.getName();
                    // read device.deviceId
                    deviceDeviceId = device.getDeviceId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves a view alone when the new text equals its
            // current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddr, deviceDeviceId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, deviceBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): null
    flag mapping end*/
}
