/*
 * Concrete binding for the bottom navigation layout, which binds no values and has no includes or
 * local fields. mapBindings fills six slots from the id table: 0 is the root ConstraintLayout, 1
 * is layBg, 2 is layNavRoot and 3 to 5 are the three buttons. The constructor casts these slots
 * and passes them in the parent's argument order. A single dirty bit 0x1 is set by invalidateAll
 * and cleared by executeBindings, which updates no views.
 */
package com.open.jack.commonlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.resid.ViewIds;

import androidx.databinding.DataBindingComponent;

public class CommonBottomNavBindingImpl extends CommonBottomNavBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers are slot indexes, not view ids. For example, the view with id BTN_NAV_2 ends
        // up in bindings[4] and then in btnNav2.
        sViewsWithIds.put(ViewIds.LAY_BG, 1);
        sViewsWithIds.put(ViewIds.LAY_NAV_ROOT, 2);
        sViewsWithIds.put(ViewIds.BTN_NAV_1, 3);
        sViewsWithIds.put(ViewIds.BTN_NAV_2, 4);
        sViewsWithIds.put(ViewIds.BTN_NAV_3, 5);
    }
    /**
     * The root is held separately from layNavRoot, which is the ConstraintLayout in slot 2.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public CommonBottomNavBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the highest slot index, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommonBottomNavBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.open.jack.commonlibrary.widget.BottomButton) bindings[3]
            , (com.open.jack.commonlibrary.widget.BottomButton) bindings[4]
            , (com.open.jack.commonlibrary.widget.BottomButton) bindings[5]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // With a local field count of 0 there is nothing to observe, so no change is ever
        // reported.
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
