/*
 * Concrete binding for the multi-remark layout that gives its export and import buttons the same
 * rounded background. No views are looked up by id. All three slots come from binding tags: root
 * at 0, import button at 1, export button at 2. The constructor sets dirty bit 0x1 through
 * invalidateAll. executeBindings clears the flags under the lock and paints both buttons when that
 * bit was set. There are no variables, so nothing else triggers a repaint.
 */
package com.peltarel.fire.wireless_module.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import d.j.a.ble.ColorIds;
import d.j.a.ble.DimenIds;
import app.ui.binding.ViewBindingAdaptersKt;

public class WirelessFragmentMultiRemarkBindingImpl extends WirelessFragmentMultiRemarkBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because nothing is included and every bound view carries a binding
        // tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    private long mDirtyFlags = -1L;

    public WirelessFragmentMultiRemarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private WirelessFragmentMultiRemarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The binding tags have already been used for mapping and are cleared. setRootTag then
        // records this binding on the root so a later bind call can find it.
        this.btnMultiExport.setTag(null);
        this.btnMultiImport.setTag(null);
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
            // Copying and zeroing the flags in one locked step means a flag set during painting is
            // kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Both buttons use the same color and radius, so changing one resource restyles both.
            ViewBindingAdaptersKt.setShapeBackground(this.btnMultiExport, 0, getColorFromResource(this.btnMultiExport, ColorIds.colorText), this.btnMultiExport.getResources().getDimension(DimenIds.cornerRadius), null, null, null, null);
            ViewBindingAdaptersKt.setShapeBackground(this.btnMultiImport, 0, getColorFromResource(this.btnMultiImport, ColorIds.colorText), this.btnMultiImport.getResources().getDimension(DimenIds.cornerRadius), null, null, null, null);
        }
    }
}
