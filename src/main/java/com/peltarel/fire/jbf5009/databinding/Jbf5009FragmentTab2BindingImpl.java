/*
 * Fills the tab2 binding from an inflated LinearLayout root that holds an included toolbar and a
 * RecyclerView. The toolbar binding is treated as a child. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to it. Changes to the toolbar are watched as
 * local field 0, which sets dirty bit 0x1. This binding has no variables of its own, so its
 * execution pass only clears flags and runs the child's pass.
 */
package com.peltarel.fire.jbf5009.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.BR;
import app.resid.LayoutIds;

public class Jbf5009FragmentTab2BindingImpl extends Jbf5009FragmentTab2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the three slots. setIncludes on slot 0 (the root) says the include tagged
        // common_lay_toolbar fills slot 1 with a binding for the common_lay_toolbar layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"common_lay_toolbar"}
            , new int[] {1}
            , new int[] {LayoutIds.common_lay_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // recyclerView is found by id and goes to slot 2.
        sViewsWithIds.put(app.core.ViewIds.recyclerView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public Jbf5009FragmentTab2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in 0, the toolbar binding in 1 and the RecyclerView in 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private Jbf5009FragmentTab2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed source, the toolbar binding, used as
        // local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.open.jack.commonlibrary.databinding.CommonLayToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Registers the toolbar as a contained binding, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.layToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so both bindings rerun after invalidateAll.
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
        // Pending work in the toolbar counts as pending here, because executeBindings runs the
        // child.
        if (layToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar receives the same owner, so lifecycle-aware updates in both bindings follow
        // one lifecycle.
        layToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLayToolbar((com.open.jack.commonlibrary.databinding.CommonLayToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayToolbar(com.open.jack.commonlibrary.databinding.CommonLayToolbarBinding LayToolbar, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty. Changes to a single
        // property of the toolbar return false and leave the flags unchanged.
        if (fieldId == BR._all) {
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
            // Own flags are cleared before the child runs; nothing in this layout is bound
            // directly.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass.
        executeBindingsOn(layToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
