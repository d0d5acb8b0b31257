/*
 * Fills the tab bar binding's view fields from an inflated LinearLayoutCompat root. The four
 * buttons are located by view id and the root by its tag. The layout has no variables, so
 * setVariable stores nothing and executeBindings only clears the single dirty flag. The
 * constructor ends with invalidateAll, which leaves one pending pass.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class Jbf5009TabbarBottomBindingImpl extends Jbf5009TabbarBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each button id to slots 1 to 4 in order; slot 0 is left for the root.
        sViewsWithIds.put(app.core.ViewIds.btnNav1, 1);
        sViewsWithIds.put(app.core.ViewIds.btnNav2, 2);
        sViewsWithIds.put(app.core.ViewIds.btnNav3, 3);
        sViewsWithIds.put(app.core.ViewIds.btnNav4, 4);
    }

    public Jbf5009TabbarBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private Jbf5009TabbarBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 becomes relativeLayout, so no separate root field is kept.
        super(bindingComponent, root, 0
            , (com.open.jack.commonlibrary.widget.BottomButton) bindings[1]
            , (com.open.jack.commonlibrary.widget.BottomButton) bindings[2]
            , (com.open.jack.commonlibrary.widget.BottomButton) bindings[3]
            , (com.open.jack.commonlibrary.widget.BottomButton) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        // The root's binding tag is cleared once mapping is done.
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag.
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
            // Returns true for every variableId without storing anything.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass; it makes hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
