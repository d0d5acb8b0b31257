/*
 * Binds a layout whose LinearLayoutCompat root holds a TextView button and a RecyclerView, and
 * gives the button a rounded, colored background. The constructor maps three view slots, hands the
 * button and list to the base class, and calls invalidateAll, which sets dirty bit 0x1 and
 * schedules a rebind. executeBindings takes and clears the flags under the object lock and paints
 * the background only while bit 0x1 was set. The binding has no variables or observed fields, so
 * later passes change nothing until invalidateAll runs again.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import d.j.a.ble.ColorIds;
import d.j.a.ble.DimenIds;
import d.j.a.ble.ViewIds;
import app.ui.binding.ViewBindingAdaptersKt;

public class WirelessFragmentModeBindingImpl extends WirelessFragmentModeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The list is found by its view id and placed in slot 2; the root (slot 0) and the button
        // (slot 1) are filled from their binding tags.
        sViewsWithIds.put(ViewIds.recyclerView, 2);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    /**
     * -1 sets every bit, so the binding reports pending work before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public WirelessFragmentModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private WirelessFragmentModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.btn1.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value are accepted and nothing is stored, because the binding holds no
        // variables.
        boolean variableSet = true;
        return variableSet;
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
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Uses the colorText color and the cornerRadius dimension, which getDimension returns
            // in pixels as a float.
            ViewBindingAdaptersKt.setShapeBackground(this.btn1, 0, getColorFromResource(this.btn1, ColorIds.colorText), this.btn1.getResources().getDimension(DimenIds.cornerRadius), null, null, null, null);
        }
    }
}
