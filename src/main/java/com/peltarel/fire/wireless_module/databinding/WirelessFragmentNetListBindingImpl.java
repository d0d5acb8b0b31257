/*
 * Concrete binding for the network-list layout. It only maps views and binds no expressions. Both
 * the title and the list are located by view id into slots 1 and 2, and the ConstraintLayout root
 * fills slot 0. invalidateAll sets bit 0x1 and requests a rebind. executeBindings only clears the
 * flags, so each pass just empties the pending state.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import d.j.a.ble.ViewIds;

public class WirelessFragmentNetListBindingImpl extends WirelessFragmentNetListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Mapping by id means these two views need no binding tag in the layout, and their tags
        // are left untouched.
        sViewsWithIds.put(ViewIds.tvDiscoveredEquipmentTitle, 1);
        sViewsWithIds.put(ViewIds.recyclerView, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public WirelessFragmentNetListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private WirelessFragmentNetListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root had a binding tag to clear; the id-mapped views keep theirs.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is never read back; it only makes hasPendingBindings true until the next
                // executeBindings.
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
        // Any id is accepted without being stored, since the binding holds no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // no bound expressions; only clear the dirty state
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
