/*
 * Concrete binding for the common simple-back layout, wiring an included toolbar binding into this
 * one. Its static tables make mapBindings return three slots: 0 the root LinearLayout, 1 the
 * toolbar binding from common_lay_toolbar and 2 the view with id LAY_CONTAINER. Dirty bit 1 (0x2)
 * marks a full invalidation and bit 0 (0x1) a toolbar change. invalidateAll, setLifecycleOwner and
 * hasPendingBindings each act on the toolbar too, and executeBindings clears the flags and then
 * runs the toolbar's bindings.
 */
package com.open.jack.commonlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resid.IntConstants;
import app.resid.LayoutIds;
import app.resid.ViewIds;

import androidx.databinding.DataBindingComponent;

public class CommonActivitySimpleBackBindingImpl extends CommonActivitySimpleBackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits under root view 0, lands in slot 1 and uses
        // LayoutIds.COMMON_LAY_TOOLBAR.
        sIncludes.setIncludes(0, new String[] {"common_lay_toolbar"}, new int[] {1}, new int[] {LayoutIds.COMMON_LAY_TOOLBAR});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.LAY_CONTAINER, 2);
    }

    private long mDirtyFlags = -1L;

    public CommonActivitySimpleBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommonActivitySimpleBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved; onFieldChange treats slot 0 as the toolbar binding.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (com.open.jack.commonlibrary.databinding.CommonLayToolbarBinding) bindings[1]
            );
        this.fragmentContainer.setTag(null);
        setContainedBinding(this.layToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits, so a pending 0x1 toolbar flag becomes 0x2.
                mDirtyFlags = 0x2L;
        }
        layToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with this binding's flags at 0, pending work in the toolbar makes the whole binding
        // pending.
        if (layToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayToolbar((com.open.jack.commonlibrary.databinding.CommonLayToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayToolbar(CommonLayToolbarBinding LayToolbar, int fieldId) {
        // A DEFAULT_MODE change ORs in bit 0: flags at 0 become 0x1, and flags at 0x2 become 0x3.
        if (fieldId == IntConstants.DEFAULT_MODE) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the toolbar runs, so a change raised during
            // the pass sets a bit again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layToolbar);
    }
    /* flag mapping
        flag 0 (0x1L): lay_toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
