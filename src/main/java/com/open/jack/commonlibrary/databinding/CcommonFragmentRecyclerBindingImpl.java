/*
 * Concrete binding for the recycler fragment layout, which binds no values and has no includes.
 * mapBindings fills three slots: 0 the root FrameLayout, 1 the view with id REFRESH_LAYOUT and 2
 * the view with id RECYCLER_VIEW. The constructor passes slots 2 and 1 to the parent as
 * recyclerView and refreshLayout. The single dirty bit 0x1 is set by invalidateAll and cleared by
 * executeBindings, which does nothing else.
 */
package com.open.jack.commonlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resid.ViewIds;

import androidx.databinding.DataBindingComponent;

public class CcommonFragmentRecyclerBindingImpl extends CcommonFragmentRecyclerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null for the include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.REFRESH_LAYOUT, 1);
        sViewsWithIds.put(ViewIds.RECYCLER_VIEW, 2);
    }
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * The value -1 reads as pending until the constructor's invalidateAll sets it to 0x1;
     * executeBindings then resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public CcommonFragmentRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CcommonFragmentRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.open.jack.commonlibrary.recycler.RecyclerRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are reserved (the local field count is 0), so every change is
        // reported as none.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
