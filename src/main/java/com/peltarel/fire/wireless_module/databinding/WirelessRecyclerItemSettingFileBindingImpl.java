/*
 * Maps the settings-file row's four child views by id and hands them to the base constructor; no
 * value is ever bound, so a binding pass only resets the dirty flag. invalidateAll runs from the
 * constructor, sets 0x1 and requests a rebind, and hasPendingBindings reports true until the next
 * executeBindings.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import d.j.a.ble.ViewIds;

/**
 * No bound expressions: the four views are found by id and a pass only clears the flag.
 */
public class WirelessRecyclerItemSettingFileBindingImpl extends WirelessRecyclerItemSettingFileBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The values are slots in the bindings array; slot 0 is the root, so mapBindings gets 5 =
        // 1 + 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tvName, 1);
        sViewsWithIds.put(ViewIds.tvPath, 2);
        sViewsWithIds.put(ViewIds.btnShare, 3);
        sViewsWithIds.put(ViewIds.btnDelete, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public WirelessRecyclerItemSettingFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WirelessRecyclerItemSettingFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 3 go to the two ImageViews and slots 1 and 2 to the TextViews, in the order
        // of the base constructor's parameters: delete, share, name, path.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root tag is cleared; the children were found through sViewsWithIds by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
