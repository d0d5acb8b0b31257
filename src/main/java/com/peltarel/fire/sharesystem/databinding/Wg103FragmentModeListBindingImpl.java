/*
 * Concrete binding for the mode-list layout; it maps four slots and styles one button once. tvTip
 * and the list are found by id, while btn1 is absent from the id map and is found through its
 * binding tag, which the constructor then clears. A single dirty bit, set by invalidateAll, makes
 * the next executeBindings apply a rounded shape background to btn1. No variables are declared, so
 * later passes find the bit clear and do nothing.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltarel.fire.sharesystem.R;

public class Wg103FragmentModeListBindingImpl extends Wg103FragmentModeListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is not listed here; btn1 is reached through its tag because it carries a binding
        // expression.
        sViewsWithIds.put(R.id.tvTip, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public Wg103FragmentModeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private Wg103FragmentModeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor order btn1, recyclerView, tvTip, which takes slots
        // 1, 3 and 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The tag was only needed to locate btn1 during mapping.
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
            // Snapshot and reset under the lock so a concurrent invalidateAll is not lost.
            mDirtyFlags = 0;
        }
        // Only bit 0x1 drives the background, and only invalidateAll sets it, so the shape is
        // applied once per invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            // The colour and corner radius are read from resources through the view's context;
            // getDimension returns the radius in pixels. The remaining arguments are passed as 0
            // and null.
            app.ui.binding.ViewBindingAdaptersKt.setShapeBackground(this.btn1, 0, getColorFromResource(this.btn1, R.color.btn_background), this.btn1.getResources().getDimension(R.dimen.btn_corner_radius), null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
