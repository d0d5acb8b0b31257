/*
 * Binds a layout whose root is a LinearLayoutCompat holding four buttons. The views are found
 * once, at construction, and there are no variables or observed fields, so each rebind only clears
 * the dirty flag. Construction maps view ids to binding slots, hands the buttons to the base
 * class, tags the root and marks the binding dirty so the first pass can run.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import d.j.a.ble.ViewIds;

public class WirelessFragmentReadSettingFileBindingImpl extends WirelessFragmentReadSettingFileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings fills slots 1 to 4 of its result array from these view ids, and slot 0 holds
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.read_setting_button_first, 1);
        sViewsWithIds.put(ViewIds.read_setting_button_second, 2);
        sViewsWithIds.put(ViewIds.read_setting_button_third, 3);
        sViewsWithIds.put(ViewIds.read_setting_button_fourth, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public WirelessFragmentReadSettingFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for five slots: the root plus the four buttons in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WirelessFragmentReadSettingFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are passed, so onFieldChange never has work to do. The slot
        // each button parameter receives is fixed by the id map above.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists. While it is set, hasPendingBindings returns true, until
                // executeBindings clears it.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty count
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
