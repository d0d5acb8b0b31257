/*
 * Builds the title-text-arrow row binding and ties the binding of the included component to it.
 * That child binding is observed as local field 0, and the row forwards invalidation, pending
 * checks, lifecycle owner and execution to it. Two dirty bits are kept: 0x2 is set by
 * invalidateAll and 0x1 by a whole-object change in the child. For example, the constructor leaves
 * the mask at 0x2, and a child change report makes it 0x3. executeBindings then resets the mask to
 * 0 and runs the child's bindings.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.login.BindingVariables;
import app.login.LayoutIds;

public class RecyclerItemTitleTextArrowBindingImpl extends RecyclerItemTitleTextArrowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One include entry covers the root at index 0, and the included layout is placed into
        // slot 1 of the two-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"component_include_divider_title_text_right_arrow"},
            new int[] {1},
            new int[] {LayoutIds.component_include_divider_title_text_right_arrow});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public RecyclerItemTitleTextArrowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerItemTitleTextArrowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, and it is the included binding that onFieldChange handles
        // as id 0.
        super(bindingComponent, root, 1
            , (ComponentIncludeDividerTitleTextRightArrowBinding) bindings[1]
            );
        // Registering the child as a contained binding ties its rebinds to this row.
        setContainedBinding(this.includeItemTitle);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1, because a full invalidation
                // covers the child change too.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full rebind refreshes the included views.
        includeItemTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean row still reports pending work while the included binding has its own unbound
        // changes.
        if (includeItemTitle.hasPendingBindings()) {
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
        // The owner is forwarded so that LiveData inside the included component follows the same
        // lifecycle.
        includeItemTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field 0 exists, and any other id returns false without marking the row
                // dirty.
                return onChangeIncludeItemTitle((ComponentIncludeDividerTitleTextRightArrowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeItemTitle(ComponentIncludeDividerTitleTextRightArrowBinding IncludeItemTitle, int fieldId) {
        // Only a change to the whole object sets bit 0x1, and changes to single properties return
        // false.
        if (fieldId == BindingVariables._all) {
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
            mDirtyFlags = 0;
        }
        // The child's bindings run after this row's mask is cleared.
        executeBindingsOn(includeItemTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeItemTitle
    flag mapping end*/
}
